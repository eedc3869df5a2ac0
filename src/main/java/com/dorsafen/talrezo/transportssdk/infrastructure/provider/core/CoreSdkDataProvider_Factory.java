/*
 * Produces CoreSdkDataProvider objects by resolving a ServiceManager and a ContractManager from
 * their providers and passing both to the constructor through newInstance. create only stores the
 * providers, so no manager is requested until get runs.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.core;

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager;
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreSdkDataProvider_Factory implements Factory<CoreSdkDataProvider> {
  private final Provider<ServiceManager> serviceManagerProvider;

  private final Provider<ContractManager> contractManagerProvider;

  public CoreSdkDataProvider_Factory(Provider<ServiceManager> serviceManagerProvider,
      Provider<ContractManager> contractManagerProvider) {
    this.serviceManagerProvider = serviceManagerProvider;
    this.contractManagerProvider = contractManagerProvider;
  }

  @Override
  public CoreSdkDataProvider get() {
    // Both providers are asked eagerly on every call, service first and contract second, and each
    // call returns a new CoreSdkDataProvider.
    return newInstance(serviceManagerProvider.get(), contractManagerProvider.get());
  }

  public static CoreSdkDataProvider_Factory create(Provider<ServiceManager> serviceManagerProvider,
      Provider<ContractManager> contractManagerProvider) {
    return new CoreSdkDataProvider_Factory(serviceManagerProvider, contractManagerProvider);
  }

  public static CoreSdkDataProvider newInstance(ServiceManager serviceManager,
      ContractManager contractManager) {
    return new CoreSdkDataProvider(serviceManager, contractManager);
  }
}
