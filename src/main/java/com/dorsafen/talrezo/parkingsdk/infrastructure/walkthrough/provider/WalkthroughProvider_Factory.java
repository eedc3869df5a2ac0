/*
 * Produces WalkthroughProvider instances backed by ParkingPreferencesServicesManager, a dependency
 * from the preferences SDK. The factory holds a provider of that manager. Each get() resolves it
 * and passes it to newInstance, which calls the WalkthroughProvider constructor. create builds the
 * factory from the provider.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.provider;

import com.dorsafen.talrezo.preferencessdk.application.ParkingPreferencesServicesManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class WalkthroughProvider_Factory implements Factory<WalkthroughProvider> {
  private final Provider<ParkingPreferencesServicesManager>
      parkingPreferencesServicesManagerProvider;

  public WalkthroughProvider_Factory(
      Provider<ParkingPreferencesServicesManager> parkingPreferencesServicesManagerProvider) {
    this.parkingPreferencesServicesManagerProvider = parkingPreferencesServicesManagerProvider;
  }

  @Override
  public WalkthroughProvider get() {
    // The manager is looked up again on every call; the factory caches nothing itself.
    return newInstance(parkingPreferencesServicesManagerProvider.get());
  }

  public static WalkthroughProvider_Factory create(
      Provider<ParkingPreferencesServicesManager> parkingPreferencesServicesManagerProvider) {
    return new WalkthroughProvider_Factory(parkingPreferencesServicesManagerProvider);
  }

  public static WalkthroughProvider newInstance(
      ParkingPreferencesServicesManager parkingPreferencesServicesManager) {
    return new WalkthroughProvider(parkingPreferencesServicesManager);
  }
}
