/*
 * Defines the map screen state and the pure transitions the view model applies to it. The sealed
 * class has a single variant, Data, split into three groups. uiState holds sheet, dialog and
 * loading flags. data holds vehicles, transactions, profiles, street-park details and errors.
 * mapData holds token, style, locations, predictions and feature detail. Each transition returns a
 * copy with only the named fields changed, so the caller must store the result. Most functions use
 * an exhaustive when over Data, so adding a variant stops compilation until it is handled;
 * setUpdatingPredictions instead casts and would throw at runtime.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state

import com.dorsafen.commons.core.kotlin.common.isNullOrEmpty
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeAdditionalInformationModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.parkingsdk.domain.map.model.OffStreetParkingDetailModel
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.TariffsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.extension.filterCompatibleVehiclesForAllProfileIds
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.ConfigurationModel

/**
 * Every group defaults to its empty constructor, which is the view model's starting value.
 */
sealed class ParkingMapScreenUiState {
    data class Data(
        val uiState: ParkingScreenUiState = ParkingScreenUiState(),
        val data: ParkingScreenData = ParkingScreenData(),
        val mapData: ParkingScreenMapData = ParkingScreenMapData(),
    ) : ParkingMapScreenUiState()
}

/**
 * Keeps only the token and the parking style pair, in (light, dark) order.
 */
internal fun ParkingMapScreenUiState.updateMapData(mapData: MapDataModel): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        mapData = this.mapData.copy(
            mapToken = mapData.token,
            mapStyle = Pair(mapData.styles.parking.lightTheme, mapData.styles.parking.darkTheme)
        )
    )
}

/**
 * Applies a finished locations and predictions load in one step. It always clears
 * isUpdatingPredictions, closing what setUpdatingPredictions opened.
 */
internal fun ParkingMapScreenUiState.updateLocationsList(
    lastUpdatedLocations: Long,
    locations: List<LocationModel>,
    onStreetPredictions: List<ParkingPredictionModel>?,
    predictionsFilterDates: PredictionFilterDate?,
    isEligibleForPredictions: Boolean,
    showPredictionToolTip: Boolean,
    shouldClearParkingPredictionFilterOnClose: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            predictionsFilterDates = predictionsFilterDates,
            isEligibleForPredictions = isEligibleForPredictions,
            showPredictionToolTip = showPredictionToolTip,
            shouldClearParkingPredictionFilterOnClose = shouldClearParkingPredictionFilterOnClose,
            isUpdatingPredictions = false
        ),
        mapData = mapData.copy(
            timeUpdated = lastUpdatedLocations,
            locations = locations,
            onStreetPredictions = onStreetPredictions
        )
    )
}

/**
 * The spinner appears only for eligible users, because isUpdatingPredictions copies
 * isEligibleForPredictions. A state that is not Data throws ClassCastException here.
 */
internal fun ParkingMapScreenUiState.setUpdatingPredictions(): ParkingMapScreenUiState {
    val state = this as ParkingMapScreenUiState.Data
    return state.copy(
        uiState = state.uiState.copy(
            isUpdatingPredictions = state.uiState.isEligibleForPredictions
        )
    )
}

/**
 * Null until a feature detail has been stored through updateDetail.
 */
internal fun ParkingMapScreenUiState.getFeatureDetails(): OffStreetParkingDetailModel? = when (this) {
    is ParkingMapScreenUiState.Data -> mapData.detailModel
}

/**
 * A successful transactions load clears any stored error.
 */
internal fun ParkingMapScreenUiState.updateStateWithTransactions(
    activeTransactions: List<ParkingTransactionModel>,
    expiredTransactions: List<ParkingTransactionModel>
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            activeTransactions = activeTransactions,
            expiredTransactions = expiredTransactions,
            error = null
        )
    )
}

/**
 * Also clears any stored error.
 */
internal fun ParkingMapScreenUiState.updateTransactionHistoryCount(count: Int): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            changedTransactionsCount = count,
            error = null
        )
    )
}

/**
 * Replaces the vehicle list and selects the first favorite, or nothing, dropping any earlier
 * manual choice. For example, [A, B favorite, C favorite] selects B and stores B's plate as the
 * favorite.
 */
internal fun ParkingMapScreenUiState.updateStateWithVehicles(
    vehicleList: List<VehicleDetailsModel>,
    showSearchBar: Boolean
): ParkingMapScreenUiState {
    val favoriteVehicle = vehicleList.find { it.isFavorite }
    return when (this) {
        is ParkingMapScreenUiState.Data -> copy(
            uiState = uiState.copy(
                showSearchBar = showSearchBar
            ),
            data = data.copy(
                vehicles = vehicleList,
                selectedVehicle = favoriteVehicle,
                favoriteVehicleLicensePlate = favoriteVehicle?.licensePlate,
                error = null
            )
        )
    }
}

