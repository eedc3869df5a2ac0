/*
 * Drives the electric charging map screen. It combines map data, terminated charging services and
 * map features into a MapUiState held in a single StateFlow, and can open a station passed in
 * through the saved state. A station's details load in two steps: first from the cached location
 * and favorites, then from the station use case. Every state change goes through updateState, with
 * a value derived from currentState by the state extension functions. Favorites are observed for
 * the whole view model lifetime, and each user action sends a string analytics event plus a
 * structured one.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.kotlin.common.restoreNavigationSpaceCharacter
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.MapName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.other.FilterType
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEvent
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.domain.activecharging.usecase.GetTerminatedChargingServicesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.usecase.GetChargingStationUseCase
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetCachedLocationByIdUseCase
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.echargingsdk.domain.map.usecase.GetMapboxFeaturesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricFavoritesPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.GetElectricPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricFavoritesPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase.UpdateElectricMapFilterPreferencesUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.extension.removeFeatureArgument
import com.dorsafen.talrezo.echargingsdk.presentation.ui.analytics.mapper.MapAnalyticsEventMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.PinCardUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.extension.addFavorite
import com.dorsafen.talrezo.echargingsdk.presentation.ui.extension.hasFavorite
import com.dorsafen.talrezo.echargingsdk.presentation.ui.extension.removeFavorite
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.MapUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.allowCenterOnMyLocation
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.clearStation
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.getFavorites
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setFavoriteUpdated
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setGenericError
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setLoadingMap
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setLoadingMapError
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setLoadingStation
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setLoadingStationError
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setMapData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setPreloadedMapData
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setStation
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setUpdateFavoriteError
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.setUpdatingFavorite
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.showOnlyFavorites
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.getStationUiModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state.tryUpdateStationFavoriteState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getCoordinates
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getLocationId
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getOffers
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Construction immediately starts observing favorites and loading the map, so the use-case flows
 * begin when the view model is created, not when mapUiState is first collected.
 */
