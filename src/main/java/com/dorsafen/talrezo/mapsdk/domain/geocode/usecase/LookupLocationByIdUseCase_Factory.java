/*
 * Supplies LookupLocationByIdUseCase instances for Dagger, pairing a geocode repository with a
 * coroutine dispatcher. get reads both providers in that order, and newInstance constructs the use
 * case from the results.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase;

import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class LookupLocationByIdUseCase_Factory implements Factory<LookupLocationByIdUseCase> {
  private final Provider<IGeocodeRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public LookupLocationByIdUseCase_Factory(Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LookupLocationByIdUseCase get() {
    // Each call produces a new use case. Because the constructor stores providers unchecked, a
    // null provider field surfaces only here, as a NullPointerException.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static LookupLocationByIdUseCase_Factory create(
      Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new LookupLocationByIdUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  public static LookupLocationByIdUseCase newInstance(IGeocodeRepository repository,
      CoroutineDispatcher dispatcher) {
    return new LookupLocationByIdUseCase(repository, dispatcher);
  }
}
