/*
 * Supplies ElectricPreferencesProvider objects, each wrapping an
 * ElectricPreferencesServicesManager. The single provider is stored at construction and only read
 * inside get(), which passes the resolved manager to newInstance.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.talrezo.preferencessdk.application.ElectricPreferencesServicesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ElectricPreferencesProvider_Factory implements Factory<ElectricPreferencesProvider> {
  private final Provider<ElectricPreferencesServicesManager> electricPreferencesServicesManagerProvider;

  public ElectricPreferencesProvider_Factory(
      Provider<ElectricPreferencesServicesManager> electricPreferencesServicesManagerProvider) {
    this.electricPreferencesServicesManagerProvider = electricPreferencesServicesManagerProvider;
  }

  /**
   * A new ElectricPreferencesProvider is built on every call. Whether those instances share one
   * manager depends on how that provider is scoped.
   */
  @Override
  public ElectricPreferencesProvider get() {
    return newInstance(electricPreferencesServicesManagerProvider.get());
  }

  public static ElectricPreferencesProvider_Factory create(
      Provider<ElectricPreferencesServicesManager> electricPreferencesServicesManagerProvider) {
    return new ElectricPreferencesProvider_Factory(electricPreferencesServicesManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold the manager.
   */
  public static ElectricPreferencesProvider newInstance(
      ElectricPreferencesServicesManager electricPreferencesServicesManager) {
    return new ElectricPreferencesProvider(electricPreferencesServicesManager);
  }
}
