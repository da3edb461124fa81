package com.renmedor.newterritory;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renmedor.newterritory";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coolapk";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.1.0";
  // Fields from default config.
  public static final String APP_HTTP_URL = "https://app2.carmaker.example/api/";
}
