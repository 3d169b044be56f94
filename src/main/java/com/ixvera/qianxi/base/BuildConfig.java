package com.ixvera.qianxi.base;

/* *
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.ixvera.qianxi.base";
  public static final String BUILD_TYPE = "release";

  public static final String HOST = "http://app.host.example/api/m1474/";
  public static final String PATH = "/api/m1474/";
}
