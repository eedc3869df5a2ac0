/*
 * Builds PreferencesProvider objects from a TipPreferencesServicesManager provider: get resolves
 * the manager and passes it to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.preference;

import com.dorsafen.talrezo.preferencessdk.application.TipPreferencesServicesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PreferencesProvider_Factory implements Factory<PreferencesProvider> {
  /**
   * Supplies the TipPreferencesServicesManager that each get call passes to the
   * PreferencesProvider constructor.
   */
  private final Provider<TipPreferencesServicesManager> electricPreferencesServicesManagerProvider;

  public PreferencesProvider_Factory(
      Provider<TipPreferencesServicesManager> electricPreferencesServicesManagerProvider) {
    this.electricPreferencesServicesManagerProvider = electricPreferencesServicesManagerProvider;
  }

  @Override
  public PreferencesProvider get() {
    // The manager is fetched anew on every call, so whether PreferencesProvider objects share one
    // manager depends on that provider's scope.
    return newInstance(electricPreferencesServicesManagerProvider.get());
  }

  public static PreferencesProvider_Factory create(
      Provider<TipPreferencesServicesManager> electricPreferencesServicesManagerProvider) {
    return new PreferencesProvider_Factory(electricPreferencesServicesManagerProvider);
  }

  public static PreferencesProvider newInstance(
      TipPreferencesServicesManager tipPreferencesServicesManager) {
    return new PreferencesProvider(tipPreferencesServicesManager);
  }
}
