/*
 * Hands Dagger the release-id String from AppBuildConfigModule.provideReleaseId by delegating to
 * the module singleton. A null result throws instead of being injected.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideReleaseIdFactory implements Factory<String> {
  @Override
  public String get() {
    return provideReleaseId();
  }

  public static AppBuildConfigModule_ProvideReleaseIdFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets callers fetch the id without a factory instance. Each call re-invokes the
   * module.
   */
  public static String provideReleaseId() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideReleaseId());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideReleaseIdFactory INSTANCE = new AppBuildConfigModule_ProvideReleaseIdFactory();
  }
}