internal fun ParkingMapScreenUiState.updateStateWithReverseGeocode(
    address: String?,
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            address = address,
        )
    )
}

internal fun ParkingMapScreenUiState.allowCenterOnMyLocation(
    isAllowed: Boolean = true
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            shouldCenterOnMyLocation = isAllowed
        ),
    )
}

/**
 * Centering on the user is always the opposite of isPreloaded, so a preloaded route keeps the
 * camera on the route's coordinates.
 */
internal fun ParkingMapScreenUiState.setPreloadedRoute(
    isPreloaded: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            isPreloadedRoute = isPreloaded,
            shouldCenterOnMyLocation = isPreloaded.not()
        ),
    )
}

/**
 * Stores onStreetParkId in mapData and the park's details in data. This does not open the
 * configuration.
 */
internal fun ParkingMapScreenUiState.updateStateWithStreetDetails(
    configurationTypes: List<ConfigurationModel>,
    tariffs: List<TariffsModel>,
    tariffInfoMessage: String?,
    onStreetParkId: Long,
    infoMessage: String?,
    passTypes: List<AvailablePassModel>,
    name: String,
    zone: String,
    operator: String,
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        mapData = mapData.copy(onStreetParkId = onStreetParkId),
        data = data.copy(
            configurationTypes = configurationTypes,
            tariffs = tariffs,
            tariffInfoMessage = tariffInfoMessage,
            infoMessage = infoMessage,
            passTypes = passTypes,
            name = name,
            zone = zone,
            operator = operator,
        )
    )
}

/**
 * The id and zone name are always stored, but openConfiguration becomes true only when no error is
 * stored at that moment.
 */
internal fun ParkingMapScreenUiState.openOnStreetParkConfiguration(
    onStreetParkId: Long,
    zoneName: String,
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openConfiguration = data.error == null
        ),
        mapData = mapData.copy(
            onStreetParkId = onStreetParkId,
            zoneName = zoneName,
        )
    )
}

/**
 * Only toggles the feature-not-active flag.
 */
internal fun ParkingMapScreenUiState.showFeatureNotActiveError(
    displayError: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            showFeatureNotActiveError = displayError
        )
    )
}

/**
 * Empties tariffs and clears the selected vehicle, so stale tariffs are not shown before new
 * details arrive.
 */
internal fun ParkingMapScreenUiState.initializeConfiguration(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingConfiguration = true
        ),
        data = data.copy(
            tariffs = listOf(),
            selectedVehicle = null
        )
    )
}

/**
 * Sets only the loading flag; resetUpsellData or an error clears it.
 */
internal fun ParkingMapScreenUiState.openHistoryOrVehicles(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingHistoryOrVehicles = true
        )
    )
}

/**
 * Like initializeConfiguration, but it keeps the selected vehicle.
 */
internal fun ParkingMapScreenUiState.initializeExtendConfiguration(): ParkingMapScreenUiState =
    when (this) {
        is ParkingMapScreenUiState.Data -> copy(
            uiState = uiState.copy(
                loadingConfiguration = true
            ),
            data = data.copy(tariffs = listOf())
        )
    }

/**
 * Opens only when no error is stored.
 */
internal fun ParkingMapScreenUiState.openConfiguration(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openConfiguration = data.error == null
        )
    )
}

/**
 * Closes every other sheet and the terminate dialog. openConfiguration is left unchanged.
 */
internal fun ParkingMapScreenUiState.openExtendConfiguration(): ParkingMapScreenUiState =
    when (this) {
        is ParkingMapScreenUiState.Data -> copy(
            uiState = uiState.copy(
                loadingHistoryOrVehicles = false,
                loadingConfiguration = false,
                openExtendConfiguration = true,
                openActiveSessions = false,
                showMapContent = false,
                openTerminateDialog = false
            )
        )
    }

/**
 * Opens active sessions together with the terminate dialog for the cached transaction.
 */
internal fun ParkingMapScreenUiState.updateStateWithCachedSessionForTerminate(
    transaction: ParkingTransactionModel
    ): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openActiveSessions = true,
            openTerminateDialog = true
        ),
        data = data.copy(updatedTransaction = transaction)
    )
}

/**
 * Hides map content and stops configuration loading; sheet flags are left unchanged.
 */
