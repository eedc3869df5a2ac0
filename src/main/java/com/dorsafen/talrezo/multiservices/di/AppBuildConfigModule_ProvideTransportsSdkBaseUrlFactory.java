/*
 * Hands Dagger the transports SDK base-URL String from
 * AppBuildConfigModule.provideTransportsSdkBaseUrl. It delegates to the module singleton, and a
 * null value throws.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideTransportsSdkBaseUrlFactory implements Factory<String> {
  @Override
  public String get() {
    return provideTransportsSdkBaseUrl();
  }

  public static AppBuildConfigModule_ProvideTransportsSdkBaseUrlFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideTransportsSdkBaseUrl() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideTransportsSdkBaseUrl());
  }

  /**
   * The holder defers creating the single stateless factory until create() first runs. JVM class
   * initialization guarantees one instance, even with concurrent callers.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideTransportsSdkBaseUrlFactory INSTANCE = new AppBuildConfigModule_ProvideTransportsSdkBaseUrlFactory();
  }
}
