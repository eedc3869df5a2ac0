/*
 * Hands Dagger the parking base-URL String from AppBuildConfigModule.provideParkingBaseUrl. Both
 * entry points delegate to the module singleton and throw on null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideParkingBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideParkingBaseUrl();
  }

  public static AppBuildConfigModule_ProvideParkingBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets callers read the URL without a factory instance. Every call re-invokes the
   * module.
   */
  public static String provideParkingBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideParkingBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideParkingBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideParkingBaseUrlFactory();
  }
}
