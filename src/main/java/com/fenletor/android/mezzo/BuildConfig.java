package com.fenletor.android.mezzo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.nesscorporation.mezzo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "mezzoProduction";
  public static final int VERSION_CODE = 185;
  public static final String VERSION_NAME = "502.0.3+0";
  public static final Boolean CROKET_LOGGER_ENABLED = true;
  public static final String EMU_MEZZO_IP = com.fenletor.android.mezzo.configuration.CloudHostKt.cloudHostName("192.168.16.254");
  public static final String EMU_MEZZO_SERIAL = "";
  public static final String EMU_MEZZO_SSID = "";
  public static final int EMU_MEZZO_PORT = 9469;
  public static final String HIK_APP_KEY = "YOUR_HIK_APP_KEY";
  public static final String EMU_SPHERE_LOGIN = "";
  public static final String EMU_SPHERE_PASSWORD = "";
  public static final Boolean IS_MOCK_ZWAVE = false;
  public static final String GOOGLE_MAPS_API_KEY = "YOUR_GOOGLE_MAPS_API_KEY";
  public static final Boolean IS_STAGING = BuildConfig.IS_MOCK_ZWAVE;
  public static final String FLAVOR_TYPE = "production";
  public static final String FLAVOR_APP = "mezzo";
}
