/*
 * Builds GeocodeManager objects for Dagger from five use cases. The constructor, or create, stores
 * one Provider per dependency. get then pulls a value from each provider and hands all five to
 * newInstance, which calls the GeocodeManager constructor. No state is shared beyond the five
 * final provider fields, which are set once and only read afterwards. newInstance can also be
 * called directly with ready instances, skipping the providers.
 */
package com.dorsafen.talrezo.mapsdk.application.manager;

import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase;
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.LookupLocationByIdUseCase;
import com.dorsafen.talrezo.mapsdk.domain.geocode.usecase.SearchAddressUseCase;
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetCurrentSpeedUseCase;
import com.dorsafen.talrezo.mapsdk.domain.location.usecase.GetMyCurrentLocationUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GeocodeManager_Factory implements Factory<GeocodeManager> {
  /**
   * Each provider field is read only by get. The constructor does not check for null, so a null
   * provider fails with a NullPointerException only when get dereferences it.
   */
  private final Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider;

  private final Provider<SearchAddressUseCase> searchAddressUseCaseProvider;

  private final Provider<LookupLocationByIdUseCase> lookupLocationByIdUseCaseProvider;

  private final Provider<GetMyCurrentLocationUseCase> getMyCurrentLocationUseCaseProvider;

  private final Provider<GetCurrentSpeedUseCase> getCurrentSpeedUseCaseProvider;

  public GeocodeManager_Factory(
      Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider,
      Provider<SearchAddressUseCase> searchAddressUseCaseProvider,
      Provider<LookupLocationByIdUseCase> lookupLocationByIdUseCaseProvider,
      Provider<GetMyCurrentLocationUseCase> getMyCurrentLocationUseCaseProvider,
      Provider<GetCurrentSpeedUseCase> getCurrentSpeedUseCaseProvider) {
    this.getAddressFromCoordinatesUseCaseProvider = getAddressFromCoordinatesUseCaseProvider;
    this.searchAddressUseCaseProvider = searchAddressUseCaseProvider;
    this.lookupLocationByIdUseCaseProvider = lookupLocationByIdUseCaseProvider;
    this.getMyCurrentLocationUseCaseProvider = getMyCurrentLocationUseCaseProvider;
    this.getCurrentSpeedUseCaseProvider = getCurrentSpeedUseCaseProvider;
  }

  @Override
  public GeocodeManager get() {
    // Java evaluates arguments left to right, so the providers are asked in constructor parameter
    // order and each use case is obtained before the ones after it. Each call returns a new
    // GeocodeManager, even if the providers hand back shared use cases.
    return newInstance(getAddressFromCoordinatesUseCaseProvider.get(), searchAddressUseCaseProvider.get(), lookupLocationByIdUseCaseProvider.get(), getMyCurrentLocationUseCaseProvider.get(), getCurrentSpeedUseCaseProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor; it neither validates nor wraps the
   * providers.
   */
  public static GeocodeManager_Factory create(
      Provider<GetAddressFromCoordinatesUseCase> getAddressFromCoordinatesUseCaseProvider,
      Provider<SearchAddressUseCase> searchAddressUseCaseProvider,
      Provider<LookupLocationByIdUseCase> lookupLocationByIdUseCaseProvider,
      Provider<GetMyCurrentLocationUseCase> getMyCurrentLocationUseCaseProvider,
      Provider<GetCurrentSpeedUseCase> getCurrentSpeedUseCaseProvider) {
    return new GeocodeManager_Factory(getAddressFromCoordinatesUseCaseProvider, searchAddressUseCaseProvider, lookupLocationByIdUseCaseProvider, getMyCurrentLocationUseCaseProvider, getCurrentSpeedUseCaseProvider);
  }

  public static GeocodeManager newInstance(
      GetAddressFromCoordinatesUseCase getAddressFromCoordinatesUseCase,
      SearchAddressUseCase searchAddressUseCase,
      LookupLocationByIdUseCase lookupLocationByIdUseCase,
      GetMyCurrentLocationUseCase getMyCurrentLocationUseCase,
      GetCurrentSpeedUseCase getCurrentSpeedUseCase) {
    return new GeocodeManager(getAddressFromCoordinatesUseCase, searchAddressUseCase, lookupLocationByIdUseCase, getMyCurrentLocationUseCase, getCurrentSpeedUseCase);
  }
}
