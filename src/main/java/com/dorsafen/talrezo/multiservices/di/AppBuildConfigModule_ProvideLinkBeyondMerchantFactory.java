/*
 * Hands Dagger the merchant String from AppBuildConfigModule.provideLinkBeyondMerchant. Both get()
 * and the static method return what the module singleton gives, after a check for null.
 */
package com.dorsafen.talrezo.multiservices.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppBuildConfigModule_ProvideLinkBeyondMerchantFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLinkBeyondMerchant();
  }

  /**
   * Every call returns the same stateless instance from InstanceHolder, which is created lazily on
   * first use.
   */
  public static AppBuildConfigModule_ProvideLinkBeyondMerchantFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideLinkBeyondMerchant() {
    return Preconditions.checkNotNullFromProvides(AppBuildConfigModule.INSTANCE.provideLinkBeyondMerchant());
  }

  private static final class InstanceHolder {
    static final AppBuildConfigModule_ProvideLinkBeyondMerchantFactory INSTANCE = new AppBuildConfigModule_ProvideLinkBeyondMerchantFactory();
  }
}
