package com.fenletor.mezzo.programOptions.shared;

public final class R {
  private R() {
    // no instances
  }
}
