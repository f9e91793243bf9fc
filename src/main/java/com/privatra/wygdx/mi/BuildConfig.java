package com.privatra.wygdx.mi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xg.xxsss.mi";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "2.0.1";
  // Fields from build type: release
  public static final int PLATFORM_TYPE = 0;
}
