package com.dorsafen.talrezo.multiservices;

/**
 * The app's build constants, as the Android build would write them.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorsafen.talrezo.multiservices";
  public static final String BUILD_TYPE = "release";
  public static final Boolean SSL_REQUIRED = true;
}
