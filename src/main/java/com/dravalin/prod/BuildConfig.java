package com.dravalin.prod;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dravalin.prod";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 103345;
  public static final String VERSION_NAME = "4.5";
}
