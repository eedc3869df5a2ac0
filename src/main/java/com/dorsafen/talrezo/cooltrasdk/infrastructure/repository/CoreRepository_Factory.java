/*
 * Supplies CoreRepository instances to Dagger, each built around a CoreSdkDataProvider that get
 * resolves from the stored provider at call time.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository;

import com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider.CoreSdkDataProvider;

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
   * Equivalent to the public constructor: it only wraps the given provider and performs no lookup,
   * so nothing is resolved until get is called.
   */
  public static CoreRepository_Factory create(Provider<CoreSdkDataProvider> coreSdkDataProvider) {
    return new CoreRepository_Factory(coreSdkDataProvider);
  }

  public static CoreRepository newInstance(CoreSdkDataProvider coreSdkDataProvider) {
    return new CoreRepository(coreSdkDataProvider);
  }
}
