/*
 * Supplies GetAddressFromCoordinatesUseCase instances for Dagger from an IGeocodeRepository and a
 * kotlinx CoroutineDispatcher. The two providers are stored once. get requests the repository and
 * then the dispatcher and passes both to newInstance, which calls the use case constructor.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase;

import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class GetAddressFromCoordinatesUseCase_Factory implements Factory<GetAddressFromCoordinatesUseCase> {
  private final Provider<IGeocodeRepository> repositoryProvider;

  /**
   * The dispatcher comes from its own provider, so which dispatcher the use case receives is
   * decided by that provider's binding, not here.
   */
  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public GetAddressFromCoordinatesUseCase_Factory(Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetAddressFromCoordinatesUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static GetAddressFromCoordinatesUseCase_Factory create(
      Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new GetAddressFromCoordinatesUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static GetAddressFromCoordinatesUseCase newInstance(IGeocodeRepository repository,
      CoroutineDispatcher dispatcher) {
    return new GetAddressFromCoordinatesUseCase(repository, dispatcher);
  }
}
