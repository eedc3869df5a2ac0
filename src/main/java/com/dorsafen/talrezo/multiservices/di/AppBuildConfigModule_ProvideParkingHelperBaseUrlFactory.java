/*
 * Hands Dagger the parking-helper base-URL String from
 * AppBuildConfigModule.provideParkingHelperBaseUrl. It delegates to the module singleton, and a
 * null result throws.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideParkingHelperBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideParkingHelperBaseUrl();
  }

  public static AppBuildConfigModule_ProvideParkingHelperBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws a NullPointerException when the module returns null. No value
   * is cached, so each call queries the module again.
   */
  public static String provideParkingHelperBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideParkingHelperBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideParkingHelperBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideParkingHelperBaseUrlFactory();
  }
}
