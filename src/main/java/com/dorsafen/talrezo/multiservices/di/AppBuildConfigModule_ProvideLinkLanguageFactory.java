/*
 * Hands Dagger the String from AppBuildConfigModule.provideLinkLanguage. Both get() and the static
 * method delegate to the module singleton, and a null value throws.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkLanguageFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkLanguage();
  }

  public static AppBuildConfigModule_ProvideLinkLanguageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Static access lets callers fetch the value without a factory instance. Each call re-invokes
   * the module, so nothing is cached.
   */
  public static String provideLinkLanguage() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkLanguage());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkLanguageFactory INSTANCE = new AppBuildConfigModule_ProvideLinkLanguageFactory();
  }
}
