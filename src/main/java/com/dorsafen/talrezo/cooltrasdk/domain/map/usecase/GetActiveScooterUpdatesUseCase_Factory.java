/*
 * Supplies GetActiveScooterUpdatesUseCase objects with the same two dependency types as
 * GetActiveScooterServiceUseCase_Factory, a coroutine dispatcher and an active scooter service
 * repository. get pulls one value from each provider per call and passes them through newInstance
 * to the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActiveScooterUpdatesUseCase_Factory implements Factory<GetActiveScooterUpdatesUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The repository type comes from the link package; whether both active scooter use cases share
   * one repository instance depends on how this provider is bound.
   */
  private final Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider;

  public GetActiveScooterUpdatesUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeScooterServiceRepositoryProvider = activeScooterServiceRepositoryProvider;
  }

  @Override
  public GetActiveScooterUpdatesUseCase get() {
    return newInstance(ioDispatcherProvider.get(), activeScooterServiceRepositoryProvider.get());
  }

  public static GetActiveScooterUpdatesUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider) {
    return new GetActiveScooterUpdatesUseCase_Factory(ioDispatcherProvider, activeScooterServiceRepositoryProvider);
  }

  public static GetActiveScooterUpdatesUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IActiveScooterServiceRepository activeScooterServiceRepository) {
    // newInstance holds no state and can build the use case directly from values already in hand.
    return new GetActiveScooterUpdatesUseCase(ioDispatcher, activeScooterServiceRepository);
  }
}
