/*
 * Holds the map screen's state as immutable values, with pure extension functions that each return
 * a copy with a few fields changed, so the holder of the state replaces it with the result. Each
 * mutating function casts the receiver with an unchecked `as MapUiState.Data`, so it throws if the
 * receiver is not Data; the read-only properties at the end use safe casts and fall back to null
 * or false. Loading flags come in pairs: a setLoading call raises loading and clears error,
 * success clears both, and failure lowers loading and raises error. A trip moves through
 * setActiveScooter, setTripStart, setTripEnd and resetReview, and the chronometer being non-null
 * is what marks a scooter as active.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map
import com.mapbox.maps.CoordinateBounds
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeBoundsModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.mapbox.geojson.Point

/**
 * Data is the only subtype, and its defaults make MapUiState.Data() a complete initial state.
 */
sealed class MapUiState {
    data class Data(
        val cooltraMapData: CooltraMapData = CooltraMapData(),
        val cooltraMapUiData: CooltraMapUiData = CooltraMapUiData(),
        val nearMeBounds: CoordinateBounds? = null
    ) : MapUiState()
}

/**
 * Keys for the feature property holding a location's offers array and for each offer's linked
 * location id, read by getFilteredLocations.
 */
const val FEATURE_PROPERTY_OFFERS_KEY = "offers"
const val OFFER_PROPERTY_LINK_LOCATION_ID_KEY = "linkLocationId"
/**
 * Clears any earlier map error so the loading and error views are never both flagged.
 */
internal fun MapUiState.setLoadingMap(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isLoadingMap = true,
            isLoadingMapError = false
        )
    )
}

/**
 * Stores the loaded map and profile and ends map loading as a success.
 */
internal fun MapUiState.setMapData(
    mapData: MapDataModel,
    availableProfile: AvailableProfileModel?,
    terminatedServicesCount: Int,
    allowCenterOnMyPosition: Boolean,
    isPreloadedPosition: Boolean
): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            mapData = mapData,
            availableProfile = availableProfile
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            allowCenterOnMyPosition = allowCenterOnMyPosition,
            isPreloadedPosition = isPreloadedPosition,
            terminatedServicesCount = terminatedServicesCount,
            isLoadingMap = false,
            isLoadingMapError = false
        )
    )
}

/**
 * The two chained copies act as one copy: centring on the user is turned off and map loading ends
 * without error.
 */
internal fun MapUiState.setPreloadedData(locations: List<LocationModel>): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            locations = locations
        ),
        cooltraMapUiData = data.cooltraMapUiData
            .copy(
                allowCenterOnMyPosition = false,
            ).copy(
                isLoadingMapError = false,
                isLoadingMap = false
            )
    )
}


internal fun MapUiState.allowCenterOnMyLocation(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            allowCenterOnMyPosition = true
        )
    )
}

/**
 * Replaces the locations and nearMeBounds and clears the generic error; passing null bounds clears
 * nearMeBounds rather than keeping the old value.
 */
internal fun MapUiState.setScooterLocations(
    locations: List<LocationModel>,
    nearMeBounds: NearMeBoundsModel?
): MapUiState {
    val data = this as MapUiState.Data
    // Builds a new Data instead of copying, which gives the same result only because all three
    // fields are passed.
    return MapUiState.Data(
        cooltraMapData = data.cooltraMapData.copy(locations = locations),
        cooltraMapUiData = data.cooltraMapUiData
            .copy(isGenericError = false),
        nearMeBounds = nearMeBounds?.let {
            // Point.fromLngLat takes longitude first, so each corner swaps the model's latitude
            // and longitude order; the last argument is Mapbox's infinite-bounds flag, left off.
            CoordinateBounds(
                Point.fromLngLat(
                    it.southWestBound.longitude,
                    it.southWestBound.latitude
                ),
                Point.fromLngLat(
                    it.northEastBound.longitude,
                    it.northEastBound.latitude
                ),
                false
            )
        }
    )
}

/**
 * Stores the scooters and ends scooter loading as a success.
 */
internal fun MapUiState.setScooters(scooters: List<ScooterUiModel>): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            scooters = scooters
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isLoadingScooter = false,
            isLoadingScooterError = false,
        )
    )
}

internal fun MapUiState.setLoadingScooter(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isLoadingScooter = true,
            isLoadingScooterError = false
        )
    )
}

/**
 * Also hides any dialog and the generic error, so the activation spinner shows on its own.
 */
internal fun MapUiState.setLoadingActivateScooter(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isLoadingActivateScooter = true,
            isLoadingActivateScooterError = false,
            showDialog = false,
            isGenericError = false
        )
    )
}