internal fun ParkingMapScreenUiState.hideMapContent(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingConfiguration = false,
            showMapContent = false,
        )
    )
}

/**
 * Resets the configuration data, so the next opening starts without types, tariffs or message.
 */
internal fun ParkingMapScreenUiState.closeConfigurationAndShowMapContent(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingConfiguration = false,
            openConfiguration = false,
            showMapContent = true,
        ),
        data = data.copy(
            configurationTypes = listOf(),
            tariffs = listOf(),
            infoMessage = null
        )
    )
}

/**
 * Keeps configuration types and tariffs, clearing only the info message.
 */
internal fun ParkingMapScreenUiState.closeConfiguration(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingConfiguration = false,
            openConfiguration = false,
        ),
        data = data.copy(
            infoMessage = null
        )
    )
}

/**
 * Closes both configuration sheets and shows the map again.
 */
internal fun ParkingMapScreenUiState.closeExtendConfiguration(): ParkingMapScreenUiState =
    when (this) {
        is ParkingMapScreenUiState.Data -> copy(
            uiState = uiState.copy(
                openConfiguration = false,
                openExtendConfiguration = false,
                showMapContent = true
            ),
            data = data.copy(
                infoMessage = null
            )
        )
    }

/**
 * Dropping updatedTransaction keeps a later opening from showing the old transaction.
 */
internal fun ParkingMapScreenUiState.closeActiveSessions(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openActiveSessions = false,
            openTerminateDialog = false,
        ),
        data = data.copy(
            updatedTransaction = null
        )
    )
}

/**
 * Closes the extend sheet and shows active sessions with the given transaction on top of the map.
 */
internal fun ParkingMapScreenUiState.updateStateWithRefreshedTransactions(
    transaction: ParkingTransactionModel
    ): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openExtendConfiguration = false,
            openActiveSessions = true,
            showMapContent = true
        ),
        data = data.copy(updatedTransaction = transaction)
    )
}

/**
 * Stores the parking service's profiles and whether the selector is shown.
 */
internal fun ParkingMapScreenUiState.updateStateWithDigitalServiceAvailableProfiles(
    profiles: List<AvailableProfileModel>,
    shouldShowProfile: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            shouldShowProfile = shouldShowProfile
        ),
        data = data.copy(
            digitalServicesAvailableProfiles = profiles
        )
    )
}

/**
 * Keeps only vehicles compatible with the profile ids and selects the favorite that has at least
 * one associated profile, or null if none does. The favorite is searched in the stored list before
 * filtering.
 */
internal fun ParkingMapScreenUiState.updateStateWithAvailableProfiles(
    availableProfiles: List<AvailableProfileModel>
): ParkingMapScreenUiState {
    val favoriteVehicle = vehicles.find {
        it.isFavorite && !it.associatedProfileIds.isNullOrEmpty()
    }

    return when (this) {
        is ParkingMapScreenUiState.Data -> copy(
            data = data.copy(
                availableProfiles = availableProfiles,
                vehicles = vehicles.filterCompatibleVehiclesForAllProfileIds(
                    availableProfiles.map { it.profileId }
                ),
                selectedVehicle = favoriteVehicle
            )
        )
    }
}

/**
 * Clears every loading flag whatever the error, so resetError also stops spinners. dialogError
 * becomes null when errorData is omitted.
 */
internal fun ParkingMapScreenUiState.updateStateWithError(
    throwable: Throwable?,
    errorData: ErrorData? = null
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingHistoryOrVehicles = false,
            loadingConfiguration = false,
            isUpdatingPredictions = false,
            dialogError = errorData
        ),
        data = data.copy(
            error = throwable
        )
    )
}

internal fun ParkingMapScreenUiState.selectedVehicle(): VehicleDetailsModel? = when (this) {
    is ParkingMapScreenUiState.Data -> data.selectedVehicle
}

/**
 * Uses data-class equality. A null selection never matches.
 */
internal fun ParkingMapScreenUiState.isSameVehicle(
    selectedVehicle: VehicleDetailsModel
): Boolean = when (this) {
    is ParkingMapScreenUiState.Data -> data.selectedVehicle == selectedVehicle
}

internal fun ParkingMapScreenUiState.updateSelectedVehicle(
    selectedVehicle: VehicleDetailsModel?
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            selectedVehicle = selectedVehicle
        )
    )
}

/**
 * loadingConfiguration is set only when the configuration was closed. From closed you get loading
 * true and open true; from already open, loading becomes false and open stays true.
 */
