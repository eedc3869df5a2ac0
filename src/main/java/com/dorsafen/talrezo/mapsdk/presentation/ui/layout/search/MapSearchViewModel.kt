/*
 * Backs a map search screen: it reads its settings from SavedStateHandle, runs debounced searches
 * that merge service types, service type information, locations and geocoded addresses into one UI
 * state, turns a chosen address into coordinates, and formats distances in kilometres. All screen
 * state lives in _mapSearchUiState. Each update builds a new value from currentState and replaces
 * the old one. Every performSearch call cancels the previous search job, so results from an older
 * query stop arriving once a newer one starts.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.application.core.CoreLookupManager
import com.dorsafen.talrezo.coresdk.application.core.LocationsManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.mapsdk.application.manager.GeocodeManager
import com.dorsafen.talrezo.mapsdk.domain.geocode.model.AutocompleteGeocodeModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType
import com.dorsafen.talrezo.mapsdk.presentation.ui.di.MapDecimalFormatter
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.model.MapSearchResultModel
import java.text.DecimalFormat
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

class MapSearchViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val geocodeManager: GeocodeManager,
    private val locationsManager: LocationsManager,
    private val coreLookupManager: CoreLookupManager,
    @MapDecimalFormatter private val decimalFormatter: DecimalFormat
) : ViewModel() {

    /**
     * Reads the flow's latest value, so each update builds on whatever is current at that moment,
     * including a Loading or error state.
     */
    private val currentState: MapSearchUiState
        get() = _mapSearchUiState.value

    /**
     * When set, the service type and information lookups are replaced by empty lists, and the id
     * is passed on to the location search.
     */
    private val serviceTypeId: Int?
        get() = savedStateHandle["serviceTypeId"]

    /**
     * Stored as Float and widened to Double before searching; both latitude and longitude must be
     * present for coordinates to be used.
     */
    private val latitude: Float?
        get() = savedStateHandle["latitude"]

    private val longitude: Float?
        get() = savedStateHandle["longitude"]

    /**
     * The result limits fall back to 5 when no value was saved under the key.
     */
    private val serviceTypesResultsLimit: Int
        get() = savedStateHandle["serviceTypesResultsLimit"] ?: DEFAULT_RESULT_LIMIT

    private val locationsResultsLimit: Int
        get() = savedStateHandle["locationsResultsLimit"] ?: DEFAULT_RESULT_LIMIT

    private val hereResultsLimit: Int
        get() = savedStateHandle["hereResultsLimit"] ?: DEFAULT_RESULT_LIMIT

    /**
     * Used as milliseconds by delay, with a default of 500.
     */
    private val searchDebounce: Int
        get() = savedStateHandle["searchDebounce"] ?: DEFAULT_SEARCH_DEBOUNCE

    private val searchBarPlaceholder: String?
        get() = savedStateHandle["searchBarPlaceholder"]

    private val searchBarQuery: String?
        get() = savedStateHandle["searchBarQuery"]

    private val _mapSearchUiState = MutableStateFlow<MapSearchUiState>(
        MapSearchUiState.Data()
    )
    val mapSearchUiState: StateFlow<MapSearchUiState> = _mapSearchUiState.asStateFlow()

    private var searchJob: Job? = null

    init {
        // Seeds the initial Data state with the placeholder and query saved for the screen.
        updateState(currentState.updateSearchBarPlaceholderAndQuery(searchBarPlaceholder, searchBarQuery))
    }

    private fun updateState(state: MapSearchUiState) {
        _mapSearchUiState.value = state
    }

    fun performSearch(query: String) {
        // The cancel runs before the length check, so a short query such as "ab" also stops a
        // pending search and clears all three result lists.
        searchJob?.cancel()
        if (query.length < SEARCH_MINIMUM_THRESHOLD) {
            updateState(currentState.updateResults(emptyList(), emptyList(), emptyList()))
        } else {
            // If another call arrives within the debounce window, the job is cancelled while it is
            // still in delay and never searches.
            searchJob = viewModelScope.launch {
                // Debounce so that only the last query typed within the window is searched
                delay(searchDebounce.toLong())
                internalPerformSearch(query, latitude?.toDouble(), longitude?.toDouble())
            }
        }
    }

    private suspend fun internalPerformSearch(query: String, latitude: Double?, longitude: Double?) {
        val maybeServiceTypes = if (serviceTypeId != null) {
            flowOf(emptyList())
        } else {
            coreLookupManager.getServiceTypes(CacheMode.CACHE_FIRST_MODE, query).map { it.take(serviceTypesResultsLimit) }
        }

        val maybeInformations = if (serviceTypeId != null) {
            flowOf(emptyList())
        } else {
            coreLookupManager.searchServiceTypesInformation(query).map { it.take(serviceTypesResultsLimit) }
        }

        // Coordinates are built only when both values exist, so a single missing value means an
        // unpositioned search.
        val coordinates = if (latitude != null && longitude != null) {
            CoordinatesModel(latitude, longitude)
        } else {
            null
        }

        // combine emits only after every source has produced a value, then emits again whenever
        // any source emits. As a result, no results appear until all four searches have answered.
        combine(
            maybeServiceTypes,
            maybeInformations,
            locationsManager.searchLocations(
                serviceTypeId,
                query,
                locationsResultsLimit,
                coordinates
            ),
            if (serviceTypeId != DigitalServiceType.ELECTRIC.id) {
                // The address search is skipped when the service type id equals the electric
                // service type's id.
                geocodeManager.searchAddress(query, coordinates, hereResultsLimit)
            } else {
                flowOf(emptyList())
            }
        ) { serviceTypes, informations, locations, hereLocations ->
            MapSearchResultModel(serviceTypes, informations, locations, hereLocations)
        }.catch {
            // A failure in any source replaces the state with an error, and collection ends.
            updateState(currentState.updateErrorState(it))
        }.collect {
            // Keeps only service types that shouldShowInMap accepts for their id; when a service
            // type id is set, a match with that id is also required.
            val serviceTypes = if (serviceTypeId != null) {
                it.serviceTypes.filter { serviceType ->
                    serviceType.id == serviceTypeId && it.shouldShowInMap(serviceType.id.toLong())
                }
            } else {
                it.serviceTypes.filter { serviceType -> it.shouldShowInMap(serviceType.id.toLong()) }
            }

            // With a known position the address results are ordered by distance, otherwise by label
            if (latitude != null && longitude != null) {
                updateState(
                    currentState.updateResults(
                        serviceTypes,
                        it.hereLocations.sortedBy(AutocompleteGeocodeModel::distance),
                        it.locations
                    )
                )
            } else {
                updateState(
                    currentState.updateResults(
                        serviceTypes,
                        it.hereLocations.sortedBy(AutocompleteGeocodeModel::addressLabel),
                        it.locations
                    )
                )
            }
        }
    }

    /**
     * This job is not stored in searchJob, so a later performSearch does not cancel it.
     */
    fun performLookup(hereLocationId: String, label: String) {
        viewModelScope.launch {
            geocodeManager.performLookupByLocationId(hereLocationId).onStart {
                // Loading replaces the whole state, so an error after this point is built on the
                // Loading value.
                updateState(MapSearchUiState.Loading)
            }.catch {
                updateState(currentState.updateErrorState(it))
            }.collect {
                val lookupLatitude = it.latitude
                val lookupLongitude = it.longitude
                if (lookupLatitude != null && lookupLongitude != null) {
                    updateState(
                        MapSearchUiState.LocationLookup(
                            SelectedSearchResultModel(
                                SelectedSearchResultType.HERE,
                                label.trim(),
                                lookupLatitude,
                                lookupLongitude
                            )
                        )
                    )
                } else {
                    // A lookup without both coordinates is reported as an error instead of a
                    // selection.
                    updateState(currentState.updateErrorState(NullPointerException("Latitude and Longitude not present")))
                }
            }
        }
    }

    /**
     * A location without a distance yields an empty string.
     */
    fun onFormatDistanceFromFeature(location: LocationModel): String {
        return location.distance?.let { formatDistance(it.toLong()) }.orEmpty()
    }

    /**
     * For example, 2500 becomes 2500 / 1000.0 = 2.5, which the injected formatter renders before "
     * km" is appended. A null distance gives "".
     */
    fun formatDistance(distance: Long?): String {
        return distance?.let {
            "${decimalFormatter.format(distance / KILOMETER)} km"
        }.orEmpty()
    }

    companion object {
        /**
         * Used when no limit or debounce was saved for the screen.
         */
        const val DEFAULT_RESULT_LIMIT = 5
        const val DEFAULT_SEARCH_DEBOUNCE = 500

        /**
         * Queries with fewer characters than this are never sent. Because KILOMETER is a Double,
         * the division keeps fractions: 2500 gives 2.5 rather than 2.
         */
        private const val SEARCH_MINIMUM_THRESHOLD = 3
        private const val KILOMETER = 1000.0
    }
}
