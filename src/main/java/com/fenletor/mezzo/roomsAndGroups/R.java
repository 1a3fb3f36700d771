package com.fenletor.mezzo.roomsAndGroups;

public final class R {
  private R() {
    // no instances
  }
}
