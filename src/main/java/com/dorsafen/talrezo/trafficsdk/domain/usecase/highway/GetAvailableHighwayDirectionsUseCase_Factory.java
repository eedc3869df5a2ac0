/*
 * Builds GetAvailableHighwayDirectionsUseCase objects for Dagger from a coroutine dispatcher and a
 * highways repository, each taken from its own provider. get resolves both and delegates to
 * newInstance, which runs the constructor. create just pairs the providers into a new factory.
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
public final class GetAvailableHighwayDirectionsUseCase_Factory implements Factory<GetAvailableHighwayDirectionsUseCase> {
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  // Provides IHighwaysRepository; the same provider type feeds the GetAvailableHighwaysUseCase
  // factory.
  private final Provider<IHighwaysRepository> highwayRepositoryProvider;

  public GetAvailableHighwayDirectionsUseCase_Factory(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IHighwaysRepository> highwayRepositoryProvider) {
    this.ioDispatcherProvider = ioDispatcherProvider;
    this.highwayRepositoryProvider = highwayRepositoryProvider;
  }

  @Override
  public GetAvailableHighwayDirectionsUseCase get() {
    // The dispatcher is resolved first, then the repository, and each call yields a new use case.
    return newInstance(ioDispatcherProvider.get(), highwayRepositoryProvider.get());
  }

  public static GetAvailableHighwayDirectionsUseCase_Factory create(
      Provider<CoroutineDispatcher> ioDispatcherProvider,
      Provider<IHighwaysRepository> highwayRepositoryProvider) {
    return new GetAvailableHighwayDirectionsUseCase_Factory(ioDispatcherProvider, highwayRepositoryProvider);
  }

  // Can be called directly with resolved dependencies, bypassing the providers.
  public static GetAvailableHighwayDirectionsUseCase newInstance(CoroutineDispatcher ioDispatcher,
      IHighwaysRepository highwayRepository) {
    return new GetAvailableHighwayDirectionsUseCase(ioDispatcher, highwayRepository);
  }
}
