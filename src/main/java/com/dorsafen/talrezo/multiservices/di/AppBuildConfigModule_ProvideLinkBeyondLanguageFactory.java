/*
 * Hands Dagger the String from AppBuildConfigModule.provideLinkBeyondLanguage by delegating to the
 * module singleton. A null result is rejected with an exception instead of being injected.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkBeyondLanguageFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkBeyondLanguage();
  }

  public static AppBuildConfigModule_ProvideLinkBeyondLanguageFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * This method is static, so callers can get the value without the factory instance. Every call
   * asks the module again, and nothing is cached here.
   */
  public static String provideLinkBeyondLanguage() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkBeyondLanguage());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkBeyondLanguageFactory INSTANCE = new AppBuildConfigModule_ProvideLinkBeyondLanguageFactory();
  }
}
