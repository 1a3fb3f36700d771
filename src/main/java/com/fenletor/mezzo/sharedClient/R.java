package com.fenletor.mezzo.sharedClient;

public final class R {
  private R() {
    // no instances
  }
}
