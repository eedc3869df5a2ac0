/*
 * Supplies ElectricPreferencesRepository objects to Dagger by resolving an
 * ElectricPreferencesProvider from the stored provider in get and passing it to the constructor
 * through newInstance; create builds a factory around a given provider.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.repository.preferences;

import com.dorsafen.talrezo.echargingsdk.infrastructure.provider.ElectricPreferencesProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ElectricPreferencesRepository_Factory implements Factory<ElectricPreferencesRepository> {
  private final Provider<ElectricPreferencesProvider> electricPreferencesProvider;

  public ElectricPreferencesRepository_Factory(
      Provider<ElectricPreferencesProvider> electricPreferencesProvider) {
    this.electricPreferencesProvider = electricPreferencesProvider;
  }

  @Override
  public ElectricPreferencesRepository get() {
    // No caching happens here: each call resolves the dependency and returns a new repository.
    return newInstance(electricPreferencesProvider.get());
  }

  public static ElectricPreferencesRepository_Factory create(
      Provider<ElectricPreferencesProvider> electricPreferencesProvider) {
    return new ElectricPreferencesRepository_Factory(electricPreferencesProvider);
  }

  /**
   * Builds the repository directly from an already resolved provider.
   */
  public static ElectricPreferencesRepository newInstance(
      ElectricPreferencesProvider electricPreferencesProvider) {
    return new ElectricPreferencesRepository(electricPreferencesProvider);
  }
}
