/*
 * Supplies LocationsManager objects to Dagger from five use-case providers. These cover fetching a
 * location, reading a cached location summary by id, listing location summaries, searching
 * locations and clearing location data. The providers are stored at construction and only resolved
 * in get(), with one call to each per request, before newInstance runs the LocationsManager
 * constructor.
 */
package com.dorsafen.talrezo.coresdk.application.core;

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.ClearLocationsDataUseCase;
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetCachedLocationSummaryByIdUseCase;
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationUseCase;
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.GetLocationsSummaryListUseCase;
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.usecase.SearchLocationsUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class LocationsManager_Factory implements Factory<LocationsManager> {
  /**
   * Final and assigned once, so every get() on this factory draws from the same provider.
   */
  private final Provider<GetLocationUseCase> getLocationUseCaseProvider;

  private final Provider<GetCachedLocationSummaryByIdUseCase> getCachedLocationSummaryByIdUseCaseProvider;

  private final Provider<GetLocationsSummaryListUseCase> getLocationsSummaryListUseCaseProvider;

  private final Provider<SearchLocationsUseCase> searchLocationsUseCaseProvider;

  private final Provider<ClearLocationsDataUseCase> clearLocationsDataUseCaseProvider;

  /**
   * The five parameters follow the same order as the fields and as newInstance. Each has a
   * distinct type, so a reordering is caught at compile time.
   */
  public LocationsManager_Factory(Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetCachedLocationSummaryByIdUseCase> getCachedLocationSummaryByIdUseCaseProvider,
      Provider<GetLocationsSummaryListUseCase> getLocationsSummaryListUseCaseProvider,
      Provider<SearchLocationsUseCase> searchLocationsUseCaseProvider,
      Provider<ClearLocationsDataUseCase> clearLocationsDataUseCaseProvider) {
    this.getLocationUseCaseProvider = getLocationUseCaseProvider;
    this.getCachedLocationSummaryByIdUseCaseProvider = getCachedLocationSummaryByIdUseCaseProvider;
    this.getLocationsSummaryListUseCaseProvider = getLocationsSummaryListUseCaseProvider;
    this.searchLocationsUseCaseProvider = searchLocationsUseCaseProvider;
    this.clearLocationsDataUseCaseProvider = clearLocationsDataUseCaseProvider;
  }

  @Override
  public LocationsManager get() {
    // One call here means five provider calls and one new LocationsManager. A provider that throws
    // stops the later ones, so clearLocationsDataUseCaseProvider is reached only after the other
    // four succeed.
    return newInstance(getLocationUseCaseProvider.get(), getCachedLocationSummaryByIdUseCaseProvider.get(), getLocationsSummaryListUseCaseProvider.get(), searchLocationsUseCaseProvider.get(), clearLocationsDataUseCaseProvider.get());
  }

  /**
   * Equivalent to the constructor and does no checks on its arguments. Null providers are accepted
   * here and only fail once get() dereferences them.
   */
  public static LocationsManager_Factory create(
      Provider<GetLocationUseCase> getLocationUseCaseProvider,
      Provider<GetCachedLocationSummaryByIdUseCase> getCachedLocationSummaryByIdUseCaseProvider,
      Provider<GetLocationsSummaryListUseCase> getLocationsSummaryListUseCaseProvider,
      Provider<SearchLocationsUseCase> searchLocationsUseCaseProvider,
      Provider<ClearLocationsDataUseCase> clearLocationsDataUseCaseProvider) {
    return new LocationsManager_Factory(getLocationUseCaseProvider, getCachedLocationSummaryByIdUseCaseProvider, getLocationsSummaryListUseCaseProvider, searchLocationsUseCaseProvider, clearLocationsDataUseCaseProvider);
  }

  /**
   * Builds directly from resolved use cases, so the providers and their scoping play no part on
   * this path.
   */
  public static LocationsManager newInstance(GetLocationUseCase getLocationUseCase,
      GetCachedLocationSummaryByIdUseCase getCachedLocationSummaryByIdUseCase,
      GetLocationsSummaryListUseCase getLocationsSummaryListUseCase,
      SearchLocationsUseCase searchLocationsUseCase,
      ClearLocationsDataUseCase clearLocationsDataUseCase) {
    return new LocationsManager(getLocationUseCase, getCachedLocationSummaryByIdUseCase, getLocationsSummaryListUseCase, searchLocationsUseCase, clearLocationsDataUseCase);
  }
}
