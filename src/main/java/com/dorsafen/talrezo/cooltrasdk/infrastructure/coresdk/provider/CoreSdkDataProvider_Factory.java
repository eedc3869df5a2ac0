/*
 * Builds CoreSdkDataProvider instances for the dependency graph from a ServiceManager and a
 * ContractManager. The constructor stores two providers. Each get() asks both providers for a
 * value at that moment and passes the values through newInstance, so the factory keeps no instance
 * itself and reuse depends on whatever scoping those providers apply.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.coresdk.provider;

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

  /**
   * Resolves the service manager before the contract manager, then builds a new provider object on
   * every call.
   */
  @Override
  public CoreSdkDataProvider get() {
    return newInstance(serviceManagerProvider.get(), contractManagerProvider.get());
  }

  public static CoreSdkDataProvider_Factory create(
      Provider<ServiceManager> serviceManagerProvider,
      Provider<ContractManager> contractManagerProvider) {
    return new CoreSdkDataProvider_Factory(serviceManagerProvider, contractManagerProvider);
  }

  public static CoreSdkDataProvider newInstance(ServiceManager serviceManager,
      ContractManager contractManager) {
    return new CoreSdkDataProvider(serviceManager, contractManager);
  }
}
