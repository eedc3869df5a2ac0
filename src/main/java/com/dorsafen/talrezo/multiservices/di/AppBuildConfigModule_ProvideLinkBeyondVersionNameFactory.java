/*
 * Hands Dagger the version-name String from AppBuildConfigModule.provideLinkBeyondVersionName. It
 * delegates to the module singleton on each call and rejects a null result.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkBeyondVersionNameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkBeyondVersionName();
  }

  public static AppBuildConfigModule_ProvideLinkBeyondVersionNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLinkBeyondVersionName() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkBeyondVersionName());
  }

  /**
   * The lazy holder idiom creates the one factory instance on first access to create(). JVM class
   * initialization ensures it is built only once.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkBeyondVersionNameFactory INSTANCE = new AppBuildConfigModule_ProvideLinkBeyondVersionNameFactory();
  }
}
