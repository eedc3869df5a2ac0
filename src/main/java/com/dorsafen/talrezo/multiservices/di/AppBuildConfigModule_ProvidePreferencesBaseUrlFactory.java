/*
 * Hands Dagger the preferences base-URL String from
 * AppBuildConfigModule.providePreferencesBaseUrl. Both get() and the static method delegate to the
 * module singleton, rejecting null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvidePreferencesBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return providePreferencesBaseUrl();
  }

  /**
   * Every call returns the same stateless instance, created lazily by InstanceHolder the first
   * time it is needed.
   */
  public static AppBuildConfigModule_ProvidePreferencesBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String providePreferencesBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.providePreferencesBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvidePreferencesBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvidePreferencesBaseUrlFactory();
  }
}
