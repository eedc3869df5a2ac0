/*
 * Supplies CoreSDKProvider instances built from a ServiceManager, a ContractManager and a
 * ServiceLookupManager. The constructor keeps only the providers, so wiring through create()
 * resolves nothing. get() pulls one value from each provider and passes them to newInstance, which
 * calls the constructor.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.provider;

import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager;
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceLookupManager;
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreSDKProvider_Factory implements Factory<CoreSDKProvider> {
  private final Provider<ServiceManager> servicesManagerProvider;

  private final Provider<ContractManager> contractManagerProvider;

  private final Provider<ServiceLookupManager> serviceLookupManagerProvider;

  public CoreSDKProvider_Factory(Provider<ServiceManager> servicesManagerProvider,
      Provider<ContractManager> contractManagerProvider,
      Provider<ServiceLookupManager> serviceLookupManagerProvider) {
    this.servicesManagerProvider = servicesManagerProvider;
    this.contractManagerProvider = contractManagerProvider;
    this.serviceLookupManagerProvider = serviceLookupManagerProvider;
  }

  /**
   * Resolves the providers in order: service manager, then contract manager, then lookup manager.
   * It builds a new CoreSDKProvider per call, and if any provider throws, no instance is created.
   */
  @Override
  public CoreSDKProvider get() {
    return newInstance(servicesManagerProvider.get(), contractManagerProvider.get(), serviceLookupManagerProvider.get());
  }

  public static CoreSDKProvider_Factory create(Provider<ServiceManager> servicesManagerProvider,
      Provider<ContractManager> contractManagerProvider,
      Provider<ServiceLookupManager> serviceLookupManagerProvider) {
    return new CoreSDKProvider_Factory(servicesManagerProvider, contractManagerProvider, serviceLookupManagerProvider);
  }

  /**
   * Lets callers build a CoreSDKProvider directly from managers they already hold, bypassing the
   * providers.
   */
  public static CoreSDKProvider newInstance(ServiceManager servicesManager,
      ContractManager contractManager, ServiceLookupManager serviceLookupManager) {
    return new CoreSDKProvider(servicesManager, contractManager, serviceLookupManager);
  }
}
