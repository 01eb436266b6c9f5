package com.solsalor.csg.mobileid;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solsalor.csg.mobileid";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 169;
  public static final String VERSION_NAME = "1.9.14";
  public static final String CLIENT_NAME = "EXAMPLECARDAPP";
  public static final String APP_TITLE = "Example Card App";
  public static final int SCHEMA_VERSION = 2;
}