/**
 * Cleared again by setUpsellData.
 */
internal fun MapUiState.setValidatingServiceStatus(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isValidatingServiceStatus = true
        )
    )
}

/**
 * Keeps the requested action and scooter so they can be carried out once the upsell check is done;
 * the scooter defaults to null.
 */
internal fun MapUiState.setUpsellData(
    scooter: ScooterUiModel? = null,
    mapAction: MapAction
): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            mapAction = mapAction,
            selectedScooter = scooter
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            checkUpsell = true,
            isGenericError = false,
            isValidatingServiceStatus = false
        )
    )
}

/**
 * Resets only the action and the check flag and leaves selectedScooter as it was.
 */
internal fun MapUiState.resetUpsell(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(mapAction = MapAction.NONE),
        cooltraMapUiData = data.cooltraMapUiData.copy(checkUpsell = false)
    )
}

/**
 * Unlike the activation-failure dialogs below, this leaves isLoadingActivateScooter unchanged.
 */
internal fun MapUiState.setTerminateDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            showDialog = true,
            mapDialogType = MapDialogType.TERMINATE_TRIP
        )
    )
}

/**
 * This and the next two dialogs report a failed activation, so each also ends the activation
 * spinner.
 */
internal fun MapUiState.setMaxTripsReachedDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            showDialog = true,
            isLoadingActivateScooter = false,
            mapDialogType = MapDialogType.MAX_TRIPS_REACHED
        )
    )
}

internal fun MapUiState.setStandNotDownDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            showDialog = true,
            isLoadingActivateScooter = false,
            mapDialogType = MapDialogType.STAND_NOT_DOWN
        )
    )
}

internal fun MapUiState.setMissingHelmetDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            showDialog = true,
            isLoadingActivateScooter = false,
            mapDialogType = MapDialogType.MISSING_HELMET
        )
    )
}

internal fun MapUiState.setPermissionDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            showDialog = true,
            mapDialogType = MapDialogType.PERMISSION_MISSING
        )
    )
}

/**
 * Only hides the dialog and keeps mapDialogType, so the last type stays readable after dismissal.
 */
internal fun MapUiState.dismissDialog(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(showDialog = false)
    )
}

/**
 * Always reports the generic error type for map loading failures.
 */
internal fun MapUiState.setLoadingMapError(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            mapErrorType = MapErrorType.GENERIC_ERROR,
            isLoadingMap = false,
            isLoadingMapError = true
        )
    )
}

internal fun MapUiState.setLoadingScooterError(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            isLoadingScooter = false,
            isLoadingScooterError = true
        )
    )
}

/**
 * The caller chooses the error type, unlike the map error, which is always generic.
 */
internal fun MapUiState.setLoadingActivateScooterError(mapErrorType: MapErrorType): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            mapErrorType = mapErrorType,
            isLoadingActivateScooter = false,
            isLoadingActivateScooterError = true
        )
    )
}

internal fun MapUiState.setGenericError(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(isGenericError = true)
    )
}

/**
 * Clearing the chronometer makes isScooterActive false.
 */
internal fun MapUiState.setNoActiveScooter(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapUiData = data.cooltraMapUiData.copy(
            activeScooterInfo = null,
            chronometer = null,
            isLoadingActivateScooterError = false,
            isLoadingActivateScooter = false
        )
    )
}

/**
 * locationId is kept in ActiveScooterInfo for setTripStart to filter locations, and profileId is
 * used only in the chronometer key.
 */
internal fun MapUiState.setActiveScooter(
    activityStepId: String,
    licensePlate: String,
    showTerminateDialog: Boolean,
    locationId: String? = null,
    profileId: String? = null,
    startDate: Long? = null
): MapUiState {
    val data = this as MapUiState.Data
    val activeScooter = ActiveScooterInfo(
        locationId = locationId,
        licensePlate = licensePlate,
        activityStepId = activityStepId
    )

    // Without a startDate the trip is known but not started, so the activation spinner stays on
    // and no chronometer runs; with one, a chronometer keyed by profileId plus activityStepId
    // starts from that time. When showTerminateDialog is false the previous dialog type is kept.
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(selectedScooter = null),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            activeScooterInfo = activeScooter,
            isLoadingActivateScooter = startDate == null,
            chronometer = startDate?.let { Chronometer("$profileId$activityStepId", it).start() },
            // A later lookup of the trip (the server's answer after the cached one) leaves an
            // open dialog as it is, so the route's termination dialog stays until answered.
            showDialog = showTerminateDialog || data.cooltraMapUiData.showDialog,
            mapDialogType = if (showTerminateDialog) MapDialogType.TERMINATE_TRIP else data.cooltraMapUiData.mapDialogType
        )
    )
}

