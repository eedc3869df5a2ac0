/*
 * Assembles StationInstructionsViewModel for Dagger from ten providers: a coroutine dispatcher,
 * the SavedStateHandle, five use cases covering digital services, the cached charging station,
 * service activation, activity updates and active charging services, a PIN card UI mapper, and the
 * map analytics mapper and manager. The constructor only stores providers, so no dependency is
 * resolved until get() runs. get() then asks each provider for a value and passes them all to
 * newInstance, the sole caller of the ViewModel constructor. create() offers the same setup as a
 * static call.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.instructions;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActiveChargingServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetActivityUpdatesUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.ActivateChargingServiceUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase.GetCachedChargingStationUseCase;
import com.dorsafen.talrezo.echargingsdk.domain.core.usecase.GetDigitalServicesUseCase;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.MapAnalyticsEventMapper;
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class StationInstructionsViewModel_Factory implements Factory<StationInstructionsViewModel> {
  /**
   * Named main in the constructor; whatever dispatcher the binding supplies is passed through
   * unchanged.
   */
  private final Provider<CoroutineDispatcher> mainDispatcherProvider;

  /**
   * Supplies the SavedStateHandle that Hilt provides for the ViewModel being built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  /**
   * Supplies the use case for reading a cached charging station.
   */
  private final Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider;

  private final Provider<ActivateChargingServiceUseCase> activateChargingServiceUseCaseProvider;

  private final Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider;

  /**
   * The field name is singular while the type is the plural GetActiveChargingServicesUseCase; the
   * parameters keep the same naming.
   */
  private final Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider;

  /**
   * Supplies the mapper that shapes PIN card data for the UI.
   */
  private final Provider<PinCardUiMapper> pinCardUiMapperProvider;

  /**
   * Paired with analyticsManagerProvider below: the mapper builds events, the manager is the
   * second analytics dependency.
   */
  private final Provider<MapAnalyticsEventMapper> analyticsMapperProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  /**
   * Parameter order here, in create and in newInstance must stay aligned with the ViewModel
   * constructor; since every type differs, a mismatch fails to compile instead of silently
   * swapping values.
   */
  public StationInstructionsViewModel_Factory(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider,
      Provider<ActivateChargingServiceUseCase> activateChargingServiceUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider,
      Provider<MapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.mainDispatcherProvider = mainDispatcherProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.getCachedChargingStationUseCaseProvider = getCachedChargingStationUseCaseProvider;
    this.activateChargingServiceUseCaseProvider = activateChargingServiceUseCaseProvider;
    this.getActivityUpdatesUseCaseProvider = getActivityUpdatesUseCaseProvider;
    this.getActiveChargingServiceUseCaseProvider = getActiveChargingServiceUseCaseProvider;
    this.pinCardUiMapperProvider = pinCardUiMapperProvider;
    this.analyticsMapperProvider = analyticsMapperProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  @Override
  public StationInstructionsViewModel get() {
    // Arguments are evaluated left to right, so the ten providers are queried in declaration
    // order, from the dispatcher to the analytics manager, and any side effect or exception in one
    // provider stops the later ones from being queried.
    return newInstance(mainDispatcherProvider.get(), savedStateHandleProvider.get(), getDigitalServicesUseCaseProvider.get(), getCachedChargingStationUseCaseProvider.get(), activateChargingServiceUseCaseProvider.get(), getActivityUpdatesUseCaseProvider.get(), getActiveChargingServiceUseCaseProvider.get(), pinCardUiMapperProvider.get(), analyticsMapperProvider.get(), analyticsManagerProvider.get());
  }

  public static StationInstructionsViewModel_Factory create(
      Provider<CoroutineDispatcher> mainDispatcherProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<GetCachedChargingStationUseCase> getCachedChargingStationUseCaseProvider,
      Provider<ActivateChargingServiceUseCase> activateChargingServiceUseCaseProvider,
      Provider<GetActivityUpdatesUseCase> getActivityUpdatesUseCaseProvider,
      Provider<GetActiveChargingServicesUseCase> getActiveChargingServiceUseCaseProvider,
      Provider<PinCardUiMapper> pinCardUiMapperProvider,
      Provider<MapAnalyticsEventMapper> analyticsMapperProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    // Builds a new factory on every call; the ten providers are only stored, not queried.
    return new StationInstructionsViewModel_Factory(mainDispatcherProvider, savedStateHandleProvider, getDigitalServicesUseCaseProvider, getCachedChargingStationUseCaseProvider, activateChargingServiceUseCaseProvider, getActivityUpdatesUseCaseProvider, getActiveChargingServiceUseCaseProvider, pinCardUiMapperProvider, analyticsMapperProvider, analyticsManagerProvider);
  }

  /**
   * Lets code that already holds concrete dependencies build the ViewModel directly, skipping the
   * providers.
   */
  public static StationInstructionsViewModel newInstance(CoroutineDispatcher mainDispatcher,
      SavedStateHandle savedStateHandle, GetDigitalServicesUseCase getDigitalServicesUseCase,
      GetCachedChargingStationUseCase getCachedChargingStationUseCase,
      ActivateChargingServiceUseCase activateChargingServiceUseCase,
      GetActivityUpdatesUseCase getActivityUpdatesUseCase,
      GetActiveChargingServicesUseCase getActiveChargingServiceUseCase,
      PinCardUiMapper pinCardUiMapper, MapAnalyticsEventMapper analyticsMapper,
      AnalyticsManager analyticsManager) {
    return new StationInstructionsViewModel(mainDispatcher, savedStateHandle, getDigitalServicesUseCase, getCachedChargingStationUseCase, activateChargingServiceUseCase, getActivityUpdatesUseCase, getActiveChargingServiceUseCase, pinCardUiMapper, analyticsMapper, analyticsManager);
  }
}
