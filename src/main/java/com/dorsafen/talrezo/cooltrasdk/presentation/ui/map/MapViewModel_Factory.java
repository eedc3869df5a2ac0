/*
 * Builds MapViewModel instances for Dagger from thirteen providers. One supplies a
 * SavedStateHandle and twelve supply use cases covering map data, nearby scooters, pin cards,
 * digital services, activation, terminated counts, history, termination, cached termination, the
 * active service, its updates and location state. The constructor, reached directly or through
 * create, only stores the providers. Each get call resolves all thirteen in field order and passes
 * the values to newInstance, which forwards them unchanged to the MapViewModel constructor. The
 * only state kept between calls is the stored providers.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map;

import androidx.lifecycle.SavedStateHandle;

import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.location.usecase.IsLocationEnabledUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.ActivateScooterUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterServiceUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterUpdatesUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetMapDataUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetNearByScootersUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetScootersPinCardUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetTerminatedServicesCountUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateCachedScooterUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateScooterUseCase;
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapViewModel_Factory implements Factory<MapViewModel> {
  /**
   * Resolved first in get; its handle becomes the first MapViewModel constructor argument.
   */
  private final Provider<SavedStateHandle> stateHandleProvider;

  /**
   * The map data, nearby scooters and pin card providers follow the state handle in every
   * parameter list here, in this order.
   */
  private final Provider<GetMapDataUseCase> getMapDataUseCaseProvider;

  private final Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider;

  private final Provider<GetScootersPinCardUseCase> getScootersPinCardUseCaseProvider;

  private final Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider;

  /**
   * Activation, terminated count and history providers are held unresolved, so none of these use
   * cases is built until a view model is requested.
   */
  private final Provider<ActivateScooterUseCase> activateScooterUseCaseProvider;

  private final Provider<GetTerminatedServicesCountUseCase> getTerminatedServicesCountUseCaseProvider;

  private final Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider;

  /**
   * Termination has two providers, one for TerminateScooterUseCase and one for
   * TerminateCachedScooterUseCase; each reaches the view model as its own argument.
   */
  private final Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider;

  private final Provider<TerminateCachedScooterUseCase> terminateCachedScooterUseCaseProvider;

  /**
   * The active service, its updates and the location check are the last three arguments, in this
   * order, in get, create and newInstance.
   */
  private final Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider;

  private final Provider<GetActiveScooterUpdatesUseCase> getActiveScooterUpdatesUseCaseProvider;

  private final Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider;

  /**
   * Only stores the providers and resolves none of them, so building the factory creates no use
   * cases. Values are produced only when get runs.
   */
  public MapViewModel_Factory(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetScootersPinCardUseCase> getScootersPinCardUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<ActivateScooterUseCase> activateScooterUseCaseProvider,
      Provider<GetTerminatedServicesCountUseCase> getTerminatedServicesCountUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider,
      Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider,
      Provider<TerminateCachedScooterUseCase> terminateCachedScooterUseCaseProvider,
      Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider,
      Provider<GetActiveScooterUpdatesUseCase> getActiveScooterUpdatesUseCaseProvider,
      Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider) {
    // The fields are final, so a factory stays tied to the one set of providers it was built with
    // for its whole lifetime.
    this.stateHandleProvider = stateHandleProvider;
    this.getMapDataUseCaseProvider = getMapDataUseCaseProvider;
    this.getNearByScootersUseCaseProvider = getNearByScootersUseCaseProvider;
    this.getScootersPinCardUseCaseProvider = getScootersPinCardUseCaseProvider;
    this.getDigitalServicesUseCaseProvider = getDigitalServicesUseCaseProvider;
    this.activateScooterUseCaseProvider = activateScooterUseCaseProvider;
    this.getTerminatedServicesCountUseCaseProvider = getTerminatedServicesCountUseCaseProvider;
    this.getScooterHistoryUseCaseProvider = getScooterHistoryUseCaseProvider;
    this.terminateScooterUseCaseProvider = terminateScooterUseCaseProvider;
    this.terminateCachedScooterUseCaseProvider = terminateCachedScooterUseCaseProvider;
    this.getActiveScooterServiceUseCaseProvider = getActiveScooterServiceUseCaseProvider;
    this.getActiveScooterUpdatesUseCaseProvider = getActiveScooterUpdatesUseCaseProvider;
    this.isLocationEnabledUseCaseProvider = isLocationEnabledUseCaseProvider;
  }

  @Override
  public MapViewModel get() {
    // Every provider is asked again on each call. A provider with no scope gives this view model a
    // new dependency, while a scoped one returns its shared instance. The thirteen values are
    // passed by position, so the order here must match newInstance and the MapViewModel
    // constructor.
    return newInstance(stateHandleProvider.get(), getMapDataUseCaseProvider.get(), getNearByScootersUseCaseProvider.get(), getScootersPinCardUseCaseProvider.get(), getDigitalServicesUseCaseProvider.get(), activateScooterUseCaseProvider.get(), getTerminatedServicesCountUseCaseProvider.get(), getScooterHistoryUseCaseProvider.get(), terminateScooterUseCaseProvider.get(), terminateCachedScooterUseCaseProvider.get(), getActiveScooterServiceUseCaseProvider.get(), getActiveScooterUpdatesUseCaseProvider.get(), isLocationEnabledUseCaseProvider.get());
  }

  public static MapViewModel_Factory create(Provider<SavedStateHandle> stateHandleProvider,
      Provider<GetMapDataUseCase> getMapDataUseCaseProvider,
      Provider<GetNearByScootersUseCase> getNearByScootersUseCaseProvider,
      Provider<GetScootersPinCardUseCase> getScootersPinCardUseCaseProvider,
      Provider<GetDigitalServicesUseCase> getDigitalServicesUseCaseProvider,
      Provider<ActivateScooterUseCase> activateScooterUseCaseProvider,
      Provider<GetTerminatedServicesCountUseCase> getTerminatedServicesCountUseCaseProvider,
      Provider<GetScooterHistoryUseCase> getScooterHistoryUseCaseProvider,
      Provider<TerminateScooterUseCase> terminateScooterUseCaseProvider,
      Provider<TerminateCachedScooterUseCase> terminateCachedScooterUseCaseProvider,
      Provider<GetActiveScooterServiceUseCase> getActiveScooterServiceUseCaseProvider,
      Provider<GetActiveScooterUpdatesUseCase> getActiveScooterUpdatesUseCaseProvider,
      Provider<IsLocationEnabledUseCase> isLocationEnabledUseCaseProvider) {
    // Equivalent to calling the constructor. A new MapViewModel dependency must be added in the
    // same position here, in the constructor, the fields, get and newInstance.
    return new MapViewModel_Factory(stateHandleProvider, getMapDataUseCaseProvider, getNearByScootersUseCaseProvider, getScootersPinCardUseCaseProvider, getDigitalServicesUseCaseProvider, activateScooterUseCaseProvider, getTerminatedServicesCountUseCaseProvider, getScooterHistoryUseCaseProvider, terminateScooterUseCaseProvider, terminateCachedScooterUseCaseProvider, getActiveScooterServiceUseCaseProvider, getActiveScooterUpdatesUseCaseProvider, isLocationEnabledUseCaseProvider);
  }

  /**
   * Builds the view model from values that are already resolved, with no providers involved. The
   * parameters follow the MapViewModel constructor's order exactly.
   */
  public static MapViewModel newInstance(SavedStateHandle stateHandle,
      GetMapDataUseCase getMapDataUseCase, GetNearByScootersUseCase getNearByScootersUseCase,
      GetScootersPinCardUseCase getScootersPinCardUseCase,
      GetDigitalServicesUseCase getDigitalServicesUseCase,
      ActivateScooterUseCase activateScooterUseCase,
      GetTerminatedServicesCountUseCase getTerminatedServicesCountUseCase,
      GetScooterHistoryUseCase getScooterHistoryUseCase,
      TerminateScooterUseCase terminateScooterUseCase,
      TerminateCachedScooterUseCase terminateCachedScooterUseCase,
      GetActiveScooterServiceUseCase getActiveScooterServiceUseCase,
      GetActiveScooterUpdatesUseCase getActiveScooterUpdatesUseCase,
      IsLocationEnabledUseCase isLocationEnabledUseCase) {
    return new MapViewModel(stateHandle, getMapDataUseCase, getNearByScootersUseCase, getScootersPinCardUseCase, getDigitalServicesUseCase, activateScooterUseCase, getTerminatedServicesCountUseCase, getScooterHistoryUseCase, terminateScooterUseCase, terminateCachedScooterUseCase, getActiveScooterServiceUseCase, getActiveScooterUpdatesUseCase, isLocationEnabledUseCase);
  }
}
