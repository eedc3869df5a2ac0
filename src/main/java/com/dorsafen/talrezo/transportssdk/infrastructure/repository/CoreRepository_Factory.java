/*
 * Builds CoreRepository objects for Dagger, each wrapping the CoreSdkDataProvider obtained from
 * the stored provider.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository;

import com.dorsafen.talrezo.transportssdk.infrastructure.provider.core.CoreSdkDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreRepository_Factory implements Factory<CoreRepository> {
  private final Provider<CoreSdkDataProvider> coreSdkDataProvider;

  public CoreRepository_Factory(Provider<CoreSdkDataProvider> coreSdkDataProvider) {
    this.coreSdkDataProvider = coreSdkDataProvider;
  }

  @Override
  public CoreRepository get() {
    return newInstance(coreSdkDataProvider.get());
  }

  /**
   * create() only forwards to the constructor, so both ways of building the factory behave
   * identically.
   */
  public static CoreRepository_Factory create(
      Provider<CoreSdkDataProvider> coreSdkDataProvider) {
    return new CoreRepository_Factory(coreSdkDataProvider);
  }

  /**
   * Takes an already resolved dependency and skips the provider entirely.
   */
  public static CoreRepository newInstance(CoreSdkDataProvider coreSdkDataProvider) {
    return new CoreRepository(coreSdkDataProvider);
  }
}
