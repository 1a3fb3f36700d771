package com.fenletor.mezzo_core;

public final class R {
  private R() {}

  public static final class raw {
    public static int v275au = 0x7f12000d;
    public static int v280au = 0x7f12000e;
    public static int v285au = 0x7f12000f;
    public static int v500au = 0x7f120010;
    public static int v500us = 0x7f120011;
    public static int v501au = 0x7f120012;
    public static int v502au = 0x7f120013;
    public static int v507au = 0x7f120014;
    public static int v508au = 0x7f120015;

    private raw() {}
  }
}
