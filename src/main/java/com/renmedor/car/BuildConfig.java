package com.renmedor.car;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renmedor.car";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.1.0";
  // Fields from build type: release
  public static final String CAR_HTTP_URL = "https://app2.evbrand.example/api/";
  public static final String CAR_SERVICE_HTTP_URL = "https://app2.evbrand.example/carservice/";
  public static final String PY_HTTP_URL = "https://api.evbrand.example:10010/";
}
