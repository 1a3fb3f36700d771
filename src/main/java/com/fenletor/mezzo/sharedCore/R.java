package com.fenletor.mezzo.sharedCore;

public final class R {
  private R() {
    // no instances
  }
}
