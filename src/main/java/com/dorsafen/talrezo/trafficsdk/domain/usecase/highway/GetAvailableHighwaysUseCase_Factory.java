/*
 * Supplies GetAvailableHighwaysUseCase objects to Dagger, taking a coroutine dispatcher and a
 * highways repository from two providers. Control runs from get, which resolves both providers, to
 * newInstance, which calls the use case constructor with the dispatcher first.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.highway;

import com.dorsafen.talrezo.trafficsdk.domain.repository.highway.IHighwaysRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetAvailableHighwaysUseCase_Factory implements Factory<GetAvailableHighwaysUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Not resolved until get runs, so the repository is requested from the provider once for every
  // use case built.
  private final Provider<IHighwaysRepository> highwayRepositoryProvider;

  public GetAvailableHighwaysUseCase_Factory(Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IHighwaysRepository> highwayRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.highwayRepositoryProvider = highwayRepositoryProvider;
  }

  @Override
  public GetAvailableHighwaysUseCase get() {
    // Returns a new use case on every call.
    return newInstance(ioDispatcherProvider.get(), highwayRepositoryProvider.get());
  }

  // Each call makes a separate factory; no factory instance is shared here.
  public static GetAvailableHighwaysUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IHighwaysRepository> highwayRepositoryProvider) {
    return new GetAvailableHighwaysUseCase_Factory(ioDispatcherProvider, highwayRepositoryProvider);
  }

  public static GetAvailableHighwaysUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IHighwaysRepository highwayRepository) {
    return new GetAvailableHighwaysUseCase(ioDispatcher, highwayRepository);
  }
}
