/*
 * Hands Dagger the String from AppBuildConfigModule.provideLinkMerchant through the module
 * singleton. A null return throws instead of being injected.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkMerchantFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkMerchant();
  }

  public static AppBuildConfigModule_ProvideLinkMerchantFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLinkMerchant() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkMerchant());
  }

  /**
   * The holder creates the single stateless factory the first time create() runs. JVM class
   * initialization runs that once, even across threads.
   */
  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkMerchantFactory INSTANCE = new AppBuildConfigModule_ProvideLinkMerchantFactory();
  }
}
