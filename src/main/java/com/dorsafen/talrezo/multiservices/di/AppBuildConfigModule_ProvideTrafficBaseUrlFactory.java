/*
 * Hands Dagger the traffic base-URL String from AppBuildConfigModule.provideTrafficBaseUrl. Both
 * entry points delegate to the module singleton and reject null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideTrafficBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideTrafficBaseUrl();
  }

  public static AppBuildConfigModule_ProvideTrafficBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Every call asks the module again, and no result is cached here. A null result raises a
   * NullPointerException.
   */
  public static String provideTrafficBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideTrafficBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideTrafficBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideTrafficBaseUrlFactory();
  }
}
