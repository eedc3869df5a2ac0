/*
 * Builds MapViewModel instances for dependency injection from fifteen providers, one for each
 * constructor argument. The constructor or create() only stores the providers, and nothing is
 * resolved until get() is called. get() then pulls one value from each provider in a fixed order
 * and hands them to newInstance(), the one place that calls the MapViewModel constructor. Callers
 * that already hold the dependencies can call newInstance() directly and skip the providers. The
 * providers sit in final fields that never change after construction.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map;

import android.content.Context;

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter;
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.multiservices.domain.cooltra.usecase.GetNearByScootersUseCase;
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapDataUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapboxFeatureDetailUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapboxFilteredFeaturesUseCase;
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.ClearParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionFilterUseCase;
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionsUseCase;
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetParkingHelperResourcesUseCase;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingMapAnalyticsEventMapper;
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.PredictionUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Implements Factory<MapViewModel>, so the injection graph can hold it wherever a source of
 * MapViewModel is expected. The factory keeps no MapViewModel of its own and returns a new one on
 * every get().
 */
public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * These fields are immutable and only get() reads them. Each matches the MapViewModel
   * constructor parameter of the same type and is kept in that constructor's argument position.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DateTimeFormatter> dateTimeFormatterProvider;

  private final Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider;

  private final Provider<GetMapboxFilteredFeaturesUseCase> getMapboxFilteredFeaturesUseCaseProvider;

  private final Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider;

  private final Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider;

  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  private final Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider;

  private final Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider;

  private final Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider;

  private final Provider<GetParkingHelperResourcesUseCase> getParkingHelperResourcesUseCaseProvider;

  private final Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider;

  private final Provider<PredictionUiMapper> predictionUiMapperProvider;

  /**
   * analyticsMapperProvider supplies a ParkingMapAnalyticsEventMapper, which ends up as the
   * fourteenth MapViewModel argument.
   */
  private final Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Stores the providers as given, without calling them or checking them for null. Building the
   * factory is therefore cheap, and a null provider only shows up as a NullPointerException the
   * first time get() runs.
   */
  public MapViewModel_Factory(Provider<Context> contextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<GetMapboxFilteredFeaturesUseCase> getMapboxFilteredFeaturesUseCaseProvider,
      Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperResourcesUseCase> getParkingHelperResourcesUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<PredictionUiMapper> predictionUiMapperProvider,
      Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // These are plain assignments: the same Provider objects passed in are kept, so whatever each
    // one does on get() carries over unchanged into this factory's get().
    this.contextProvider = contextProvider;
    this.dateTimeFormatterProvider = dateTimeFormatterProvider;
    this.getMapFiltersUseCaseProvider = getMapFiltersUseCaseProvider;
    this.getMapboxFilteredFeaturesUseCaseProvider = getMapboxFilteredFeaturesUseCaseProvider;
    this.getMapboxFeatureDetailUseCaseProvider = getMapboxFeatureDetailUseCaseProvider;
    this.getServiceTypeInformationUseCaseProvider = getServiceTypeInformationUseCaseProvider;
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
    this.getNearByScootersUseCaseProvider = getNearByScootersUseCaseProvider;
    this.getParkingPredictionsUseCaseProvider = getParkingPredictionsUseCaseProvider;
    this.getParkingPredictionFilterUseCaseProvider = getParkingPredictionFilterUseCaseProvider;
    this.getParkingHelperResourcesUseCaseProvider = getParkingHelperResourcesUseCaseProvider;
    this.clearParkingPredictionFilterUseCaseProvider = clearParkingPredictionFilterUseCaseProvider;
    this.predictionUiMapperProvider = predictionUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  /**
   * Each call asks every provider again. Whether two MapViewModel objects share a dependency or
   * get separate ones depends on how that provider's binding is scoped, not on this factory.
   */
  @Override
  public MapViewModel get() {
    // Providers are called left to right in constructor-parameter order. If one throws, the ones
    // after it are never called and no MapViewModel is built. Adding or removing a dependency
    // means changing this call, the constructor, create() and newInstance() together, at the same
    // position.
    return newInstance(contextProvider.get(), dateTimeFormatterProvider.get(), getMapFiltersUseCaseProvider.get(), getMapboxFilteredFeaturesUseCaseProvider.get(), getMapboxFeatureDetailUseCaseProvider.get(), getServiceTypeInformationUseCaseProvider.get(), getMapDataUseCaseProvider.get(), getNearByScootersUseCaseProvider.get(), getParkingPredictionsUseCaseProvider.get(), getParkingPredictionFilterUseCaseProvider.get(), getParkingHelperResourcesUseCaseProvider.get(), clearParkingPredictionFilterUseCaseProvider.get(), predictionUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static entry point with the same argument list and order as the constructor. It adds no logic
   * and simply returns a new factory wrapping these providers.
   */
  public static MapViewModel_Factory create(Provider<Context> contextProvider,
      Provider<DateTimeFormatter> dateTimeFormatterProvider,
      Provider<GetMapFiltersUseCase> getMapFiltersUseCaseProvider,
      Provider<GetMapboxFilteredFeaturesUseCase> getMapboxFilteredFeaturesUseCaseProvider,
      Provider<GetMapboxFeatureDetailUseCase> getMapboxFeatureDetailUseCaseProvider,
      Provider<GetServiceTypeInformationUseCase> getServiceTypeInformationUseCaseProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetParkingPredictionsUseCase> getParkingPredictionsUseCaseProvider,
      Provider<GetParkingPredictionFilterUseCase> getParkingPredictionFilterUseCaseProvider,
      Provider<GetParkingHelperResourcesUseCase> getParkingHelperResourcesUseCaseProvider,
      Provider<ClearParkingPredictionFilterUseCase> clearParkingPredictionFilterUseCaseProvider,
      Provider<PredictionUiMapper> predictionUiMapperProvider,
      Provider<ParkingMapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MapViewModel_Factory(contextProvider, dateTimeFormatterProvider, getMapFiltersUseCaseProvider, getMapboxFilteredFeaturesUseCaseProvider, getMapboxFeatureDetailUseCaseProvider, getServiceTypeInformationUseCaseProvider, getMapDataUseCaseProvider, getNearByScootersUseCaseProvider, getParkingPredictionsUseCaseProvider, getParkingPredictionFilterUseCaseProvider, getParkingHelperResourcesUseCaseProvider, clearParkingPredictionFilterUseCaseProvider, predictionUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Builds a MapViewModel straight from resolved dependencies. get() routes through here, so the
   * injected path and direct calls construct the object the same way.
   */
  public static MapViewModel newInstance(Context context,
      DateTimeFormatter dateTimeFormatter, GetMapFiltersUseCase getMapFiltersUseCase,
      GetMapboxFilteredFeaturesUseCase getMapboxFilteredFeaturesUseCase,
      GetMapboxFeatureDetailUseCase getMapboxFeatureDetailUseCase,
      GetServiceTypeInformationUseCase getServiceTypeInformationUseCase,
      GetMapDataUseCase getMapDataUseCase, GetNearByScootersUseCase getNearByScootersUseCase,
      GetParkingPredictionsUseCase getParkingPredictionsUseCase,
      GetParkingPredictionFilterUseCase getParkingPredictionFilterUseCase,
      GetParkingHelperResourcesUseCase getParkingHelperResourcesUseCase,
      ClearParkingPredictionFilterUseCase clearParkingPredictionFilterUseCase,
      PredictionUiMapper predictionUiMapper, ParkingMapAnalyticsEventMapper analyticsMapper,
      AnalyticsManager analyticsManager) {
    // Arguments are passed by position, so their order must stay in step with the MapViewModel
    // constructor. For example, context goes first and analyticsManager last, matching the first
    // and fifteenth parameters.
    return new MapViewModel(context, dateTimeFormatter, getMapFiltersUseCase, getMapboxFilteredFeaturesUseCase, getMapboxFeatureDetailUseCase, getServiceTypeInformationUseCase, getMapDataUseCase, getNearByScootersUseCase, getParkingPredictionsUseCase, getParkingPredictionFilterUseCase, getParkingHelperResourcesUseCase, clearParkingPredictionFilterUseCase, predictionUiMapper, analyticsMapper, analyticsManager);
  }
}
