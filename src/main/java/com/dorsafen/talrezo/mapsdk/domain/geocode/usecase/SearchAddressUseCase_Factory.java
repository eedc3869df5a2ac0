/*
 * Supplies SearchAddressUseCase instances for Dagger in the same way as the other geocode use case
 * factories. A repository provider and a dispatcher provider are stored, and get resolves them and
 * passes the results to newInstance.
 */
package com.dorsafen.talrezo.mapsdk.domain.geocode.usecase;

import com.dorsafen.talrezo.mapsdk.domain.geocode.repository.IGeocodeRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class SearchAddressUseCase_Factory implements Factory<SearchAddressUseCase> {
  private final Provider<IGeocodeRepository> repositoryProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  public SearchAddressUseCase_Factory(Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SearchAddressUseCase get() {
    return newInstance(repositoryProvider.get(), dispatcherProvider.get());
  }

  public static SearchAddressUseCase_Factory create(
      Provider<IGeocodeRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider) {
    return new SearchAddressUseCase_Factory(repositoryProvider, dispatcherProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository and a dispatcher; the
   * argument order matches the SearchAddressUseCase constructor.
   */
  public static SearchAddressUseCase newInstance(IGeocodeRepository repository,
      CoroutineDispatcher dispatcher) {
    return new SearchAddressUseCase(repository, dispatcher);
  }
}
