/*
 * Holds the map screen state in one MutableStateFlow of MapUiState. updateState replaces that
 * value whole. The package's collectors and handlers read currentState, build a changed copy and
 * pass it to updateState. On construction the view model launches three coroutines: one clears the
 * parking prediction filter, one collects map data and one collects map filters. Each debounced
 * filter value decides whether to restart the filtered-features job, and that job runs the
 * features and predictions query again on each prediction filter emission. Feature detail, speed
 * camera and nearby scooter requests each launch their own flow, which sets a loading, error or
 * data state.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterServiceModel
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalizeAll
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.multiservices.domain.cooltra.usecase.GetNearByScootersUseCase
import com.dorsafen.talrezo.multiservices.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapboxFeatureDetailUseCase
import com.dorsafen.talrezo.multiservices.domain.mapbox.usecase.GetMapboxFilteredFeaturesUseCase
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterModel
import com.dorsafen.talrezo.multiservices.domain.mapfilters.usecase.GetMapFiltersUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.ClearParkingPredictionFilterUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.multiservices.domain.parking.usecase.GetParkingPredictionsUseCase
import com.dorsafen.talrezo.multiservices.domain.resources.usecase.GetParkingHelperResourcesUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingMapAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.PredictionUiMapper
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Day, month, hour and minute patterns for prediction date tags; the simplified pattern uses a
 * numeric month instead of a month name.
 */
private const val PREDICTION_TIME_TAG_FORMAT = "dd MMM - HH:mm"
private const val PREDICTION_TIME_SIMPLIFIED_TAG_FORMAT = "dd/MM - HH:mm"

/**
 * Filter location with services
 *
 * @return List of map service filter model
 */
internal fun List<MapFilterServiceModel>.filterLocationsOnly(): List<MapFilterServiceModel> = this.filter {
    // Keeps every service except the one with the COOLTRA id, so only location services decide
    // whether filtered features are fetched.
    it.id != DigitalServiceType.COOLTRA.id // Remove cooltra filter
}

/**
 * Find cooltra service from the list
 *
 * @return MapFilterServiceModel, that represents the output model
 */
internal fun List<MapFilterServiceModel>.findCooltraService(): MapFilterServiceModel? {
    // Returns the first service with the COOLTRA id, or null if there is none;
    // checkForEnabledFilters treats null as not toggled.
    return this.find {
        it.id == DigitalServiceType.COOLTRA.id
    }
}

/**
 * Hilt injects the constructor. context, the two use cases, currentState and updateState are
 * internal so the collector classes in this package can use them.
 */
