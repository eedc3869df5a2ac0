/*
 * Supplies CoreSDKRepository objects to Dagger: get fetches a CoreSDKProvider from the stored
 * provider and builds the repository through newInstance, while create makes a factory around a
 * given provider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.core;

import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.CoreSDKProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreSDKRepository_Factory implements Factory<CoreSDKRepository> {
  private final Provider<CoreSDKProvider> coreSDKProvider;

  public CoreSDKRepository_Factory(Provider<CoreSDKProvider> coreSDKProvider) {
    this.coreSDKProvider = coreSDKProvider;
  }

  @Override
  public CoreSDKRepository get() {
    // The dependency is resolved here, at call time, not when the factory is built, and each call
    // yields a fresh repository.
    return newInstance(coreSDKProvider.get());
  }

  public static CoreSDKRepository_Factory create(Provider<CoreSDKProvider> coreSDKProvider) {
    return new CoreSDKRepository_Factory(coreSDKProvider);
  }

  public static CoreSDKRepository newInstance(CoreSDKProvider coreSDKProvider) {
    return new CoreSDKRepository(coreSDKProvider);
  }
}