// Removes the first location having an offer linked to locationId, but only when that is its single offer.
private fun getFilteredLocations(
    locations: List<LocationModel>,
    locationId: String?
): List<LocationModel> {
    // Finds the first location that has an offer whose linkLocationId equals locationId. A null
    // locationId matches no offer, so the list comes back unchanged. For example, with locationId
    // "42", a location whose offers are [{linkLocationId: "42"}] is found.
    val optimisticLocation = locations.find {
        it.feature
            ?.getProperty(FEATURE_PROPERTY_OFFERS_KEY)
            ?.asJsonArray
            ?.toList()
            ?.any { offer -> offer.asJsonObject.get(OFFER_PROPERTY_LINK_LOCATION_ID_KEY).asString == locationId }
            ?: false

    }

    // If no location matched, or it has no offers array, the original list is returned.
    return optimisticLocation?.let { optLocation ->
        val optimisticLocationOffers = optLocation.feature
            ?.getProperty(FEATURE_PROPERTY_OFFERS_KEY)
            ?.asJsonArray
            ?.toList()

        // A location with more offers stays on the map, since it still has others to show.
        return@let if (optimisticLocationOffers.isSingle())
            // List.minus returns a new list without the first element equal to the match, leaving
            // the state's list untouched.
            optimisticLocation.let(locations::minus)
        else
            locations
    } ?: locations
}

/**
 * Must follow setActiveScooter, since the location to drop is read from the activeScooterInfo it
 * stored; with no active info the locations stay as they are.
 */
internal fun MapUiState.setTripStart(
    activityStepId: String,
    profileId: String,
    startDate: Long
): MapUiState {
    // The chronometer built here replaces any started by setActiveScooter, using the same key
    // format.
    val data = this as MapUiState.Data
    val activeInfo = data.cooltraMapUiData.activeScooterInfo
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            selectedScooter = null,
            locations = getFilteredLocations(data.cooltraMapData.locations, activeInfo?.locationId)
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            chronometer = Chronometer("$profileId$activityStepId", startDate).start(),
            isLoadingActivateScooter = false,
            isLoadingActivateScooterError = false
        )
    )
}

/**
 * Stopping the chronometer makes isScooterActive false, but activeScooterInfo stays until
 * resetReview, so the finished trip is still available.
 */
internal fun MapUiState.setTripEnd(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(isTerminated = true),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            chronometer = null,
            isLoadingActivateScooter = false,
            isLoadingActivateScooterError = false,
            showDialog = false
        )
    )
}

/**
 * Besides clearing every error flag, this sets the action to ERROR, drops the selected scooter and
 * returns the error type to generic.
 */
internal fun MapUiState.resetErrors(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            selectedScooter = null,
            mapAction = MapAction.ERROR
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            mapErrorType = MapErrorType.GENERIC_ERROR,
            isLoadingMapError = false,
            isLoadingScooterError = false,
            isLoadingActivateScooterError = false,
            isGenericError = false
        )
    )
}

/**
 * Ends the post-trip phase that setTripEnd started by clearing both the terminated flag and the
 * active scooter info.
 */
internal fun MapUiState.resetReview(): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            isTerminated = false
        ),
        cooltraMapUiData = data.cooltraMapUiData.copy(
            activeScooterInfo = null
        )
    )
}

internal fun MapUiState.updateLocationEnabled(isEnabled: Boolean): MapUiState {
    val data = this as MapUiState.Data
    return data.copy(
        cooltraMapData = data.cooltraMapData.copy(
            isLocationEnabled = isEnabled
        )
    )
}

/**
 * These readers return null when the state is not Data instead of throwing like the mutators
 * above.
 */
val MapUiState.nearMeBounds: CoordinateBounds?
    get() = (this as? MapUiState.Data)?.nearMeBounds

val MapUiState.availableProfile: AvailableProfileModel?
    get() = (this as? MapUiState.Data)?.cooltraMapData?.availableProfile

val MapUiState.selectedScooter: ScooterUiModel?
    get() = (this as? MapUiState.Data)?.cooltraMapData?.selectedScooter

val MapUiState.activeScooterInfo: ActiveScooterInfo?
    get() = (this as? MapUiState.Data)?.cooltraMapUiData?.activeScooterInfo

/**
 * True once a start date is known, through setActiveScooter with startDate or setTripStart, until
 * setTripEnd or setNoActiveScooter clears the chronometer.
 */
val MapUiState.isScooterActive: Boolean
    get() = (this as? MapUiState.Data)?.cooltraMapUiData?.chronometer != null