@HiltViewModel
class MapViewModel @Inject constructor(
    @ApplicationContext internal val context: Context,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getMapFiltersUseCase: GetMapFiltersUseCase,
    internal val getMapboxFilteredFeaturesUseCase: GetMapboxFilteredFeaturesUseCase,
    private val getMapboxFeatureDetailUseCase: GetMapboxFeatureDetailUseCase,
    private val getServiceTypeInformationUseCase: GetServiceTypeInformationUseCase,
    private val getMapDataUseCase: GetMapDataUseCase,
    private val getNearByScootersUseCase: GetNearByScootersUseCase,
    internal val getParkingPredictionsUseCase: GetParkingPredictionsUseCase,
    private val getParkingPredictionFilterUseCase: GetParkingPredictionFilterUseCase,
    private val getParkingHelperResourcesUseCase: GetParkingHelperResourcesUseCase,
    private val clearParkingPredictionFilterUseCase: ClearParkingPredictionFilterUseCase,
    private val predictionUiMapper: PredictionUiMapper,
    private val analyticsMapper: ParkingMapAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager,
): ViewModel() {

    // region UI State

    private val _mapUiStateFlow = MutableStateFlow<MapUiState>(MapUiState.Data())
    /**
     * Read-only view of the state for the UI; it starts as MapUiState.Data() until the first
     * update.
     */
    val mapUiState = _mapUiStateFlow.asStateFlow()

    /**
     * Latest state snapshot; callers build a new state from it and hand the result to updateState.
     */
    internal val currentState: MapUiState
        get() = _mapUiStateFlow.value

    internal fun updateState(state: MapUiState) {
        // The lambda ignores the previous value, so the given state replaces it completely.
        _mapUiStateFlow.update { state }
    }

    // endregion

    // region Initialization

    init {
        // Each call launches its own coroutine in viewModelScope, so this order fixes only the
        // launch order, not which one finishes first.
        clearParkingPredictionFilter()
        loadMapData()
        initialize()
    }

    private fun loadMapData() {
        viewModelScope.launch {
            // Collects for the life of viewModelScope; MapDataCollector stores each emission as
            // the state's mapbox data.
            getMapDataUseCase.execute()
                .collect(MapDataCollector(this@MapViewModel))
        }
    }

    private fun initialize() {
        viewModelScope.launch {
            // Errors are logged and end the flow. With the 100 ms debounce, values that arrive
            // less than 100 ms apart collapse to the last one, and only that value reaches
            // checkForEnabledFilters.
            getMapFiltersUseCase.execute(CacheMode.CACHE_MODE)
                .catch { InitializeFiltersOnCatch()(it) }
                .debounce(MAP_FILTERS_DEBOUNCE)
                .collect(InitializeFiltersCollector(this@MapViewModel))
        }
    }

    /**
     * Flattens the services of all categories, then treats location services and the cooltra
     * service separately. Example: parking is off and cooltra is on. hasAnyFilterToggled is false,
     * so the else branch clears features and scooters but still records isCooltraFilterEnabled as
     * true.
     */
    internal fun checkForEnabledFilters(mapFilter: MapFilterModel) {
        val mapFilterServices = mapFilter.categories.flatMap { it.services }
        val locationsFilters = mapFilterServices.filterLocationsOnly()
        val cooltraService = mapFilterServices.findCooltraService()

        val hasAnyFilterToggled = locationsFilters.any { it.isToggled }
        val hasCooltraFilterToggled = cooltraService?.isToggled ?: false

        // Only location toggles decide whether features are fetched; the cooltra flag is passed
        // along to control scooter handling.
        if (hasAnyFilterToggled) {
            getMapBoxFilteredFeatures(
                isCooltraFilterEnabled = hasCooltraFilterToggled,
            )
        } else {
            println("Ignoring MapBox filtered features request since all filters are disabled.")
            // Resets features, predictions, the tooltip, filter dates and scooter locations and
            // bounds in one state update.
            updateState(
                currentState.update(
                    features = emptyList(),
                    onStreetPredictions = null,
                    isCooltraFilterEnabled = hasCooltraFilterToggled,
                    isEligibleForPredictions = false,
                    showPredictionToolTip = false,
                    predictionsFilterDates = null
                ).setScooterLocations(emptyList(), null)
            )
        }
    }

    /**
     * The running collection of the prediction filter; each call to getMapBoxFilteredFeatures
     * replaces it.
     */
    private var mapBoxFilteredFeaturesJob: Job? = null

    private fun getMapBoxFilteredFeatures(
        isCooltraFilterEnabled: Boolean
    ) {
        // Cancels the previous collection first, so only one prediction-filter collector with the
        // latest cooltra flag keeps updating the state.
        mapBoxFilteredFeaturesJob?.cancel()
        mapBoxFilteredFeaturesJob = viewModelScope.launch {
            // Each emission of the prediction filter reruns the features and predictions query
            // through MapBoxFilteredFeaturesCollector.
            getParkingPredictionFilterUseCase.execute()
                .filterNotNull()
                .collect(MapBoxFilteredFeaturesCollector(this@MapViewModel, isCooltraFilterEnabled))
        }
    }

    /**
     * A null Date gives null. Otherwise the epoch millis are formatted in UTC with the pattern,
     * capitalized, and every '.' is removed.
     */
    internal fun Date?.formatPredictionsFilterDate(pattern: String): String? {
        return this?.let { date ->
            dateTimeFormatter.formatDate(
                date = date.time,
                format = pattern,
                timezone = timezoneUtc
            ).capitalizeAll().replace(".", "")
        }
    }

    // endregion

    // region Feature Detail

    fun getFeatureDetail(locationId: String, serviceTypeId: Int) {
        viewModelScope.launch {
            // combine waits for both sources to emit once before it calls combineFeatureDetail,
            // and then emits again whenever either source emits. The service type lookup uses
            // CACHE_FIRST_MODE.
            combine(
                getServiceTypeInformationUseCase.execute(CacheMode.CACHE_FIRST_MODE, serviceTypeId),
                getMapboxFeatureDetailUseCase.execute(locationId),
                ::combineFeatureDetail
            )
                // The loading flag is set before either source is subscribed. On failure, the
                // selection is dropped and the loading error is shown.
                .onStart { setFeatureDetailLoading() }
                .catch { setFeatureDetailLoadingError() }
                .collect(FeatureDetailCollector(this@MapViewModel))
        }
    }

    fun getSpeedCameraDetail(locationId: String) {
        viewModelScope.launch {
            // Uses one source only: the loading state is set before subscription, a failure sets
            // the feature loading error, and each detail goes to SpeedCameraDetailCollector.
            getMapboxFeatureDetailUseCase.execute(locationId)
                .onStart { SpeedCameraDetailOnStart(this@MapViewModel)() }
                .catch { SpeedCameraDetailOnCatch(this@MapViewModel)() }
                .collect(SpeedCameraDetailCollector(this@MapViewModel))
        }
    }

    /**
     * Three checks run in order. Example: cooltra is enabled and the point lies inside the stored
     * bounds, so nothing is requested whatever shouldRequest says. Outside the bounds, or with no
     * bounds, a request is made only if shouldRequest is true.
     */
    fun tryRequestNearByScooters(
        shouldRequest: Boolean,
        coordinates: Point,
        visibleRadius: Double
    ) {
        if (!currentState.isCooltraFilterEnabled()) {
            // if cooltra filter is not enabled, we return early
            return
        }

        val nearByBounds = currentState.getNearByBounds()
        if (nearByBounds != null && nearByBounds.contains(coordinates, false)) {
            // if coordinates are inside near by bounds, we return early
            return
        }

        if (shouldRequest) {
            viewModelScope.launch {
                // A successful result stores new scooter locations and bounds, and those bounds
                // become the next nearByBounds check. A failure shows the snackbar error.
                getNearByScootersUseCase.execute(
                    latitude = coordinates.latitude(),
                    longitude = coordinates.longitude(),
                    radius = visibleRadius,
                )
                    .catch { TryRequestNearByScootersOnCatch(this@MapViewModel)() }
                    .collect(NearByScootersCollector(this@MapViewModel))
            }
        }
    }

    // endregion

    // region Predictions

    fun findPrediction(prediction: PredictionModel?) {
        viewModelScope.launch {
            // A null prediction clears the current prediction's date and resets its type.
            updatePredictionState(prediction)
        }
    }

    /**
     * Runs once from init and can also be called by the UI; launching makes it return before the
     * clear finishes.
     */
    fun clearParkingPredictionFilter() {
        viewModelScope.launch {
            clearParkingPredictionFilterUseCase.execute()
                .firstOrNull() // only the first emitted value is needed
        }
    }

    // endregion

    // region Prediction Details

    fun openOnStreetPredictionDetails() {
        // The click is logged before the details state is opened.
        logPredictionToolTipClickEvent()

        // lastUpdated comes from the schedule of the current prediction. The covered zone in
        // meters comes from the resources use case, which is read without suspending.
        updateState(currentState.openOnStreetPredictionDetails(
            lastUpdated = predictionUiMapper.mapLastUpdatedInMinutes(currentState.getCurrentPrediction().schedule),
            predictionZoneCoveredInMeters = getParkingHelperResourcesUseCase.execute().zoneCoveredInMeters
        ))
    }

    fun closeOnStreetPredictionDetails() {
        updateState(currentState.closeOnStreetPredictionDetails())
    }

    private fun logPredictionToolTipClickEvent() {
        // Empty clickLabel and itemValue are sent because this event has no label or value.
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                clickLabel = "",
                itemValue = "",
            )
        )
    }

    fun logSeeRouteClickEvent() {
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                clickLabel = ANALYTICS_SEE_ROUTE_ITEM_NAME,
                itemValue = analyticsMapper.seeRouteLabel,
            )
        )
    }

    fun logStartTripClickEvent() {
        // Unlike the see-route event, this event reports the bottom-sheet page and the start-trip
        // label.
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN_BOTTOM_SHEET,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                clickLabel = ANALYTICS_START_TRIP_ITEM_NAME,
                itemValue = analyticsMapper.startTripLabel,
            )
        )
    }

    // endregion

    // region Filters Search

    fun logFiltersClickEvent() {
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.NEAR_ME,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_FILTER_ICON_ITEM_NAME,
                clickLabel = "",
                itemValue = "",
            )
        )
    }

    // endregion

    companion object {
        /**
         * Debounce window in milliseconds for map filter emissions in initialize.
         */
        private const val MAP_FILTERS_DEBOUNCE = 100L

        /**
         * Item names and click labels sent with the analytics click events above.
         */
        private const val ANALYTICS_FILTER_ICON_ITEM_NAME = "filter_icon"
        private const val ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME = "parking_helper_bottom_sheet"
        private const val ANALYTICS_SEE_ROUTE_ITEM_NAME = "see_route_button"
        private const val ANALYTICS_START_TRIP_ITEM_NAME = "start_trip_button"
    }
}
