/*
 * Hands Dagger the geocode API key String from AppBuildConfigModule.provideParkingGeocodeApiKey.
 * It delegates to the module singleton on every call and rejects null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideParkingGeocodeApiKeyFactory implements Factory<String> {
  @Override
  public String get() {
    return provideParkingGeocodeApiKey();
  }

  public static AppBuildConfigModule_ProvideParkingGeocodeApiKeyFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideParkingGeocodeApiKey() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideParkingGeocodeApiKey());
  }

  /**
   * The lazy holder creates the only factory instance on first access. JVM class initialization
   * guarantees that happens once, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideParkingGeocodeApiKeyFactory INSTANCE = new AppBuildConfigModule_ProvideParkingGeocodeApiKeyFactory();
  }
}
