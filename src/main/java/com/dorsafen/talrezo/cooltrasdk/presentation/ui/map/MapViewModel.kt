/*
 * Runs the map screen for scooter trips. All screen data lives in one MapUiState inside a
 * StateFlow, and each action reads currentState, derives a new state through MapUiState methods
 * and stores it with updateState. Longer work runs as coroutines in viewModelScope: a use-case
 * flow is guarded by a catch handler and collected by a collector class that receives this view
 * model. The observer started in init follows active-scooter updates for the model's whole life.
 * Two polling paths cover trip state: activeServicePolling after a fixed delay, and
 * transactionsPolling until history shows the active step.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.restoreNavigationSpaceCharacter
import com.dorsafen.commons.core.kotlin.flow.retryUntil
import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.location.usecase.IsLocationEnabledUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeBoundsModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.ActivateScooterUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterServiceUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetActiveScooterUpdatesUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetNearByScootersUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetScootersPinCardUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.GetTerminatedServicesCountUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateCachedScooterUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.map.usecase.TerminateScooterUseCase
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.mapbox.geojson.Point
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Most members are internal so that the handler and collector classes, which are given this
 * instance, can reach the state, the flags and a few of the use cases.
 */
internal class MapViewModel @Inject constructor(
    internal val stateHandle: SavedStateHandle,
    private val getMapDataUseCase: GetMapDataUseCase,
    private val getNearByScootersUseCase: GetNearByScootersUseCase,
    internal val getScootersPinCardUseCase: GetScootersPinCardUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val activateScooterUseCase: ActivateScooterUseCase,
    private val getTerminatedServicesCountUseCase: GetTerminatedServicesCountUseCase,
    private val getScooterHistoryUseCase: GetScooterHistoryUseCase,
    private val terminateScooterUseCase: TerminateScooterUseCase,
    internal val terminateCachedScooterUseCase: TerminateCachedScooterUseCase,
    private val getActiveScooterServiceUseCase: GetActiveScooterServiceUseCase,
    private val getActiveScooterUpdatesUseCase: GetActiveScooterUpdatesUseCase,
    private val isLocationEnabledUseCase: IsLocationEnabledUseCase
) : ViewModel() {

    internal var isActivation = false
    /**
     * Read by activeServicePolling only after its initial delay ends, so a value set during that
     * wait still reaches the request.
     */
    internal var isRetry = false
    /**
     * Holds the coroutine most recently started by activeServicePolling; each call overwrites the
     * reference.
     */
    internal var sseFallbackJob: Job? = null

    /**
     * Starts as an empty MapUiState.Data(), so collectors get a value before any load finishes.
     */
    private val _mapUiState: MutableStateFlow<MapUiState> = MutableStateFlow(MapUiState.Data())
    val mapUiState: StateFlow<MapUiState>
        get() = _mapUiState.asStateFlow()

    /**
     * A snapshot read; methods below take it once and pass the derived state straight to
     * updateState.
     */
    internal val currentState: MapUiState get() = _mapUiState.value

    /**
     * Swaps in the whole given state; the lambda ignores the value it receives, so any change made
     * between a caller's currentState read and this call is replaced.
     */
    internal fun updateState(state: MapUiState) {
        _mapUiState.update { state }
    }

    init {
        // Started in init so active-scooter updates are observed before the screen calls any other
        // method.
        registerScooterStatusObserver()
    }

    fun loadMap(shouldValidateProximity: Boolean, proximityRadius: Long) {
        viewModelScope.launch {
            // combine emits only after all three flows have emitted once, then again on each new
            // value, pairing it with the latest of the others. Digital services come from cache
            // only. The catch handler covers only upstream errors, not failures inside
            // LoadMapCollector.
            combine(
                getMapDataUseCase.execute(),
                getDigitalServicesUseCase.execute(CacheMode.CACHE_ONLY_MODE),
                getTerminatedServicesCountUseCase.execute(),
                LoadMapCombiner()
            ).catch(LoadMapErrorHandler(this@MapViewModel))
                .collect(
                    LoadMapCollector(
                        model = this@MapViewModel,
                        shouldValidateProximity = shouldValidateProximity,
                        proximityRadius = proximityRadius
                    )
                )
        }
    }

    fun tryRequestNearbyScooters(
        coordinates: Point,
        visibleRadius: Double,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ) {
        val nearMeBounds = currentState.nearMeBounds
        // A request is made unless saved bounds exist and contain the point. For example, with
        // nearMeBounds null the check is null != true, which is true, so scooters are fetched.
        // Bounds that return false also trigger a fetch, and bounds that return true skip it.
        val shouldRequestScooters = nearMeBounds?.contains(coordinates, false) != true

        if (shouldRequestScooters) {
            viewModelScope.launch {
                getNearByScootersUseCase.execute(
                    latitude = coordinates.latitude(),
                    longitude = coordinates.longitude(),
                    radius = visibleRadius
                )
                    .catch { with(NearbyScootersErrorHandler(this@MapViewModel)) { invoke(it) } }
                    .collect(
                        NearbyScootersCollector(
                            viewModel = this@MapViewModel,
                            coordinates = coordinates,
                            shouldValidateProximity = shouldValidateProximity,
                            proximityRadius = proximityRadius

                        )
                    )
            }
        }
    }

    /**
     * Splits on the raw offers string: null or "" just stores the locations and bounds, and
     * anything else starts a preload. nearMeBounds is used only in the first branch.
     */
    internal fun tryPreloadScooter(
        coordinates: Point,
        offers: String?,
        locations: List<LocationModel>,
        nearMeBounds: NearMeBoundsModel?,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ) {
        if (offers.isNullOrEmpty()) {
            updateState(
                currentState.setScooterLocations(
                    locations = locations,
                    nearMeBounds = nearMeBounds
                )
            )
        } else {
            preloadScooter(
                coordinates = coordinates,
                offers = offers,
                locations = locations,
                shouldValidateProximity = shouldValidateProximity,
                proximityRadius = proximityRadius
            )
        }
    }

    private fun preloadScooter(
        coordinates: Point,
        offers: String?,
        locations: List<LocationModel>,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ) {
        // Locations are stored before the active-trip check, so they stay in state even when the
        // max-trips dialog is shown instead.
        updateState(
            currentState.setPreloadedData(
                locations = locations
            )
        )

        if (!currentState.isScooterActive) {
            // The TypeToken keeps the List<Offers> element type for Gson. The string has
            // restoreNavigationSpaceCharacter applied before parsing.
            val offersType = object : TypeToken<List<Offers>>() {}.type
            val offersList = GsonBuilder().create().fromJson<List<Offers>>(
                offers?.restoreNavigationSpaceCharacter(),
                offersType
            )

            getScooters(
                coordinates = coordinates,
                offers = offersList,
                shouldValidateProximity = shouldValidateProximity,
                proximityRadius = proximityRadius
            )
        } else {
            // An active scooter blocks a second trip, so the dialog replaces the scooter request.
            updateState(
                currentState.setMaxTripsReachedDialog()
            )
        }
    }

    /**
     * Follows the same rule as preloadScooter but takes offers that are already parsed, and leaves
     * the stored locations unchanged.
     */
    fun loadScooters(
        offers: List<Offers>?,
        coordinates: Point,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ) {
        if (!currentState.isScooterActive) {
            getScooters(
                coordinates = coordinates,
                offers = offers,
                shouldValidateProximity = shouldValidateProximity,
                proximityRadius = proximityRadius
            )
        } else {
            updateState(
                currentState.setMaxTripsReachedDialog()
            )
        }
    }

    private fun getScooters(
        coordinates: Point, offers: List<Offers>?,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ) {
        // The coroutine body is the GetScootersBlock object itself, built with this model and the
        // request inputs.
        viewModelScope.launch(
            block = GetScootersBlock(
                offers = offers,
                model = this,
                coordinates = coordinates,
                shouldValidateProximity = shouldValidateProximity,
                proximityRadius = proximityRadius
            )
        )
    }

    fun checkServiceStatus(scooterUiModel: ScooterUiModel? = null, mapAction: MapAction) {
        viewModelScope.launch {
            // scooterUiModel defaults to null; both values go to setUpsellData unchanged.
            updateState(currentState.setUpsellData(scooterUiModel, mapAction))
        }
    }

    internal fun getActiveScooter(
        availableProfileModel: AvailableProfileModel?,
        isSync: Boolean = false
    ) {
        // A missing profile or profileId makes this a no-op. Unlike activeServicePolling, this
        // call passes two false flags and CACHE_FIRST_MODE, and isSync goes only to the collector.
        availableProfileModel?.profileId?.let { profileId ->
            viewModelScope.launch {
                getActiveScooterServiceUseCase.execute(
                    false,
                    false,
                    profileId,
                    CacheMode.CACHE_FIRST_MODE
                )
                    .getActiveScooterCatchAndEmit(null)
                    .collect(GetActiveScooterCollector(isSync, this@MapViewModel, profileId))
            }
        }
    }

    fun activateScooter() {
        // All three inputs are captured before launch, so state changes during the request do not
        // alter what is sent.
        val availableProfile = currentState.availableProfile
        val selectedScooter = currentState.selectedScooter
        val selectedService = currentState.selectedScooter?.service

        if (availableProfile != null && selectedScooter != null && selectedService != null) {
            viewModelScope.launch {
                // onStart sits upstream of catch, so a failure in activateScooterOnStart also
                // reaches activateScooterError.
                activateScooterUseCase.execute(
                    profile = availableProfile,
                    locationId = selectedScooter.locationId,
                    offerId = selectedScooter.offerId,
                    serviceModel = selectedService,
                )
                    .onStart { activateScooterOnStart() }
                    .catch { activateScooterError(it) }
                    .collect(ActivateScooterCollector(this@MapViewModel, selectedScooter, availableProfile))
            }
        } else {
            // With any input missing, no request is made and the state shows
            // CANT_START_TRIP_ERROR.
            updateState(
                currentState.setLoadingActivateScooterError(
                    mapErrorType = MapErrorType.CANT_START_TRIP_ERROR
                )
            )
        }
    }

    fun terminateScooter(isTryAgain: Boolean, mapDialogType: MapDialogType) {
        val activityStepId = currentState.activeScooterInfo?.activityStepId
        val availableProfile = currentState.availableProfile

        // Without an active activity step or a profile nothing happens, and unlike activateScooter
        // no error state is set. isTryAgain and mapDialogType only go on to the collector.
        if (activityStepId != null && availableProfile != null) {
            viewModelScope.launch {
                terminateScooterUseCase.execute(activityStepId, availableProfile.profileId)
                    .onStart { onTerminateScooterStart() }
                    .catch { onTerminateScooterError(it) }
                    .collect(
                        TerminateScooterRetryCollector(
                            this@MapViewModel,
                            isTryAgain,
                            mapDialogType,
                            availableProfile
                        )
                    )
            }
        }
    }

    internal fun transactionsPolling(availableProfileModel: AvailableProfileModel) {
        viewModelScope.launch {
            // The step id is read inside the coroutine; with no active step the coroutine ends
            // without a request. The history call keeps terminated-activity cache entries.
            currentState.activeScooterInfo?.activityStepId?.let { stepId ->
                getScooterHistoryUseCase.execute(
                    profileId = availableProfileModel.profileId,
                    shouldClearTerminatedActivitiesCache = false
                )
                    .retryUntil(
                        retries = POLLING_MAX_TRIES,
                        delay = SSE_FALLBACK_RETRY_TIME.seconds
                    ) {
                        // This predicate is true whenever the history summary is missing or points
                        // to a different step than the active one. Tries are capped at
                        // POLLING_MAX_TRIES (4), 3 s apart.
                        !hasTransaction(it, stepId)
                    }
                    .flatMapMerge { terminateCachedScooter(it, stepId) }
                    .collect(TripEndCollector(this@MapViewModel))
            }
        }
    }

    internal fun activeServicePolling(profile: AvailableProfileModel) {
        sseFallbackJob = viewModelScope.launch {
            // The fallback waits SSE_FALLBACK_TIME (7 s) before the first API request, then
            // retryUntil allows up to POLLING_MAX_TRIES (4) attempts spaced
            // SSE_FALLBACK_RETRY_TIME (3 s) apart. isRetry is read only after the delay ends, not
            // when this method is called.
            delay(SSE_FALLBACK_TIME.seconds)
            // catch sits before retryUntil, so errors from the request or from
            // activeServicePollingOnStart are handled there, and activeServicePollingPredicate
            // decides whether another attempt is made.
            getActiveScooterServiceUseCase.execute(
                isSseFallback = true,
                isRetry = isRetry,
                profileId = profile.profileId
            )
                .onStart { activeServicePollingOnStart() }
                .catch { activeServicePollingError(it) }
                .retryUntil(
                    retries = POLLING_MAX_TRIES,
                    delay = SSE_FALLBACK_RETRY_TIME.seconds,
                    predicate = ::activeServicePollingPredicate
                )
                .collect(ActiveServicePollingCollector(this@MapViewModel, profile))
        }
    }

    // ACTIVE SCOOTER STATUS OBSERVER
    private fun registerScooterStatusObserver() {
        viewModelScope.launch {
            // ActiveScooterFilterFlow wraps the update stream with this model before the error
            // handler. Because catch is placed before flatMapMerge, failures inside
            // mapActiveScooterStatus or the collector are not handled by
            // ScooterStatusErrorHandler.
            ActiveScooterFilterFlow(getActiveScooterUpdatesUseCase.execute(), this@MapViewModel)
                .catch(ScooterStatusErrorHandler(this@MapViewModel))
                .flatMapMerge { mapActiveScooterStatus(it) }
                .collect(ActiveScooterStatusCollector(this@MapViewModel))
        }
    }

    fun allowCenterOnMyLocation() {
        updateState(currentState.allowCenterOnMyLocation())
    }

    fun checkLocationEnabled() {
        // The result is handed to CheckLocationEnabledCollector, which gets this model.
        viewModelScope.launch {
            isLocationEnabledUseCase.execute()
                .collect(CheckLocationEnabledCollector(this@MapViewModel))
        }
    }

    /**
     * Like the reset and dialog methods below, this runs synchronously on the caller's thread and
     * replaces the state with the value MapUiState derives.
     */
    fun resetUpsell() {
        updateState(currentState.resetUpsell())
    }

    fun resetError() {
        updateState(currentState.resetErrors())
    }

    fun resetReview() {
        updateState(currentState.resetReview())
    }

    fun showTerminateDialog() {
        updateState(currentState.setTerminateDialog())
    }

    fun showPermissionDeniedOrLocationDisabledDialog() {
        updateState(currentState.setPermissionDialog())
    }

    fun dismissDialog() {
        updateState(currentState.dismissDialog())
    }

    /**
     * The time constants are plain seconds; the call sites turn them into Duration values with
     * .seconds.
     */
    companion object {
        private const val DEFAULT_VISIBLE_RADIUS = 107.0
        private const val POLLING_MAX_TRIES = 4
        private const val SSE_FALLBACK_RETRY_TIME = 3
        private const val SSE_FALLBACK_TIME = 7
    }
}
