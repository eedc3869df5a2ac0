/*
 * Produces GetActiveChargingServiceByIdUseCase objects from one provider of
 * IActiveChargingServiceRepository. get() resolves the repository and passes it to newInstance(),
 * which calls the use case constructor; create() and the constructor only store the provider.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetActiveChargingServiceByIdUseCase_Factory implements Factory<GetActiveChargingServiceByIdUseCase> {
  private final Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider;

  public GetActiveChargingServiceByIdUseCase_Factory(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    this.activeChargingServiceRepositoryProvider = activeChargingServiceRepositoryProvider;
  }

  @Override
  public GetActiveChargingServiceByIdUseCase get() {
    // The repository is fetched on every call rather than held by the factory, and each call
    // returns a new use case. Whether the repository instance is shared is decided by its
    // provider.
    return newInstance(activeChargingServiceRepositoryProvider.get());
  }

  public static GetActiveChargingServiceByIdUseCase_Factory create(
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    return new GetActiveChargingServiceByIdUseCase_Factory(activeChargingServiceRepositoryProvider);
  }

  public static GetActiveChargingServiceByIdUseCase newInstance(
      IActiveChargingServiceRepository activeChargingServiceRepository) {
    return new GetActiveChargingServiceByIdUseCase(activeChargingServiceRepository);
  }
}
