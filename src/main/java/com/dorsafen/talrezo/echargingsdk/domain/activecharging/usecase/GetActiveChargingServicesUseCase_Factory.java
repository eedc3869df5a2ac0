/*
 * Builds GetActiveChargingServicesUseCase from two providers: a CoroutineDispatcher and the
 * active-charging repository. create() and the constructor only keep the providers. get() resolves
 * both and forwards them to newInstance(), which constructs the use case.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActiveChargingServicesUseCase_Factory implements Factory<GetActiveChargingServicesUseCase> {
  /**
   * Which dispatcher arrives here is decided by whatever binding feeds this provider; the factory
   * itself does not check or choose it.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider;

  public GetActiveChargingServicesUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeChargingServiceRepositoryProvider = activeChargingServiceRepositoryProvider;
  }

  @Override
  public GetActiveChargingServicesUseCase get() {
    // The dispatcher is resolved before the repository. Because the two types differ, swapping
    // them in the newInstance() call would fail to compile rather than mis-wire the use case.
    return newInstance(ioDispatcherProvider.get(), activeChargingServiceRepositoryProvider.get());
  }

  public static GetActiveChargingServicesUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    return new GetActiveChargingServicesUseCase_Factory(ioDispatcherProvider, activeChargingServiceRepositoryProvider);
  }

  public static GetActiveChargingServicesUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IActiveChargingServiceRepository activeChargingServiceRepository) {
    return new GetActiveChargingServicesUseCase(ioDispatcher, activeChargingServiceRepository);
  }
}
