/*
 * Hands Dagger the notifications base-URL String from
 * AppBuildConfigModule.provideNotificationsBaseUrl. It delegates to the module singleton and
 * rejects a null value with an exception.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideNotificationsBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideNotificationsBaseUrl();
  }

  public static AppBuildConfigModule_ProvideNotificationsBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each call asks the module again, so any change in what the module returns shows up here.
   * Nothing is cached.
   */
  public static String provideNotificationsBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideNotificationsBaseUrl());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideNotificationsBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideNotificationsBaseUrlFactory();
  }
}
