/*
 * Supplies GetTerminatedChargingServicesUseCase objects backed by
 * IActiveChargingServiceRepository. The single provider is stored at construction. get() resolves
 * it and passes it to newInstance(), which calls the use case constructor.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetTerminatedChargingServicesUseCase_Factory implements Factory<GetTerminatedChargingServicesUseCase> {
  private final Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider;

  public GetTerminatedChargingServicesUseCase_Factory(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    this.activeChargingServiceRepositoryProvider = activeChargingServiceRepositoryProvider;
  }

  @Override
  public GetTerminatedChargingServicesUseCase get() {
    // The repository is looked up again on every get(), and each call yields a separate use case
    // object. Any sharing of the repository comes from its provider.
    return newInstance(activeChargingServiceRepositoryProvider.get());
  }

  public static GetTerminatedChargingServicesUseCase_Factory create(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    return new GetTerminatedChargingServicesUseCase_Factory(activeChargingServiceRepositoryProvider);
  }

  public static GetTerminatedChargingServicesUseCase newInstance(
      IActiveChargingServiceRepository activeChargingServiceRepository) {
    return new GetTerminatedChargingServicesUseCase(activeChargingServiceRepository);
  }
}
