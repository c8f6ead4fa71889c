package com.yy.mobile.fakesmall;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // Fields from product flavor: unspecified
  public static final String APPLICATION_ID = "com.yy.mobile.fakesmall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2621;
  public static final String VERSION_NAME = "5.0.1-SNAPSHOT";
}
