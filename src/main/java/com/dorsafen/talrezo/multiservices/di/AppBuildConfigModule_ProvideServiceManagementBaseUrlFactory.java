/*
 * Hands Dagger the service-management base-URL String from
 * AppBuildConfigModule.provideServiceManagementBaseUrl. It delegates to the module singleton on
 * each call and throws if the result is null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideServiceManagementBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideServiceManagementBaseUrl();
  }

  public static AppBuildConfigModule_ProvideServiceManagementBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideServiceManagementBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideServiceManagementBaseUrl());
  }

  /**
   * The lazy holder builds the one factory instance on first access. JVM class initialization
   * makes that happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideServiceManagementBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideServiceManagementBaseUrlFactory();
  }
}
