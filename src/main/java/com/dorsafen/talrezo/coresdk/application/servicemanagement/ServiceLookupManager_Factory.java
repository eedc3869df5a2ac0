/*
 * Supplies ServiceLookupManager objects to Dagger from a single provider of the energy tariff
 * options use case. get() resolves it, and newInstance passes it to the ServiceLookupManager
 * constructor.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement;

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.usecase.GetEnergyTariffOptionsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceLookupManager_Factory implements Factory<ServiceLookupManager> {
  private final Provider<GetEnergyTariffOptionsUseCase> getEnergyTariffOptionsUseCaseProvider;

  public ServiceLookupManager_Factory(
      Provider<GetEnergyTariffOptionsUseCase> getEnergyTariffOptionsUseCaseProvider) {
    this.getEnergyTariffOptionsUseCaseProvider = getEnergyTariffOptionsUseCaseProvider;
  }

  @Override
  public ServiceLookupManager get() {
    // Builds a new ServiceLookupManager on every call. The use case itself may be new or shared,
    // depending on the provider's scoping.
    return newInstance(getEnergyTariffOptionsUseCaseProvider.get());
  }

  public static ServiceLookupManager_Factory create(
      Provider<GetEnergyTariffOptionsUseCase> getEnergyTariffOptionsUseCaseProvider) {
    return new ServiceLookupManager_Factory(getEnergyTariffOptionsUseCaseProvider);
  }

  /**
   * Skips the provider entirely and wraps the given use case directly.
   */
  public static ServiceLookupManager newInstance(
      GetEnergyTariffOptionsUseCase getEnergyTariffOptionsUseCase) {
    return new ServiceLookupManager(getEnergyTariffOptionsUseCase);
  }
}
