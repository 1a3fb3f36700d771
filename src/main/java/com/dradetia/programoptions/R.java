package com.dradetia.programoptions;

public final class R {
  private R() {}
}
