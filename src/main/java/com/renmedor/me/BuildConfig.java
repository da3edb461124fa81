package com.renmedor.me;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renmedor.me";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.1.0";
  // Field from build type: release
  public static final String CAR_SERVICE_HTTP_URL = "https://app.vendor.example/carservice/";
  // Field from build type: release
  public static final String INTEGRAL_HTTP_URL = "https://app.vendor.example/integral/";
  // Field from build type: release
  public static final String ME_HTTP_URL = "https://app.vendor.example/api/";
  // Field from build type: release
  public static final String PY_HTTP_URL = "https://api.vendor.example:10010/";
}
