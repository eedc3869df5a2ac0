/*
 * Builds WalkthroughRepository instances on top of WalkthroughProvider. Each get() resolves the
 * stored provider and hands the result to newInstance, which calls the repository constructor.
 * create wraps a provider in a new factory, and newInstance can be used directly when a
 * WalkthroughProvider is already available.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.repository;

import com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.provider.WalkthroughProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalkthroughRepository_Factory implements Factory<WalkthroughRepository> {
  private final Provider<WalkthroughProvider> walkthroughProvider;

  public WalkthroughRepository_Factory(Provider<WalkthroughProvider> walkthroughProvider) {
    this.walkthroughProvider = walkthroughProvider;
  }

  @Override
  public WalkthroughRepository get() {
    return newInstance(walkthroughProvider.get());
  }

  public static WalkthroughRepository_Factory create(
      Provider<WalkthroughProvider> walkthroughProvider) {
    return new WalkthroughRepository_Factory(walkthroughProvider);
  }

  public static WalkthroughRepository newInstance(WalkthroughProvider walkthroughProvider) {
    return new WalkthroughRepository(walkthroughProvider);
  }
}
