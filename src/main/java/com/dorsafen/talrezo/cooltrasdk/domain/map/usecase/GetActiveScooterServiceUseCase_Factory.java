/*
 * Supplies GetActiveScooterServiceUseCase objects from a coroutine dispatcher provider and an
 * active scooter service repository provider. Although the use case sits in the map package, the
 * repository type it needs comes from the link repository package. get reads both providers on
 * each call and forwards the values through newInstance to the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IActiveScooterServiceRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetActiveScooterServiceUseCase_Factory implements Factory<GetActiveScooterServiceUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Same repository type that GetActiveScooterUpdatesUseCase_Factory depends on; each factory
   * fetches its own value from its own provider.
   */
  private final Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider;

  public GetActiveScooterServiceUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.activeScooterServiceRepositoryProvider = activeScooterServiceRepositoryProvider;
  }

  @Override
  public GetActiveScooterServiceUseCase get() {
    // Dispatcher first, repository second, matching the constructor.
    return newInstance(ioDispatcherProvider.get(), activeScooterServiceRepositoryProvider.get());
  }

  public static GetActiveScooterServiceUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IActiveScooterServiceRepository> activeScooterServiceRepositoryProvider) {
    return new GetActiveScooterServiceUseCase_Factory(ioDispatcherProvider, activeScooterServiceRepositoryProvider);
  }

  public static GetActiveScooterServiceUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IActiveScooterServiceRepository activeScooterServiceRepository) {
    return new GetActiveScooterServiceUseCase(ioDispatcher, activeScooterServiceRepository);
  }
}
