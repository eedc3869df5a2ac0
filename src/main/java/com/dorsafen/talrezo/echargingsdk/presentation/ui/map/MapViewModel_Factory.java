/*
 * Constructs MapViewModel objects from fourteen dependencies: a coroutine dispatcher, a
 * SavedStateHandle, a pin card mapper, nine use cases for map data, map features, cached
 * locations, charging stations, preferences and terminated charging services, and an analytics
 * mapper and manager. Each dependency arrives as a Provider, stored by the constructor or by
 * create(). get() resolves all fourteen in parameter order and hands them to newInstance, which
 * calls the MapViewModel constructor directly. Because resolution happens on every get(), each
 * call yields a separate view model.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetTerminatedChargingServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase.GetChargingStationUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetCachedLocationByIdUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetMapDataUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetMapboxFeaturesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricFavoritesPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricFavoritesPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricMapFilterPreferencesUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.MapAnalyticsEventMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Implements Dagger's Factory contract, so a dependency graph can ask it for MapViewModel
 * instances without knowing the constructor's fourteen parameters.
 */
public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Supplies the CoroutineDispatcher that becomes the first constructor argument.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * The handle is requested on each get(), so every view model receives whatever handle the
   * provider returns at that moment, not one fixed when the factory was built.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  private final Provider<PinCardUiMapper> pinCardUiMapperProvider;

  /**
   * This and the next four providers supply the use cases for map data, map features, cached
   * locations, charging stations and electric preferences. They sit in the same order the
   * constructor expects, positions four to eight.
   */
  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  private final Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider;

  private final Provider<GetCachedLocationByIdUseCase> getCachedLocationByIdUseCaseProvider;

  private final Provider<GetChargingStationUseCase> getChargingStationUseCaseProvider;

  private final Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider;

  /**
   * Favorites preferences reader, ninth constructor position.
   */
  private final Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider;

  /**
   * Its place here mirrors the constructor's tenth parameter, between the preference readers and
   * the update use cases.
   */
  private final Provider<GetTerminatedChargingServicesUseCase> getTerminatedChargingServicesUseCaseProvider;

  /**
   * The two update use cases, for favorites and for map filter preferences, fill the eleventh and
   * twelfth constructor positions.
   */
  private final Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider;

  private final Provider<UpdateElectricMapFilterPreferencesUseCase> updateElectricMapFilterPreferencesUseCaseProvider;

  /**
   * The analytics mapper and manager come last, matching the final two constructor parameters.
   */
  private final Provider<MapAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Only stores the providers. No get() call happens here, so building the factory triggers no
   * dependency construction.
   */
  public MapViewModel_Factory(Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetCachedLocationByIdUseCase> getCachedLocationByIdUseCaseProvider,
      Provider<GetChargingStationUseCase> getChargingStationUseCaseProvider,
      Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider,
      Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider,
      Provider<GetTerminatedChargingServicesUseCase> getTerminatedChargingServicesUseCaseProvider,
      Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider,
      Provider<UpdateElectricMapFilterPreferencesUseCase> updateElectricMapFilterPreferencesUseCaseProvider,
      Provider<MapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.stateHandleProvider = stateHandleProvider;
    this.pinCardUiMapperProvider = pinCardUiMapperProvider;
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
    this.getMapboxFeaturesUseCaseProvider = getMapboxFeaturesUseCaseProvider;
    this.getCachedLocationByIdUseCaseProvider = getCachedLocationByIdUseCaseProvider;
    this.getChargingStationUseCaseProvider = getChargingStationUseCaseProvider;
    this.getElectricPreferencesUseCaseProvider = getElectricPreferencesUseCaseProvider;
    this.getElectricFavoritesPreferencesUseCaseProvider = getElectricFavoritesPreferencesUseCaseProvider;
    this.getTerminatedChargingServicesUseCaseProvider = getTerminatedChargingServicesUseCaseProvider;
    this.updateElectricFavoritesPreferencesUseCaseProvider = updateElectricFavoritesPreferencesUseCaseProvider;
    this.updateElectricMapFilterPreferencesUseCaseProvider = updateElectricMapFilterPreferencesUseCaseProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public MapViewModel get() {
    // Resolves all fourteen providers left to right in one argument list, then delegates to
    // newInstance. Java evaluates arguments in order, so the dispatcher is obtained first and the
    // analytics manager last. A provider that throws stops the call before any view model exists.
    return newInstance(mainDispatcherProvider.get(), stateHandleProvider.get(), pinCardUiMapperProvider.get(), getMapDataUseCaseProvider.get(), getMapboxFeaturesUseCaseProvider.get(), getCachedLocationByIdUseCaseProvider.get(), getChargingStationUseCaseProvider.get(), getElectricPreferencesUseCaseProvider.get(), getElectricFavoritesPreferencesUseCaseProvider.get(), getTerminatedChargingServicesUseCaseProvider.get(), updateElectricFavoritesPreferencesUseCaseProvider.get(), updateElectricMapFilterPreferencesUseCaseProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  /**
   * Static counterpart of the constructor. It returns a new factory on each call and caches
   * nothing.
   */
  public static MapViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> stateHandleProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetMapboxFeaturesUseCase> getMapboxFeaturesUseCaseProvider,
      Provider<GetCachedLocationByIdUseCase> getCachedLocationByIdUseCaseProvider,
      Provider<GetChargingStationUseCase> getChargingStationUseCaseProvider,
      Provider<GetElectricPreferencesUseCase> getElectricPreferencesUseCaseProvider,
      Provider<GetElectricFavoritesPreferencesUseCase> getElectricFavoritesPreferencesUseCaseProvider,
      Provider<GetTerminatedChargingServicesUseCase> getTerminatedChargingServicesUseCaseProvider,
      Provider<UpdateElectricFavoritesPreferencesUseCase> updateElectricFavoritesPreferencesUseCaseProvider,
      Provider<UpdateElectricMapFilterPreferencesUseCase> updateElectricMapFilterPreferencesUseCaseProvider,
      Provider<MapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new MapViewModel_Factory(mainDispatcherProvider, stateHandleProvider, pinCardUiMapperProvider, getMapDataUseCaseProvider, getMapboxFeaturesUseCaseProvider, getCachedLocationByIdUseCaseProvider, getChargingStationUseCaseProvider, getElectricPreferencesUseCaseProvider, getElectricFavoritesPreferencesUseCaseProvider, getTerminatedChargingServicesUseCaseProvider, updateElectricFavoritesPreferencesUseCaseProvider, updateElectricMapFilterPreferencesUseCaseProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Lets callers that already hold every dependency build a MapViewModel without going through
   * providers.
   */
  public static MapViewModel newInstance(CoroutineDispatcher mainDispatcher,
      SavedStateHandle stateHandle, PinCardUiMapper pinCardUiMapper,
      GetMapDataUseCase getMapDataUseCase, GetMapboxFeaturesUseCase getMapboxFeaturesUseCase,
      GetCachedLocationByIdUseCase getCachedLocationByIdUseCase,
      GetChargingStationUseCase getChargingStationUseCase,
      GetElectricPreferencesUseCase getElectricPreferencesUseCase,
      GetElectricFavoritesPreferencesUseCase getElectricFavoritesPreferencesUseCase,
      GetTerminatedChargingServicesUseCase getTerminatedChargingServicesUseCase,
      UpdateElectricFavoritesPreferencesUseCase updateElectricFavoritesPreferencesUseCase,
      UpdateElectricMapFilterPreferencesUseCase updateElectricMapFilterPreferencesUseCase,
      MapAnalyticsEventMapper analyticsMapper, AnalyticsManager analyticsManager) {
    // Arguments pass strictly by position. Any change to the MapViewModel constructor's parameter
    // order must be mirrored here, in get(), in create() and in the factory constructor.
    return new MapViewModel(mainDispatcher, stateHandle, pinCardUiMapper, getMapDataUseCase, getMapboxFeaturesUseCase, getCachedLocationByIdUseCase, getChargingStationUseCase, getElectricPreferencesUseCase, getElectricFavoritesPreferencesUseCase, getTerminatedChargingServicesUseCase, updateElectricFavoritesPreferencesUseCase, updateElectricMapFilterPreferencesUseCase, analyticsMapper, analyticsManager);
  }
}
