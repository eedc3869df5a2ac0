/*
 * Supplies GetTerminatedServicesCountUseCase objects from a coroutine dispatcher provider and a
 * map repository provider. get reads both on every call and passes them, dispatcher first, through
 * newInstance to the constructor.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase;

import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetTerminatedServicesCountUseCase_Factory implements Factory<GetTerminatedServicesCountUseCase> {
  /**
   * Providers are stored, not their values, so nothing is fetched until get is called.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<IMapRepository> mapRepositoryProvider;

  public GetTerminatedServicesCountUseCase_Factory(Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.mapRepositoryProvider = mapRepositoryProvider;
  }

  @Override
  public GetTerminatedServicesCountUseCase get() {
    // Calling get twice reads both providers twice; any sharing of instances comes from the
    // providers.
    return newInstance(dispatcherProvider.get(), mapRepositoryProvider.get());
  }

  public static GetTerminatedServicesCountUseCase_Factory create(
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<IMapRepository> mapRepositoryProvider) {
    return new GetTerminatedServicesCountUseCase_Factory(dispatcherProvider, mapRepositoryProvider);
  }

  public static GetTerminatedServicesCountUseCase newInstance(CoroutineDispatcher dispatcher,
      IMapRepository mapRepository) {
    return new GetTerminatedServicesCountUseCase(dispatcher, mapRepository);
  }
}
