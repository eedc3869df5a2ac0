/*
 * Supplies ServiceManagementRepository objects under Dagger's Factory contract from two providers,
 * one for the remote service management source and one for the energy tariff mapper. Both are kept
 * from construction or create. get() resolves them and passes them to newInstance, which calls the
 * repository constructor.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.servicemanagement;

import com.dorsafen.talrezo.multiservices.infrastructure.mapper.servicemanagement.EnergyTariffMapper;
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.servicemanagement.ServiceManagementRemoteProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ServiceManagementRepository_Factory implements Factory<ServiceManagementRepository> {
  private final Provider<ServiceManagementRemoteProvider> serviceManagementRemoteProvider;

  private final Provider<EnergyTariffMapper> energyTariffMapperProvider;

  public ServiceManagementRepository_Factory(
      Provider<ServiceManagementRemoteProvider> serviceManagementRemoteProvider,
      Provider<EnergyTariffMapper> energyTariffMapperProvider) {
    this.serviceManagementRemoteProvider = serviceManagementRemoteProvider;
    this.energyTariffMapperProvider = energyTariffMapperProvider;
  }

  @Override
  public ServiceManagementRepository get() {
    // The remote source is resolved before the mapper. The argument order must match newInstance's
    // parameters: remote provider first, mapper second.
    return newInstance(serviceManagementRemoteProvider.get(), energyTariffMapperProvider.get());
  }

  public static ServiceManagementRepository_Factory create(
      Provider<ServiceManagementRemoteProvider> serviceManagementRemoteProvider,
      Provider<EnergyTariffMapper> energyTariffMapperProvider) {
    return new ServiceManagementRepository_Factory(serviceManagementRemoteProvider, energyTariffMapperProvider);
  }

  /**
   * Builds a fresh repository on every call from already resolved values, so it also serves
   * callers that hold the two dependencies directly.
   */
  public static ServiceManagementRepository newInstance(
      ServiceManagementRemoteProvider serviceManagementRemoteProvider,
      EnergyTariffMapper energyTariffMapper) {
    return new ServiceManagementRepository(serviceManagementRemoteProvider, energyTariffMapper);
  }
}