@HiltViewModel
internal class MapViewModel @Inject constructor(
    // region injected parameters
    private val mainDispatcher: CoroutineDispatcher,
    internal val stateHandle: SavedStateHandle,
    internal val pinCardUiMapper: PinCardUiMapper,
    // endregion
    // region use cases
    private val getMapDataUseCase: GetMapDataUseCase,
    private val getMapboxFeaturesUseCase: GetMapboxFeaturesUseCase,
    private val getCachedLocationByIdUseCase: GetCachedLocationByIdUseCase,
    internal val getChargingStationUseCase: GetChargingStationUseCase,
    private val getElectricPreferencesUseCase: GetElectricPreferencesUseCase,
    private val getElectricFavoritesPreferencesUseCase: GetElectricFavoritesPreferencesUseCase,
    private val getTerminatedChargingServicesUseCase: GetTerminatedChargingServicesUseCase,
    internal val updateElectricFavoritesPreferencesUseCase: UpdateElectricFavoritesPreferencesUseCase,
    private val updateElectricMapFilterPreferencesUseCase: UpdateElectricMapFilterPreferencesUseCase,
    // endregion
    // region analytics
    private val analyticsMapper: MapAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
    // endregion
) : ViewModel() {

    /**
     * Starts as an empty Data state so the screen has a value before any flow emits; all writes go
     * through updateState.
     */
    private val _mapUiState: MutableStateFlow<MapUiState> =
        MutableStateFlow(MapUiState.Data())
    /**
     * Read-only view for the UI, backed by the same mutable flow that updateState writes.
     */
    val mapUiState: StateFlow<MapUiState> get() = _mapUiState.asStateFlow()

    /**
     * Snapshot of the latest state. Every mutation in this class reads it, applies one state
     * extension and writes the result back, so the value is only as current as the moment it is
     * read.
     */
    internal val currentState get() = _mapUiState.value

    /**
     * observeFavorites is launched before loadFeatures, and loadFeatures sends the access-map
     * analytics synchronously before its own coroutine starts.
     */
    init {
        observeFavorites()
        loadFeatures()
    }

    /**
     * Replaces the whole state with the given value, regardless of what the flow held at that
     * moment; callers pass a value already derived from currentState.
     */
    internal fun updateState(state: MapUiState) {
        _mapUiState.update { state }
    }

    /**
     * Keeps the favorite marker of a shown station in step with the stored preferences for as long
     * as the view model lives.
     */
    private fun observeFavorites() {
        viewModelScope.launch {
            // A failure is only logged and the collection then ends, so no later preference change
            // is applied.
            getElectricPreferencesUseCase
                .execute()
                .catch { Timber.e("Error on loading electric preferences : $it") }
                .collect {
                    // When preferences carry no favorites model or no services list, the emission
                    // is skipped and the state is left unchanged.
                    it.electricFavoritesPreferenceModel?.services?.let { favorites ->
                        updateState(currentState.tryUpdateStationFavoriteState(favorites))
                    }
                }
        }
    }

    private fun loadFeatures() {
        // Access analytics is sent once per view model creation, not once per map emission.
        logAccessMap()
        viewModelScope.launch {
            // combine emits only after all three flows have emitted at least once. After that it
            // emits whenever any one of them emits, each time with the latest value of the other
            // two.
            combine(
                getMapDataUseCase.execute(),
                getTerminatedChargingServicesUseCase.execute(),
                getMapboxFeaturesUseCase.execute()
            ) { mapData, terminatedServices, featuresResultModel ->
                Triple(mapData, terminatedServices, featuresResultModel)
            }
                .catch {
                    // Any failure in the three sources sets the map error state and ends the flow,
                    // so the map is not reloaded afterwards.
                    updateState(currentState.setLoadingMapError())
                }
                .onStart {
                    // Runs before upstream collection starts, so the loading state is set before
                    // the first combined value arrives.
                    updateState(currentState.setLoadingMap())
                }
                .collect { (mapData, terminatedServices, featuresResultModel) ->
                    val featureJson = stateHandle.removeFeatureArgument()?.restoreNavigationSpaceCharacter()
                    // The saved-state feature argument is read on every combined emission, so
                    // whether a later emission still opens a station depends on what
                    // removeFeatureArgument leaves in the saved state. The JSON string has its
                    // navigation space characters restored before being parsed into a Feature, and
                    // only the count of terminated services is passed on.
                    tryPreloadStation(
                        mapData,
                        featureJson?.let(Feature::fromJson),
                        terminatedServices.size,
                        featuresResultModel.locations,
                        featuresResultModel.onlyFavorites
                    )
                }
        }
    }

    /**
     * Chooses between a plain map and a map that starts with a station open, depending on whether
     * a feature arrived through navigation.
     */
    internal fun tryPreloadStation(
        mapData: MapDataModel,
        feature: Feature?,
        terminatedServicesCount: Int,
        locations: List<LocationModel>,
        onlyFavorites: Boolean,
    ) {
        if (feature != null) {
            preloadChargingStation(
                mapData,
                terminatedServicesCount,
                locations,
                onlyFavorites,
                feature
            )
        } else {
            // No feature, so the map data is shown without any station.
            updateState(
                currentState.setMapData(mapData, locations, onlyFavorites, terminatedServicesCount)
            )
        }
    }

    /**
     * Shows the map data in its preloaded form only when the feature has coordinates, and then
     * always tries to load the station.
     */
    private fun preloadChargingStation(
        mapData: MapDataModel,
        terminatedServicesCount: Int,
        locations: List<LocationModel>,
        onlyFavorites: Boolean,
        feature: Feature
    ) {
        if (feature.getCoordinates() != null) {
            updateState(
                currentState.setPreloadedMapData(
                    mapData,
                    locations,
                    onlyFavorites,
                    terminatedServicesCount
                )
            )
        } else {
            // Without coordinates the map falls back to the plain data state. The
            // loadChargingStation call below then does nothing, because it also needs coordinates.
            updateState(
                currentState.setMapData(mapData, locations, onlyFavorites, terminatedServicesCount)
            )
        }
        loadChargingStation(feature)
    }

    /**
     * Loads a station only when the feature yields a location id, offers and coordinates. A null
     * feature or any missing property makes the call a silent no-op with no state change.
     */
    fun loadChargingStation(feature: Feature?) {
        val locationId = feature?.getLocationId()
        val offers = feature?.getOffers()
        val coordinates = feature?.getCoordinates()
        if (locationId != null && offers != null && coordinates != null) getChargingStation(
            locationId = locationId,
            offersList = offers,
            coordinates = coordinates
        )
    }

    /**
     * Two-phase station load: a quick card built from cached data, then the full station with
     * cards and tariff. firstOrNull stops collection after the first fetched station, so later
     * changes in favorites or the cached location do not re-run this chain; favorite changes on
     * the shown station are handled by observeFavorites.
     */
    private fun getChargingStation(
        locationId: String,
        offersList: List<Offers>,
        coordinates: Point
    ) {
        // Each call starts a new coroutine; a load still running from an earlier call is not
        // cancelled here.
        viewModelScope.launch {
            // Favorites are read cache first, together with the cached location. The transform
            // then sets a first station card from the cached location, marked as favorite when its
            // location id and service type pair is in the favorites, before the full station is
            // fetched.
            combine(
                getElectricFavoritesPreferencesUseCase.execute(CacheMode.CACHE_FIRST_MODE),
                getCachedLocationByIdUseCase.execute(locationId)
            ) { favorites, location ->
                val hasFavorite = favorites.services.hasFavorite(
                    locationId = location.locationId,
                    serviceTypeId = location.serviceTypeId
                )
                updateState(
                    currentState.setStation(
                        pinCardUiMapper.mapLocationModelToStationUiModel(
                            hasFavorite,
                            location
                        )
                    )
                )
                // The location is passed downstream, so the full fetch uses its ids and service
                // type rather than the feature's.
                location
            }.flatMapConcat { locations ->
                getChargingStationUseCase.execute(
                    locations.locationId,
                    locations.serviceTypeId,
                    offersList,
                    coordinates.latitude(),
                    coordinates.longitude()
                )
            }.onStart {
                // Because onStart sits after combine and flatMapConcat, this loading state is set
                // before either source is collected, and so before the cached card from the
                // transform.
                updateState(currentState.setLoadingStation())
            }.catch {
                // Errors from the favorites, the cached location or the station fetch are logged
                // and turn into the station error state. catch ends the flow without emitting, so
                // firstOrNull then returns null.
                Timber.e(it)
                updateState(currentState.setLoadingStationError())
            }.onEach {
                // The fetched cards and energy tariff are merged into the station already in the
                // state, which is the cached card set by the transform above; a missing card list
                // becomes an empty one.
                val stationUiModel =
                    pinCardUiMapper.mapCardList(
                        stationUiModel = currentState.getStationUiModel(),
                        cardList = it.cards.orEmpty(),
                        energyTariff = it.energyTariff
                    )
                // The station click is logged only once the full station has been merged. A null
                // merge result logs nothing but is still written as the station below.
                stationUiModel?.let { station ->
                    logStationClick(
                        coordinates,
                        station.headerUiData.locationId,
                        station.headerUiData.name.orEmpty()
                    )
                }
                updateState(currentState.setStation(stationUiModel))
            }.firstOrNull()
        }
    }

    /**
     * Toggles the given station's favorite status; a null station does nothing. Only the first
     * emission of the update is used.
     */
    fun updateFavorite(stationUiModel: StationUiModel?) {
        viewModelScope.launch {
            stationUiModel?.let {
                // Built before onStart, so the favorite analytics event is sent even if the update
                // later fails. The flag tells the success state whether the station was added or
                // removed.
                val (newFavoritesList, isFavoriteAdded) = buildFavoritesList(it)
                updateElectricFavoritesPreferencesUseCase
                    .execute(newFavoritesList)
                    .onStart {
                        // Sequence on the update flow: the updating state first, then either the
                        // error state or the updated state carrying the added flag.
                        updateState(currentState.setUpdatingFavorite())
                    }
                    .catch {
                        updateState(currentState.setUpdateFavoriteError())
                    }
                    .onEach {
                        updateState(currentState.setFavoriteUpdated(isFavoriteAdded))
                    }
                    .firstOrNull()
            }
        }
    }

    /**
     * Computes the new favorites list from the state's current favorites, keyed by location id and
     * service type id. For example, if the pair is already present, the result is the list without
     * it paired with false; otherwise it is the list with the pair added and true.
     */
    internal fun buildFavoritesList(
        currentStation: StationUiModel
    ): Pair<List<ElectricFavoriteModel>, Boolean> {
        val locationId = currentStation.headerUiData.locationId
        val serviceId = currentStation.headerUiData.serviceTypeId
        val locationName = currentStation.headerUiData.name.orEmpty()
        val currentFavorites = currentState.getFavorites()
        val hasCurrentFavorite = currentFavorites.hasFavorite(
            locationId,
            serviceId
        )
        // The analytics event is chosen from the state before the change: remove when the station
        // is already a favorite, save otherwise.
        logUpdatedFavoriteStationClick(locationName, hasCurrentFavorite)
        return if (hasCurrentFavorite) {
            currentFavorites.removeFavorite(
                locationId,
                serviceId
            ) to false
        } else {
            currentFavorites.addFavorite(
                locationId,
                serviceId
            ) to true
        }
    }

    /**
     * Flips the only-favorites filter stored in preferences. For example, when the map currently
     * shows only favorites, false is written and the all-stations filter event is logged.
     */
    fun toggleFavorites() {
        viewModelScope.launch {
            val showFavorites = currentState.showOnlyFavorites().not()
            logFilterClick(showFavorites)
            // Success writes no state here; only a failure sets the generic error, and only the
            // first emission is awaited.
            updateElectricMapFilterPreferencesUseCase.execute(showFavorites)
                .catch {
                    updateState(currentState.setGenericError())
                }
                .firstOrNull()
        }
    }

    fun allowCenterOnMyLocation() {
        // Delegates to the state extension; no analytics is sent here.
        updateState(currentState.allowCenterOnMyLocation())
    }

    fun clearStation() {
        // Removes the shown station from the state without touching map data or favorites.
        updateState(currentState.clearStation())
    }

    //region analytics

    private fun logEvent(eventName: String) {
        // Sends the string event name produced by the analytics mapper. Each log method in this
        // region pairs it with exactly one structured event.
        analyticsManager.sendEvent(eventName = eventName)
    }

    private fun logAccessMap() {
        logEvent(analyticsMapper.getAccessMapEvent())
        // The structured navigation event names the electric map within the electric section.
        analyticsManager.sendNavigationEvent(NavigationEvent.Map(
            mapName = MapName.ELECTRIC,
            sectionName = SectionName.ELECTRIC
        ))
    }

    /**
     * location is the latitude and longitude joined by a comma and a space, so 48.85 and 2.35 give
     * "48.85, 2.35"; a null locationId is sent as an empty id.
     */
    internal fun logStationClick(coordinates: Point, locationId: String?, name: String) {
        logEvent(analyticsMapper.getStationClickEvent(name))
        analyticsManager.sendClickEvent(
            ClickEvent.PinPoint(
                location = "${coordinates.latitude()}, ${coordinates.longitude()}",
                id = locationId.orEmpty(),
                pinpointLabel = name,
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Click on the history entry of the map screen; the item value and click label both use the
     * OPEN action name.
     */
    fun logHistoryClick() {
        logEvent(analyticsMapper.getHistoryClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.ELECTRIC,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_HISTORY_ITEM_NAME,
                itemValue = ActionName.OPEN.name,
                clickLabel = ActionName.OPEN.name
            )
        )
    }

    /**
     * Click on the close button, sent with an empty item value and the fixed "X" label.
     */
    fun logCloseElectricClick() {
        logEvent(analyticsMapper.getCloseElectricClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.CLOSE,
                sectionName = SectionName.ELECTRIC,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_CLOSE_ITEM_NAME,
                itemValue = "",
                clickLabel = ANALYTICS_CLOSE_BUTTON_LABEL
            )
        )
    }

    /**
     * The search bar click takes its label from the analytics mapper rather than a constant.
     */
    fun logSearchStationsClick() {
        logEvent(analyticsMapper.getSearchStationsClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.SEARCH,
                sectionName = SectionName.ELECTRIC,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_SEARCH_BAR,
                itemValue = "",
                clickLabel = analyticsMapper.getSearchBarLabel()
            )
        )
    }

    /**
     * All item fields are empty, so only the action name identifies this event.
     */
    fun logCenterOnUserClick() {
        logEvent(analyticsMapper.getCenterOnUserClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.CENTER_USER_LOCATION,
                sectionName = SectionName.ELECTRIC,
                pageName = PageName.MAP_SCREEN,
                itemName = "",
                itemValue = "",
                clickLabel = ""
            )
        )
    }

    private fun logUpdatedFavoriteStationClick(
        locationName: String,
        hasCurrentFavorite: Boolean
    ) {
        logEvent(
            if (hasCurrentFavorite) analyticsMapper.getRemoveFavoriteStationClickEvent(
                locationName
            )
            else analyticsMapper.getSaveStationAsFavoriteClickEvent(locationName)
        )

        // The structured star event uses REMOVE or SAVE from the same pre-change state and carries
        // the location name as its location.
        analyticsManager.sendOtherEvent(
            OtherEvent.Star(
                actionName = if (hasCurrentFavorite) OtherActionName.REMOVE else OtherActionName.SAVE,
                location = locationName,
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    private fun logFilterClick(showFavorites: Boolean) {
        logEvent(
            if (showFavorites) analyticsMapper.getFilterFavoritesClickEvent()
            else analyticsMapper.getFilterAllClickEvent()
        )

        // filterCriteria is the lowercased filter type name, so FAVORITES gives "favorites" and
        // ALL gives "all".
        val filterType = if (showFavorites) FilterType.FAVORITES else FilterType.ALL
        analyticsManager.sendOtherEvent(
            OtherEvent.Filter(
                filterType = filterType,
                filterCriteria = filterType.name.lowercase(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    /**
     * Sent from the bottom sheet page, with its label supplied by the analytics mapper.
     */
    fun logViewRouteClick() {
        logEvent(analyticsMapper.getViewRouteClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.ELECTRIC,
                pageName = PageName.MAP_SCREEN_BOTTOM_SHEET,
                itemName = ANALYTICS_SEE_ROUTE_ITEM_NAME,
                itemValue = "",
                clickLabel = analyticsMapper.getViewRouteLabel()
            )
        )
    }

    /**
     * activeSection is the lowercased page name, so MAP_SCREEN_BOTTOM_SHEET becomes
     * "map_screen_bottom_sheet".
     */
    fun logStartChargingClick() {
        logEvent(analyticsMapper.getStartChargingClickEvent())
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.CONFIRM,
                activeSection = PageName.MAP_SCREEN_BOTTOM_SHEET.name.lowercase(),
                label = analyticsMapper.getChargeLabel(),
                sectionName = SectionName.ELECTRIC
            )
        )
    }

    //endregion

    companion object {

        /**
         * Fixed item names and labels used by the structured click events above.
         */
        private const val ANALYTICS_HISTORY_ITEM_NAME = "history"
        private const val ANALYTICS_CLOSE_BUTTON_LABEL = "X"
        private const val ANALYTICS_SEE_ROUTE_ITEM_NAME = "see_route_button"
        private const val ANALYTICS_SEARCH_BAR = "search_bar"
        private const val ANALYTICS_CLOSE_ITEM_NAME = "close_button"

    }
}
