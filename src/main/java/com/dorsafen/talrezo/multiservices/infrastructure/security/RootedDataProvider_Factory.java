/*
 * Supplies RootedDataProvider objects under Dagger's Factory contract. On each get() the stored
 * RootBeer provider is resolved, and newInstance wraps the result in a new RootedDataProvider.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.security;

import com.scottyab.rootbeer.RootBeer;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RootedDataProvider_Factory implements Factory<RootedDataProvider> {
  private final Provider<RootBeer> rootBeerProvider;

  public RootedDataProvider_Factory(Provider<RootBeer> rootBeerProvider) {
    this.rootBeerProvider = rootBeerProvider;
  }

  @Override
  public RootedDataProvider get() {
    return newInstance(rootBeerProvider.get());
  }

  public static RootedDataProvider_Factory create(Provider<RootBeer> rootBeerProvider) {
    return new RootedDataProvider_Factory(rootBeerProvider);
  }

  public static RootedDataProvider newInstance(RootBeer rootBeer) {
    return new RootedDataProvider(rootBeer);
  }
}
