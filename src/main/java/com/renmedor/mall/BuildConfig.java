package com.renmedor.mall;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.renmedor.mall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 25;
  public static final String VERSION_NAME = "2.1.0";
  public static final String COMMENT_HTTP_URL = "https://app2.shop.example/comment/";
  public static final String MALL_HTTP_URL = "https://app2.shop.example/api/";
  public static final String PAY_HTTP_URL = "https://app2.shop.example/payplugin/";
  public static final String PY_HTTP_URL = "https://api.shop.example:10010/";
}
