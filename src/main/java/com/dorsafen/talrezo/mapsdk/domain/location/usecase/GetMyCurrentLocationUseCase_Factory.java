/*
 * Builds GetMyCurrentLocationUseCase objects for injection by reading a location repository from
 * one provider on each get() call and passing it to the constructor.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.usecase;

import com.dorsafen.talrezo.mapsdk.domain.location.repository.ILocationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GetMyCurrentLocationUseCase_Factory implements Factory<GetMyCurrentLocationUseCase> {
  private final Provider<ILocationRepository> locationRepositoryProvider;

  public GetMyCurrentLocationUseCase_Factory(
      Provider<ILocationRepository> locationRepositoryProvider) {
    this.locationRepositoryProvider = locationRepositoryProvider;
  }

  @Override
  public GetMyCurrentLocationUseCase get() {
    // The provider is queried on every call, so each call makes a fresh use case around whatever
    // repository the provider yields at that moment.
    return newInstance(locationRepositoryProvider.get());
  }

  public static GetMyCurrentLocationUseCase_Factory create(
      Provider<ILocationRepository> locationRepositoryProvider) {
    return new GetMyCurrentLocationUseCase_Factory(locationRepositoryProvider);
  }

  public static GetMyCurrentLocationUseCase newInstance(ILocationRepository locationRepository) {
    return new GetMyCurrentLocationUseCase(locationRepository);
  }
}
