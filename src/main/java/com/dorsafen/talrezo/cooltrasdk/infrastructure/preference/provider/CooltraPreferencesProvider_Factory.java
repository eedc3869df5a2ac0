/*
 * Supplies CooltraPreferencesProvider instances to Dagger: get asks the stored provider for a
 * CooltraPreferencesServicesManager and hands it to newInstance, which calls the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.provider;

import com.dorsafen.talrezo.preferencessdk.application.CooltraPreferencesServicesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CooltraPreferencesProvider_Factory implements Factory<CooltraPreferencesProvider> {
  private final Provider<CooltraPreferencesServicesManager> managerProvider;

  public CooltraPreferencesProvider_Factory(
      Provider<CooltraPreferencesServicesManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public CooltraPreferencesProvider get() {
    // The manager is looked up on each call rather than in the constructor, so whatever the
    // provider returns at that moment is what gets wired in.
    return newInstance(managerProvider.get());
  }

  public static CooltraPreferencesProvider_Factory create(
      Provider<CooltraPreferencesServicesManager> managerProvider) {
    return new CooltraPreferencesProvider_Factory(managerProvider);
  }

  public static CooltraPreferencesProvider newInstance(CooltraPreferencesServicesManager manager) {
    return new CooltraPreferencesProvider(manager);
  }
}
