/*
 * Pure state transitions for the map screen. Each extension returns a new MapUiState.Data built
 * with copy and never mutates the receiver. Map loading runs through setLoadingMap, then
 * setMapData, setPreloadedMapData or setLoadingMapError. Station loading pairs setLoadingStation
 * with setStation or setLoadingStationError. A favorite update pairs setUpdatingFavorite with
 * setFavoriteUpdated or setUpdateFavoriteError. Every function except getStationUiModel uses an
 * unchecked `as` cast, so a receiver of any other MapUiState subtype throws ClassCastException.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.extension.hasFavorite
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationUiModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel

/**
 * Data is the only variant declared here, and its defaults give the initial screen state.
 */
sealed class MapUiState {
    data class Data(
        val electricMapData: ElectricMapData = ElectricMapData(),
        val electricMapUiData: ElectricMapUiData = ElectricMapUiData(),
    ) : MapUiState()
}

/**
 * The previous map data and locations stay in place while loading, and any earlier map error is
 * cleared.
 */
fun MapUiState.setLoadingMap(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isLoadingMap = true,
                isLoadingMapError = false
            )
        )

/**
 * Replaces the map data and locations and ends loading. The station and favorites are left
 * untouched. For example, onlyFavorites = true with a count of 3 stores showOnlyFavorites = true
 * and terminatedServicesCount = 3.
 */
fun MapUiState.setMapData(
    mapData: MapDataModel,
    locations: List<LocationModel>,
    onlyFavorites: Boolean,
    terminatedServicesCount: Int
): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapData = electricMapData.copy(
            mapData = mapData,
            locations = locations
        ),
        electricMapUiData = electricMapUiData.copy(
            isLoadingMap = false,
            isLoadingMapError = false,
            isPreloadedStation = false,
            showOnlyFavorites = onlyFavorites,
            terminatedServicesCount = terminatedServicesCount
        )
    )


/**
 * Same as setMapData, but it marks the station as preloaded and turns off centering on the user's
 * position. setMapData does not restore that flag, so it stays false until allowCenterOnMyLocation
 * runs.
 */
fun MapUiState.setPreloadedMapData(
    mapData: MapDataModel,
    locations: List<LocationModel>,
    onlyFavorites: Boolean,
    terminatedServicesCount: Int
): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapData = electricMapData.copy(
            mapData = mapData,
            locations = locations
        ),
        electricMapUiData = electricMapUiData.copy(
            isLoadingMap = false,
            isLoadingMapError = false,
            isPreloadedStation = true,
            showOnlyFavorites = onlyFavorites,
            terminatedServicesCount = terminatedServicesCount,
            allowCenterOnMyPosition = false
        )
    )

/**
 * The loading flag follows station.isLoading. A null station yields isLoadingStation = true rather
 * than an empty state, so use clearStation to remove a station.
 */
fun MapUiState.setStation(station: StationUiModel?): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapData = electricMapData.copy(
                station = station
            ),
            electricMapUiData = electricMapUiData.copy(
                isLoadingStation = station?.isLoading ?: true,
                isLoadingStationError = false,
                isFavoriteAdded = null
            )
        )

/**
 * Removes the station and every station-related flag, including any earlier favorite result.
 */
fun MapUiState.clearStation(): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapData = electricMapData.copy(
            station = null
        ),
        electricMapUiData = electricMapUiData.copy(
            isLoadingStation = false,
            isLoadingStationError = false,
            isFavoriteAdded = null
        )
    )

/**
 * The current station is dropped so stale details are not shown while the new one loads.
 */
fun MapUiState.setLoadingStation(): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapData = electricMapData.copy(
            station = null
        ),
        electricMapUiData = electricMapUiData.copy(
            isLoadingStation = true,
            isLoadingStationError = false,
            isFavoriteAdded = null
        )
    )

/**
 * Paired with removeValidatingServicesLoading, and it touches no other field.
 */
fun MapUiState.setValidatingServices(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isValidatingServiceStatus = true
            )
        )

fun MapUiState.removeValidatingServicesLoading(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isValidatingServiceStatus = false
            )
        )

/**
 * Stores the favorites list and recomputes the station's isFavorite by matching its locationId and
 * serviceTypeId through hasFavorite. With no station, only the list is stored.
 */
fun MapUiState.tryUpdateStationFavoriteState(
    favorites: List<ElectricFavoriteModel>
): MapUiState {
    // This cast smart-casts the receiver, which is what lets the `this.copy` and `electricMapData`
    // references below compile.
    val station = (this as MapUiState.Data).electricMapData.station
    return this
        .copy(
            electricMapData = electricMapData.copy(
                station = station?.copy(
                    headerUiData = station.headerUiData.copy(
                        isFavorite = favorites.hasFavorite(
                            locationId = station.headerUiData.locationId,
                            serviceTypeId = station.headerUiData.serviceTypeId
                        )
                    )
                ),
                favorites = favorites
            )
        )
}

/**
 * Clears the previous error and result, but sets no loading flag.
 */
fun MapUiState.setUpdatingFavorite(): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapUiData = electricMapUiData.copy(
            isUpdateFavoriteError = false,
            isFavoriteAdded = null
        )
    )


fun MapUiState.setUpdateFavoriteError(): MapUiState = (this as MapUiState.Data)
    .copy(
        electricMapUiData = electricMapUiData.copy(
            isUpdateFavoriteError = true,
            isFavoriteAdded = null
        )
    )

fun MapUiState.setFavoriteUpdated(isFavoriteAdded: Boolean): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isUpdateFavoriteError = false,
                isFavoriteAdded = isFavoriteAdded
            )
        )

/**
 * The existing map data is kept, so the last loaded map can remain visible behind the error.
 */
fun MapUiState.setLoadingMapError(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isLoadingMap = false,
                isLoadingMapError = true
            )
        )

fun MapUiState.setLoadingStationError(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isLoadingStation = false,
                isLoadingStationError = true,
                isFavoriteAdded = null
            )
        )

/**
 * Nothing here clears this flag; resetErrors is the function that sets it back to false.
 */
fun MapUiState.setGenericError(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isGenericError = true
            )
        )

/**
 * Clears only the four error flags. Loading flags and isFavoriteAdded are left as they are.
 */
fun MapUiState.resetErrors(): MapUiState = (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                isLoadingMapError = false,
                isLoadingStationError = false,
                isUpdateFavoriteError = false,
                isGenericError = false
            )
        )

/**
 * Re-enables centering after setPreloadedMapData turned it off.
 */
fun MapUiState.allowCenterOnMyLocation(): MapUiState {
    return (this as MapUiState.Data)
        .copy(
            electricMapUiData = electricMapUiData.copy(
                allowCenterOnMyPosition = true
            )
        )
}

/**
 * Throws ClassCastException if the receiver is not Data.
 */
fun MapUiState.getFavorites(): List<ElectricFavoriteModel> {
    return (this as MapUiState.Data).electricMapData.favorites
}

fun MapUiState.showOnlyFavorites(): Boolean {
    return (this as MapUiState.Data).electricMapUiData.showOnlyFavorites
}

/**
 * Uses a safe cast, so a receiver that is not Data yields null instead of throwing.
 */
fun MapUiState.getStationUiModel(): StationUiModel? {
    return (this as? MapUiState.Data)?.electricMapData?.station
}
