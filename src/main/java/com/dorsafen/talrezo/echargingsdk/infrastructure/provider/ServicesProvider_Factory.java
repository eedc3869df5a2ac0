/*
 * Supplies ServicesProvider instances wrapping a ServiceManager. The stored provider is resolved
 * only when get() runs, and its value is then passed to newInstance.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServicesProvider_Factory implements Factory<ServicesProvider> {
  private final Provider<ServiceManager> serviceManagerProvider;

  public ServicesProvider_Factory(Provider<ServiceManager> serviceManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
  }

  /**
   * Builds a new ServicesProvider on every call instead of caching one.
   */
  @Override
  public ServicesProvider get() {
    return newInstance(serviceManagerProvider.get());
  }

  public static ServicesProvider_Factory create(
      Provider<ServiceManager> serviceManagerProvider) {
    return new ServicesProvider_Factory(serviceManagerProvider);
  }

  /**
   * Direct construction path for a caller already holding a ServiceManager.
   */
  public static ServicesProvider newInstance(ServiceManager serviceManager) {
    return new ServicesProvider(serviceManager);
  }
}
