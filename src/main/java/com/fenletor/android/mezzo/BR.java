/*
 * Gives each name its own int id as a static final constant, counting up from _all at 0 to
 * timerVisible at 11 in alphabetical order.
 */
package com.fenletor.android.mezzo;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int device = 2;

  public static final int isActivated = 3;

  public static final int isE = 4;

  public static final int isWizardStyle = 5;

  public static final int item = 6;

  public static final int mezzoSsid = 7;

  public static final int myGeofence = 8;

  public static final int text = 9;

  public static final int timer = 10;

  public static final int timerVisible = 11;
}
