package com.renmedor.find;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renmedor.find";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.1.0";
  public static final String FIND_HTTP_URL = "https://ms.vendor.example/";
  public static final String INTEGRAL_HTTP_URL = "https://app2.vendor.example/integral/";
}
