/*
 * Hands Dagger the version-code value from AppBuildConfigModule.provideLinkBeyondVersionCode as a
 * String rather than a number. A null from the module throws instead of being injected.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkBeyondVersionCodeFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkBeyondVersionCode();
  }

  public static AppBuildConfigModule_ProvideLinkBeyondVersionCodeFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module method returns
   * null. Every call delegates again, and nothing is cached.
   */
  public static String provideLinkBeyondVersionCode() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkBeyondVersionCode());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkBeyondVersionCodeFactory INSTANCE = new AppBuildConfigModule_ProvideLinkBeyondVersionCodeFactory();
  }
}
