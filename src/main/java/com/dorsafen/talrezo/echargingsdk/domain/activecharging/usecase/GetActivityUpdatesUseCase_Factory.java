/*
 * Creates GetActivityUpdatesUseCase objects, each needing a CoroutineDispatcher and an
 * IActiveChargingServiceRepository. The factory stores one provider for each. Each get() resolves
 * both and passes them to newInstance(), the same constructor path that direct callers use.
 */
package com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase;

import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IActiveChargingServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActivityUpdatesUseCase_Factory implements Factory<GetActivityUpdatesUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  private final Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider;

  /**
   * No validation happens here; a null provider fails only when get() dereferences it.
   */
  public GetActivityUpdatesUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeChargingServiceRepositoryProvider = activeChargingServiceRepositoryProvider;
  }

  @Override
  public GetActivityUpdatesUseCase get() {
    // A new use case is built on every call, with the dispatcher obtained first. If the dispatcher
    // provider throws, the repository provider is never asked.
    return newInstance(ioDispatcherProvider.get(), activeChargingServiceRepositoryProvider.get());
  }

  public static GetActivityUpdatesUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveChargingServiceRepository> activeChargingServiceRepositoryProvider) {
    return new GetActivityUpdatesUseCase_Factory(ioDispatcherProvider, activeChargingServiceRepositoryProvider);
  }

  public static GetActivityUpdatesUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IActiveChargingServiceRepository activeChargingServiceRepository) {
    return new GetActivityUpdatesUseCase(ioDispatcher, activeChargingServiceRepository);
  }
}
