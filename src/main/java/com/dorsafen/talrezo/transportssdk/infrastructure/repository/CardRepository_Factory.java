/*
 * Builds CardRepository objects for Dagger from a single LocalMemoryDataProvider source.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository;

import com.dorsafen.talrezo.transportssdk.infrastructure.provider.tip.LocalMemoryDataProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CardRepository_Factory implements Factory<CardRepository> {
  private final Provider<LocalMemoryDataProvider> localMemoryDataProvider;

  public CardRepository_Factory(Provider<LocalMemoryDataProvider> localMemoryDataProvider) {
    this.localMemoryDataProvider = localMemoryDataProvider;
  }

  @Override
  public CardRepository get() {
    // The provider is queried on every get(), so each repository receives whatever instance the
    // provider's binding yields at that moment. The factory itself keeps no repository.
    return newInstance(localMemoryDataProvider.get());
  }

  public static CardRepository_Factory create(
      Provider<LocalMemoryDataProvider> localMemoryDataProvider) {
    return new CardRepository_Factory(localMemoryDataProvider);
  }

  public static CardRepository newInstance(LocalMemoryDataProvider localMemoryDataProvider) {
    return new CardRepository(localMemoryDataProvider);
  }
}
