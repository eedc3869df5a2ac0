/*
 * Builds CoreSdk objects for Dagger. It holds one Provider for each constructor dependency and
 * resolves all three whenever an instance is requested. get() pulls a LocationsManager, a
 * CoreLookupManager and a ServiceManager from their providers and hands them to newInstance, which
 * calls the CoreSdk constructor directly.
 */
package com.dorsafen.talrezo.coresdk.application;

import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager;
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager;
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreSdk_Factory implements Factory<CoreSdk> {
  /**
   * The constructor stores this without a null check, so a null provider only shows up as a
   * NullPointerException when get() first runs.
   */
  private final Provider<LocationsManager> locationsManagerProvider;

  private final Provider<CoreLookupManager> coreLookupManagerProvider;

  private final Provider<ServiceManager> serviceManagerProvider;

  public CoreSdk_Factory(Provider<LocationsManager> locationsManagerProvider,
      Provider<CoreLookupManager> coreLookupManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    this.locationsManagerProvider = locationsManagerProvider;
    this.coreLookupManagerProvider = coreLookupManagerProvider;
    this.serviceManagerProvider = serviceManagerProvider;
  }

  @Override
  public CoreSdk get() {
    // Java evaluates arguments left to right, so if the core lookup provider throws, the service
    // manager provider is never asked and no CoreSdk is built.
    return newInstance(locationsManagerProvider.get(), coreLookupManagerProvider.get(), serviceManagerProvider.get());
  }

  public static CoreSdk_Factory create(Provider<LocationsManager> locationsManagerProvider,
      Provider<CoreLookupManager> coreLookupManagerProvider,
      Provider<ServiceManager> serviceManagerProvider) {
    return new CoreSdk_Factory(locationsManagerProvider, coreLookupManagerProvider, serviceManagerProvider);
  }

  public static CoreSdk newInstance(LocationsManager locationsManager,
      CoreLookupManager coreLookupManager, ServiceManager serviceManager) {
    return new CoreSdk(locationsManager, coreLookupManager, serviceManager);
  }
}
