/*
 * Builds MapFilterViewModel instances for dependency injection from six providers, one for each
 * constructor argument. The providers are stored at construction and only called in get(), which
 * resolves all six in order and passes them to newInstance(). newInstance() is the one place the
 * MapFilterViewModel constructor is called, and it can also be used directly with dependencies
 * that are already resolved.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.UpdatedMapFiltersUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingHelperEligibilityUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.multiservices.presentation.ui.analytics.FiltersAnalyticsEventMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Holds no MapFilterViewModel between calls, so every get() produces a new one.
 */
public final class MapFilterViewModel_Factory implements Factory<MapFilterViewModel> {
  /**
   * Final fields, assigned once in the constructor and read only by get(). Each follows the
   * position of its MapFilterViewModel constructor parameter.
   */
  private final Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider;

  private final Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider;

  private final Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterProvider;

  private final Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  private final Provider<FiltersAnalyticsEventMapper> analyticsEventMapperProvider;

  /**
   * Keeps the providers as passed, with no null check and no early get(). A missing or null
   * dependency therefore fails only when get() is first called.
   */
  public MapFilterViewModel_Factory(Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FiltersAnalyticsEventMapper> analyticsEventMapperProvider) {
    this.getMapFiltersUseCaseProvider = getMapFiltersUseCaseProvider;
    this.updatedMapFiltersUseCaseProvider = updatedMapFiltersUseCaseProvider;
    this.getParkingPredictionFilterProvider = getParkingPredictionFilterProvider;
    this.getParkingHelperEligibilityUseCaseProvider = getParkingHelperEligibilityUseCaseProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsEventMapperProvider = analyticsEventMapperProvider;
  }

  /**
   * Every call resolves each provider afresh and returns a new MapFilterViewModel. Any sharing of
   * dependencies between instances comes from the providers' own scoping. If a provider throws,
   * the later ones are skipped and nothing is returned.
   */
  @Override
  public MapFilterViewModel get() {
    return newInstance(getMapFiltersUseCaseProvider.get(), updatedMapFiltersUseCaseProvider.get(), getParkingPredictionFilterProvider.get(), getParkingHelperEligibilityUseCaseProvider.get(), analyticsManagerProvider.get(), analyticsEventMapperProvider.get());
  }

  /**
   * Takes the same parameters in the same order as the constructor and simply wraps them in a new
   * factory.
   */
  public static MapFilterViewModel_Factory create(
      Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<UpdatedMapFiltersUseCase> updatedMapFiltersUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterProvider,
      Provider<GetParkingHelperEligibilityUseCase> getParkingHelperEligibilityUseCaseProvider,
      Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FiltersAnalyticsEventMapper> analyticsEventMapperProvider) {
    return new MapFilterViewModel_Factory(getMapFiltersUseCaseProvider, updatedMapFiltersUseCaseProvider, getParkingPredictionFilterProvider, getParkingHelperEligibilityUseCaseProvider, analyticsManagerProvider, analyticsEventMapperProvider);
  }

  /**
   * Shared by get() and direct callers, so both construct MapFilterViewModel the same way.
   * Arguments go by position and must follow the constructor's order, for example
   * getMapFiltersUseCase first and analyticsEventMapper sixth.
   */
  public static MapFilterViewModel newInstance(GetMapFiltersUseCase getMapFiltersUseCase,
      UpdatedMapFiltersUseCase updatedMapFiltersUseCase,
      GetParkingPredictionFilterUseCase getParkingPredictionFilter,
      GetParkingHelperEligibilityUseCase getParkingHelperEligibilityUseCase,
      AnalyticsManager analyticsManager, FiltersAnalyticsEventMapper analyticsEventMapper) {
    return new MapFilterViewModel(getMapFiltersUseCase, updatedMapFiltersUseCase, getParkingPredictionFilter, getParkingHelperEligibilityUseCase, analyticsManager, analyticsEventMapper);
  }
}