internal fun ParkingMapScreenUiState.updateSelectedVehicleOnConfiguration(
    selectedVehicle: VehicleDetailsModel
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingConfiguration = uiState.openConfiguration.not(),
            openConfiguration = true
        ),
        data = data.copy(
            selectedVehicle = selectedVehicle
        )
    )
}

/**
 * Zero or a stale id is possible until street details or a configuration opening store a park id.
 */
internal val ParkingMapScreenUiState.onStreetParkId: Long
    get() = when (this) {
        is ParkingMapScreenUiState.Data -> mapData.onStreetParkId
    }

internal val ParkingMapScreenUiState.availableProfiles: List<AvailableProfileModel>
    get() = when (this) {
        is ParkingMapScreenUiState.Data -> data.availableProfiles
    }

/**
 * Private helper for reading the stored vehicle list.
 */
private val ParkingMapScreenUiState.vehicles: List<VehicleDetailsModel>
    get() = when (this) {
        is ParkingMapScreenUiState.Data -> data.vehicles
    }

/**
 * Always closes prediction details, whatever detail is stored.
 */
internal fun ParkingMapScreenUiState.updateDetail(
    detailModel: OffStreetParkingDetailModel?,
    serviceTypeInformation: ServiceTypeAdditionalInformationModel?,
    showServiceDetails: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openOnStreetPredictionDetails = false,
            showServiceDetails = showServiceDetails
        ),
        mapData = mapData.copy(
            detailModel = detailModel,
            serviceTypeInformation = serviceTypeInformation
        )
    )
}

/**
 * Stores whether device location is enabled.
 */
internal fun ParkingMapScreenUiState.updateLocationEnabled(
    isEnabled: Boolean
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        mapData = mapData.copy(
            isLocationEnabled = isEnabled
        )
    )
}

internal fun ParkingMapScreenUiState.getCurrentPrediction(): CurrentPredictionModel = when (this) {
    is ParkingMapScreenUiState.Data -> mapData.currentPrediction
}

/**
 * Replaces id and schedule and keeps lastUpdated.
 */
internal fun ParkingMapScreenUiState.setCurrentPrediction(
    id: String?,
    schedule: String?
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        mapData = mapData.copy(
            currentPrediction = mapData.currentPrediction.copy(
                id = id,
                schedule = schedule
            )
        )
    )
}

/**
 * Marks upsell as needing a check and records the action and pin. Other upsell fields keep their
 * values.
 */
internal fun ParkingMapScreenUiState.setUpsellData(
    mapAction: MapAction,
    pinData: MapPinData?
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        data = data.copy(
            upsellData = data.upsellData.copy(
                shouldCheck = true,
                mapAction = mapAction,
                pinData = pinData
            )
        )
    )
}

/**
 * Restores UpsellData defaults and also stops the history/vehicles loading.
 */
internal fun ParkingMapScreenUiState.resetUpsellData(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            loadingHistoryOrVehicles = false
        ),
        data = data.copy(
            upsellData = UpsellData()
        )
    )
}

/**
 * lastUpdated is written only here, when the details sheet opens.
 */
internal fun ParkingMapScreenUiState.openOnStreetPredictionDetails(
    lastUpdated: Long?,
    predictionZoneCoveredInMeters: Long
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openOnStreetPredictionDetails = true
        ),
        mapData = mapData.copy(
            currentPrediction = mapData.currentPrediction.copy(
                lastUpdated = lastUpdated
            ),
            predictionZoneCoveredInMeters = predictionZoneCoveredInMeters
        )
    )
}

/**
 * Only closes the prediction details sheet.
 */
internal fun ParkingMapScreenUiState.closeOnStreetPredictionDetails(): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openOnStreetPredictionDetails = false
        )
    )
}

/**
 * Exactly one of the two opens. With a current prediction id the feedback sheet opens and active
 * sessions stay closed; without one, active sessions open.
 */
internal fun ParkingMapScreenUiState.openFeedbackBottomSheet(
    transaction: ParkingTransactionModel
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openActiveSessions = mapData.currentPrediction.id == null,
            openFeedbackBottomSheet = mapData.currentPrediction.id != null,
        ),
        data = data.copy(
            updatedTransaction = transaction
        )
    )
}

/**
 * Always returns to active sessions, storing the given transaction, which may be null.
 */
internal fun ParkingMapScreenUiState.closeFeedbackBottomSheet(
    transaction: ParkingTransactionModel?
): ParkingMapScreenUiState = when (this) {
    is ParkingMapScreenUiState.Data -> copy(
        uiState = uiState.copy(
            openActiveSessions = true,
            openFeedbackBottomSheet = false,
        ),
        data = data.copy(
            updatedTransaction = transaction
        )
    )
}
