package com.fenletor.mezzo.zwavedevices;

public final class R {
  private R() {}
}
