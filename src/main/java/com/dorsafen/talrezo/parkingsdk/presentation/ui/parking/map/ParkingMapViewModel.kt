/*
 * Runs the parking map screen. All screen state is one ParkingMapScreenUiState held in a
 * MutableStateFlow. Each state change reads currentState, builds a new value with a state
 * extension function and writes it back through updateState. Construction starts four coroutines
 * in viewModelScope: map data, the start-up route read from SavedStateHandle, parking
 * transactions, and the transaction change count. Named collector and error-handler functions
 * consume these flows. UI calls then open and close the configuration sheets, select vehicles,
 * fetch street-park and feature details, and send analytics events.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.lifecycle.SavedStateHandle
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
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.hasMultipleProfiles
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.PredictionModel
import com.dorsafen.talrezo.parkingsdk.domain.geocode.usecase.GetAddressFromCoordinatesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.location.usecase.IsLocationEnabledUseCase
import com.dorsafen.talrezo.parkingsdk.domain.lookupcatalog.usecase.GetServiceTypeInformationUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeatureDetailUseCase
import com.dorsafen.talrezo.parkingsdk.domain.map.usecase.GetMapboxFeaturesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.ClearParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetFeedbackDelayUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionFilterUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetZoneCoveredInMetersUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTransactionChangeCountUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetAvailableProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehicleByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.extensions.*
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingMapAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.mapper.ConfigurationTypeMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.type.ConfigurationType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.AddressUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.mapper.PredictionUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map.state.*
import com.mapbox.geojson.Point
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.*
import kotlinx.coroutines.launch

/**
 * Vehicle count at which the vehicle list gets a search bar. handleClickPinRoute compares with >=,
 * so 10 vehicles show it and 9 do not.
 */
private const val VEHICLES_SEARCH_BAR_THRESHOLD = 10
/**
 * Pattern for prediction time tags. It is meant to be passed to formatPredictionsFilterDate, which
 * also capitalizes and removes dots.
 */
private const val PREDICTION_TIME_TAG_FORMAT = "dd MMM - HH:mm"
/**
 * Numeric-month variant of the prediction time tag pattern above.
 */
private const val PREDICTION_TIME_SIMPLIFIED_TAG_FORMAT = "dd/MM - HH:mm"

/**
 * Dependencies declared internal are read by extension functions of this view model in the same
 * module. The private ones can only be reached from inside this class.
 */
internal class ParkingMapViewModel @Inject constructor(
    internal val savedStateHandle: SavedStateHandle,
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val getMapDataUseCase: GetMapDataUseCase,
    private val getDigitalServicesUseCase: GetDigitalServicesUseCase,
    private val getAvailableProfilesUseCase: GetAvailableProfilesUseCase,
    private val getAddressFromCoordinatesUseCase: GetAddressFromCoordinatesUseCase,
    private val getParkingSessionUseCase: GetParkingTransactionUseCase,
    private val getTransactionChangeCountUseCase: GetTransactionChangeCountUseCase,
    private val getCachedTransactionUseCase: GetCachedTransactionUseCase,
    private val getVehiclesUseCase: GetVehiclesUseCase,
    internal val getVehicleByIdUseCase: GetVehicleByIdUseCase,
    private val getOnStreetParkByIdUseCase: GetOnStreetParkByIdUseCase,
    internal val getMapboxFeaturesUseCase: GetMapboxFeaturesUseCase,
    private val getMapboxFeatureDetailUseCase: GetMapboxFeatureDetailUseCase,
    private val getServiceTypeInformationUseCase: GetServiceTypeInformationUseCase,
    internal val getParkingPredictionsUseCase: GetParkingPredictionsUseCase,
    private val getParkingPredictionFilterUseCase: GetParkingPredictionFilterUseCase,
    private val getParkingHelperEligibilityUseCase: GetParkingHelperEligibilityUseCase,
    private val getZoneCoveredInMetersUseCase: GetZoneCoveredInMetersUseCase,
    internal val getFeedbackDelayUseCase: GetFeedbackDelayUseCase,
    private val clearParkingPredictionFilterUseCase: ClearParkingPredictionFilterUseCase,
    private val isLocationEnabledUseCase: IsLocationEnabledUseCase,
    internal val addressUiMapper: AddressUiMapper,
    internal val configurationTypeMapper: ConfigurationTypeMapper,
    private val errorUiMapper: ErrorUiMapper,
    internal val predictionUiMapper: PredictionUiMapper,
    private val analyticsMapper: ParkingMapAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    // Starts as a Data value with every group at its defaults. Inside this class only updateState
    // writes it.
    private val _parkingMapScreenUiState =
        MutableStateFlow<ParkingMapScreenUiState>(ParkingMapScreenUiState.Data())
    // Read-only stream the screen observes.
    val parkingMapUiState = _parkingMapScreenUiState.asStateFlow()

    // Snapshot that every transition starts from. Read it immediately before updateState, because
    // a value read earlier would overwrite changes made in between.
    internal val currentState: ParkingMapScreenUiState
        get() = parkingMapUiState.value

    // These four calls each launch their own coroutine and return at once, so their results can
    // arrive in any order.
    init {
        loadMapData()
        checkRoutes()
        getTransactions()
        getTransactionChangeCount()
    }

    // update's lambda ignores the previous value, so this is a plain replacement with newState and
    // never a merge.
    internal fun updateState(newState: ParkingMapScreenUiState) {
        _parkingMapScreenUiState.update {
            newState
        }
    }

    // Collects map data with mapDataCollector until the flow completes or viewModelScope is
    // cancelled.
    private fun loadMapData() {
        viewModelScope.launch {
            getMapDataUseCase.execute()
                .collect(mapDataCollector())
        }
    }

    // Loads digital services cache-first. Emissions go to digitalServicesCollector and failures to
    // digitalServicesErrorHandler.
    private fun getDigitalServices() {
        viewModelScope.launch {
            internalGetDigitalServices()
                .catch(digitalServicesErrorHandler())
                .collect(digitalServicesCollector())
        }
    }

    // Shared by getDigitalServices and handleClickPinRoute, so both request digital services with
    // CACHE_FIRST_MODE.
    private fun internalGetDigitalServices() =
        getDigitalServicesUseCase.execute(cacheMode = CacheMode.CACHE_FIRST_MODE)

    // Takes the available profiles of the parking service, or an empty list when there is no
    // parking entry. The profile selector is shown only when hasMultipleProfiles reports more than
    // one profile across all services.
    internal fun updateProfiles(
        digitalServices: List<DigitalServiceModel>
    ) {
        val parking = digitalServices.findProfilesAssociatedWith(
            digitalServiceType = DigitalServiceType.PARKING
        )
        val availableProfiles = parking?.availableProfiles ?: listOf()
        val isMultiProfile = digitalServices.hasMultipleProfiles()

        updateState(
            currentState.updateStateWithDigitalServiceAvailableProfiles(
                profiles = availableProfiles,
                shouldShowProfile = isMultiProfile
            )
        )
    }

    // Requests available parking profiles for the current instant: page 1, up to 100 items.
    // onLoading is handed to availableProfilesOnStart, which is installed with onStart, so it is
    // tied to the start of the request rather than to its result. firstOrNull suspends until the
    // first page is stored and then cancels the flow. A failure goes to handleError, ends the flow
    // without storing anything, and makes firstOrNull return null.
    private suspend fun getAvailableProfiles(onLoading: (() -> Unit)? = null) {
        getAvailableProfilesUseCase.execute(
            serviceTypeId = DigitalServiceType.PARKING.id,
            serviceUsageDate = dateTimeFormatter.formatDate(
                date = Date().time,
                format = "yyyy-MM-dd'T'HH:mm:ss'Z'"
            ),
            page = DEFAULT_AVAILABLE_PROFILES_PAGE,
            size = DEFAULT_AVAILABLE_PROFILES_PAGE_SIZE
        ).onStart(availableProfilesOnStart(onLoading))
            .catch { handleError(it) }
            .onEach { profile ->
                updateState(
                    currentState.updateStateWithAvailableProfiles(profile.items)
                )
            }
            .firstOrNull()
    }

    // Loads vehicles in its own coroutine. Emissions go to vehiclesCollector and failures to
    // vehiclesErrorHandler.
    private fun getVehicles() {
        viewModelScope.launch {
            internalGetVehicles()
                .catch(vehiclesErrorHandler())
                .collect(vehiclesCollector())
        }
    }

    // Shared by getVehicles and handleClickPinRoute, so both read vehicles cache-first.
    private fun internalGetVehicles() =
        getVehiclesUseCase.execute(
            cacheMode = CacheMode.CACHE_FIRST_MODE
        )


    // Every emission of the prediction filter triggers a feature load through
    // parkingPredictionFilterCollector. checkRoutes picks cacheMode: CACHE_ONLY_MODE for preloaded
    // routes and CACHE_MODE otherwise.
    private fun loadFeatures(cacheMode: CacheMode) {
        viewModelScope.launch {
            getParkingPredictionFilterUseCase.execute()
                .collect(parkingPredictionFilterCollector(cacheMode))
        }
    }

    // Returns null for a null date. Otherwise it formats in UTC with the given pattern, applies
    // capitalizeAll, and removes every '.', so a month abbreviation written with a trailing dot
    // loses the dot.
    internal fun formatPredictionsFilterDate(date: Date?, format: String): String? {
        return date?.let {
            dateTimeFormatter.formatDate(
                date = date.time,
                format = format,
                timezone = timezoneUtc
            ).capitalizeAll()
                .replace(".", "")
        }
    }

    // collectLatest cancels the handling of an earlier transaction emission when a newer one
    // arrives, so only the newest list is fully processed. The notifications broadcast receiver
    // class is passed with the request.
    private fun getTransactions() {
        viewModelScope.launch {
            getParkingSessionUseCase.execute(
                cacheMode = CacheMode.CACHE_FIRST_MODE,
                receiverClass = ParkingNotificationsBroadcastReceiver::class.java
            ).catch(transactionsErrorHandler())
                .collectLatest(transactionsCollector())
        }
    }

    // Collects the count of changed transactions. Failures go to
    // transactionChangeCountErrorHandler.
    private fun getTransactionChangeCount() {
        viewModelScope.launch {
            getTransactionChangeCountUseCase.execute()
                .catch(transactionChangeCountErrorHandler())
                .collect(transactionChangeCountCollector())
        }
    }

    // Reverse-geocodes the point in a new coroutine and hands each result, together with zoom, to
    // addressCollector. Point stores longitude first, so latitude and longitude are read by name.
    fun getAddressForCoordinates(
        zoom: Double,
        coordinates: Point
    ) {
        viewModelScope.launch {

            getAddressFromCoordinatesUseCase.execute(
                latitude = coordinates.latitude(),
                longitude = coordinates.longitude()
            ).catch(addressErrorHandler())
                .collect(addressCollector(zoom))
        }
    }

    // Chooses the start-up path from navigation arguments. The transaction id and route path are
    // read before the coroutine starts; the other arguments are read inside it. A transaction id
    // loads that cached transaction and returns, so no features are loaded. Otherwise, the
    // presence of both coordinates decides whether the route is preloaded and which cache mode
    // features load with. For example, latitude and longitude present with routePath
    // "service_detail" opens a feature detail and then loads features with CACHE_ONLY_MODE.
    private fun checkRoutes() {
        val transactionId = savedStateHandle.removeTransactionIdArgument()
        val routePath = savedStateHandle.removeRoutePathArgument()
        var loadFeatureCacheMode = CacheMode.CACHE_MODE

        viewModelScope.launch {
            // Both loads are launched and not awaited, so the transaction and pin paths below can
            // run before vehicles or services arrive.
            getVehiclesAndDigitalServices()

            // A transaction route skips loading the map features
            if (transactionId != null) {
                getSelectedTransaction(transactionId, routePath)
                return@launch
            }

            val latitude = savedStateHandle.removeLatitudeArgument()
            val longitude = savedStateHandle.removeLongitudeArgument()

            // Both coordinates are required. With only one, the route counts as not preloaded, and
            // setPreloadedRoute then enables centering on the user's location.
            if (latitude == null || longitude == null) {
                updateState(
                    currentState.setPreloadedRoute(isPreloaded = false)
                )
            } else {
                updateState(currentState.setPreloadedRoute(isPreloaded = true))
                // A preloaded route reads map features from cache only.
                loadFeatureCacheMode = CacheMode.CACHE_ONLY_MODE
                if (routePath == "pin_click") {
                    // handleClickPinRoute collects a combined flow, so loadFeatures below runs
                    // only after that flow completes.
                    handleClickPinRoute(latitude, longitude)
                } else if (routePath == "service_detail") {
                    // getFeatureDetail launches its own coroutine, so feature loading below does
                    // not wait for the detail.
                    getFeatureDetail(locationId = savedStateHandle.removeLocationIdArgument())
                }
            }
            loadFeatures(loadFeatureCacheMode)
        }
    }

    // Both calls launch and return immediately.
    private fun getVehiclesAndDigitalServices() {
        getVehicles()
        getDigitalServices()
    }

    // Uses the first cached emission for transactionId. A transaction with a session always takes
    // the first branch, because that let returns Unit, and it updates state only when routePath is
    // "terminate". So a session with routePath "pin_click" changes nothing. Only a transaction
    // without a session but with a pass refreshes the transactions view.
    private suspend fun getSelectedTransaction(transactionId: Long, routePath: String?) {
        getCachedTransactionUseCase.execute(transactionId)
            .catch {
                // Stores the throwable with no dialogError, unlike handleError, which also maps
                // dialog data.
                updateState(currentState.updateStateWithError(it))
            }
            .firstOrNull()
            ?.let { transaction ->
                transaction.session?.let {
                    if (routePath == "terminate") {
                        updateState(
                            currentState.updateStateWithCachedSessionForTerminate(transaction)
                        )
                    }
                } ?: transaction.pass?.let {
                    updateState(
                        currentState.updateStateWithRefreshedTransactions(transaction)
                    )
                }
            }
    }

    // Waits for digital services and vehicles together. combine emits once both have emitted, and
    // again whenever either emits. Each pair refreshes profiles and vehicles. When the on-street
    // id, passes flag and zone name arguments are all present, the pin click is replayed through
    // checkAccountStatus at the route's coordinates.
    private suspend fun handleClickPinRoute(latitude: Float, longitude: Float) {
        combine(
            internalGetDigitalServices(), internalGetVehicles()
        ) { digitalServices, vehicles ->
            return@combine digitalServices to vehicles
        }.catch { handleError(it) }
            .collect {
                val digitalServices = it.first
                val vehicles = it.second
                updateProfiles(digitalServices)
                updateState(
                    currentState.updateStateWithVehicles(
                        vehicleList = vehicles,
                        showSearchBar = vehicles.size >= VEHICLES_SEARCH_BAR_THRESHOLD
                    )
                )

                // If any of these three arguments is null, no pin action is replayed; only
                // profiles and vehicles are updated.
                val onStreetParkId = savedStateHandle.removeOnStreetIdArgument()
                val hasPaymentEnabledSoon = savedStateHandle.removeHasPassesAvailableArgument()
                val zoneName = savedStateHandle.removeZoneNameArgument()
                if (onStreetParkId != null && hasPaymentEnabledSoon != null && zoneName != null) {
                    // fromLngLat takes longitude first. The Float arguments are widened to Double.
                    val coordinates = Point.fromLngLat(
                        longitude.toDouble(),
                        latitude.toDouble()
                    )
                    checkAccountStatus(
                        MapAction.PIN_CLICK,
                        MapPinData(
                            onStreetParkId = onStreetParkId,
                            coordinates = coordinates,
                            hasPassesAvailable = hasPaymentEnabledSoon,
                            zoneName = zoneName
                        )
                    )
                }
            }
    }

    // Runs the newCreatedVehicleCheck extension on the id. A null id is passed through unchanged.
    fun checkNewCreatedVehicle(vehicleId: Long?, coordinates: Point) {
        viewModelScope.launch {
            vehicleId.newCreatedVehicleCheck(coordinates)
        }
    }

    // Fetches the on-street park's details for the given license plate. streetParkDetailsStates
    // maps each result to a full state, which is stored. Null coordinates send null latitude and
    // longitude. The call suspends until the flow completes, which callers rely on to open the
    // configuration only after details are stored.
    private suspend fun getStreetParkDetails(
        onStreetParkId: Long,
        coordinates: Point?,
        licensePlate: String,
        sessionId: Long? = null
    ) {
        getOnStreetParkByIdUseCase.execute(
            onStreetParkId = onStreetParkId,
            latitude = coordinates?.latitude(),
            longitude = coordinates?.longitude(),
            licensePlate = licensePlate,
            sessionId = sessionId
        ).streetParkDetailsStates()
            .catch { handleError(it) }
            .collect { updateState(it) }
    }

    // Loads available profiles first, then records the upsell data with shouldCheck set. The
    // profile step swallows its errors, so the upsell data is written even when the request fails.
    fun checkAccountStatus(
        mapAction: MapAction,
        pinData: MapPinData? = null
    ) {
        viewModelScope.launch {
            getAvailableProfiles {
                // A PIN_CLICK without pinData falls through to openHistoryOrVehicles, as does
                // every other action.
                if (mapAction == MapAction.PIN_CLICK && pinData != null) {
                    initializeConfiguration(pinData.onStreetParkId.toString(), pinData.coordinates)
                } else {
                    openHistoryOrVehicles()
                }
            }
            updateState(
                currentState.setUpsellData(
                    mapAction = mapAction,
                    pinData = pinData
                )
            )
        }
    }

    // Restores default upsell data and also clears loadingHistoryOrVehicles.
    fun resetUpsellData() {
        updateState(currentState.resetUpsellData())
    }

    // Street-park details are fetched, and awaited, only when a vehicle is already selected. The
    // address lookup starts in its own coroutine and is not awaited. The configuration then opens
    // only if no error is stored at that point, because openOnStreetParkConfiguration checks
    // data.error.
    fun openOnStreetParkConfiguration(
        onStreetParkId: Long,
        zoom: Double,
        coordinates: Point,
        zoneName: String,
    ) {
        viewModelScope.launch {
            currentState.selectedVehicle()?.let {
                getStreetParkDetails(
                    onStreetParkId = onStreetParkId,
                    coordinates = coordinates,
                    licensePlate = it.licensePlate
                )
            }
            getAddressForCoordinates(
                zoom = zoom,
                coordinates = coordinates
            )
            updateState(
                currentState.openOnStreetParkConfiguration(
                    onStreetParkId = onStreetParkId,
                    zoneName = zoneName
                )
            )
        }
    }

    // Logs the start-parking click. The state then empties tariffs, clears the selected vehicle
    // and sets loadingConfiguration.
    private fun initializeConfiguration(onStreetParkId: String, coordinates: Point) {
        logStartParkingClickEvent(onStreetParkId, coordinates)
        updateState(currentState.initializeConfiguration())
    }

    // Marks history or vehicles as loading.
    private fun openHistoryOrVehicles() {
        updateState(currentState.openHistoryOrVehicles())
    }

    // Opens the extend sheet and closes the other sheets and the terminate dialog.
    fun openExtendParkConfigurationState() {
        updateState(currentState.openExtendConfiguration())
    }

    // Shows the refreshed transaction in active sessions and closes the new-park configuration.
    // Parking helper eligibility is checked only when isCreateSession is true and the transaction
    // has a session. A pass-only transaction skips the check even for a new session.
    fun refreshTransactionsList(
        transaction: ParkingTransactionModel,
        isCreateSession: Boolean = false
    ) {
        viewModelScope.launch {
            updateState(
                currentState.updateStateWithRefreshedTransactions(
                    transaction = transaction
                )
            )
            // Hides the configuration and shows map content. It also clears configuration types,
            // tariffs and the info message.
            closeNewParkConfigurationAndShowMapContent()

            transaction.session?.let {
                if (isCreateSession) {
                    getParkingHelperEligibilityUseCase.execute()
                        .collect(parkingHelperEligibilityCollector(transaction))
                }
            }
        }
    }

    fun hideMapContent() {
        updateState(currentState.hideMapContent())
    }

    fun closeNewParkConfigurationAndShowMapContent() {
        updateState(currentState.closeConfigurationAndShowMapContent())
    }

    // Unlike the call above, this keeps showMapContent, configuration types and tariffs as they
    // are and clears only infoMessage.
    fun closeNewParkConfiguration() {
        updateState(currentState.closeConfiguration())
    }

    // Closes both configuration sheets and shows map content again.
    fun closeExtendParkConfiguration() {
        updateState(currentState.closeExtendConfiguration())
    }

    // Does nothing when the vehicle equals the current selection under data-class equality.
    // Otherwise it selects the vehicle and reloads details for the park id already in state with
    // the new plate. It then opens the configuration, unless an error was stored meanwhile.
    fun selectLicensePlate(
        selectedVehicle: VehicleDetailsModel,
        coordinates: Point
    ) {
        if (!currentState.isSameVehicle(selectedVehicle)) {
            viewModelScope.launch {
                updateState(currentState.updateSelectedVehicleOnConfiguration(selectedVehicle))
                val onStreetParkId = currentState.onStreetParkId
                getStreetParkDetails(
                    onStreetParkId = onStreetParkId,
                    coordinates = coordinates,
                    licensePlate = selectedVehicle.licensePlate
                )
                updateState(currentState.openConfiguration())
            }
        }
    }

    // Closes active sessions and the terminate dialog and drops updatedTransaction.
    fun closeActiveSessionsBottomSheet() {
        updateState(currentState.closeActiveSessions())
    }

    fun allowCenterOnMyLocation() {
        updateState(currentState.allowCenterOnMyLocation(true))
    }

    fun denyCenterOnMyLocation() {
        updateState(currentState.allowCenterOnMyLocation(false))
    }

    // Reloads the feature detail currently shown. Nothing happens when no detail is loaded or the
    // detail has no locationId.
    internal fun refreshFeatureDetail() {
        currentState.getFeatureDetails()?.locationId?.let { getFeatureDetail(it) }
    }

    // Pairs the parking service type information with the Mapbox detail for locationId. A null id
    // is passed through. combine emits once both flows have emitted, and firstOrNull keeps only
    // that first pair and cancels both flows. featureDetailStart, featureDetailError and
    // featureDetailEach handle the start, failure and result.
    fun getFeatureDetail(locationId: String?) {
        viewModelScope.launch {
            combine(
                getServiceTypeInformationUseCase.execute(
                    DigitalServiceType.PARKING.id
                ),
                getMapboxFeatureDetailUseCase.execute(locationId)
            ) { parkingServiceTypeInformation, mapBoxFeatureDetails ->
                return@combine parkingServiceTypeInformation to mapBoxFeatureDetails
            }.onStart(
                featureDetailStart()
            ).catch(
                featureDetailError()
            ).onEach(
                featureDetailEach()
            ).firstOrNull()
        }
    }

    // Launches a coroutine that calls setCurrentPredictionAction, which itself launches the state
    // update.
    fun setCurrentPrediction(prediction: PredictionModel?) {
        viewModelScope.launch {
            setCurrentPredictionAction(prediction)
        }
    }

    // Logs the tooltip opening, then opens prediction details. lastUpdated is the number of
    // minutes between the current prediction's schedule and now, or null when either time cannot
    // be parsed. The zone size in meters comes from its use case.
    fun openOnStreetPredictionDetails() {
        logPredictionToolTipClickEvent()
        updateState(
            currentState.openOnStreetPredictionDetails(
                lastUpdated = predictionUiMapper.mapLastUpdatedInMinutes(
                    currentState.getCurrentPrediction().schedule
                ),
                predictionZoneCoveredInMeters = getZoneCoveredInMetersUseCase.execute()
            )
        )
    }

    fun closeOnStreetPredictionDetails() {
        updateState(currentState.closeOnStreetPredictionDetails())
    }

    // Closes the feedback sheet, reopens active sessions, and stores the given transaction, which
    // may be null.
    fun closeFeedbackBottomSheet(transaction: ParkingTransactionModel?) {
        updateState(currentState.closeFeedbackBottomSheet(transaction))
    }

    // firstOrNull runs the clear until its first emission and then cancels the flow.
    fun clearParkingPredictionFilter() {
        viewModelScope.launch {
            clearParkingPredictionFilterUseCase.execute().firstOrNull()
        }
    }

    // Maps the throwable to dialog data and stores both. updateStateWithError also stops all
    // loading flags.
    internal fun handleError(throwable: Throwable) {
        val data = errorUiMapper.mapThrowable(throwable)
        updateState(currentState.updateStateWithError(throwable, data))
    }

    // Clears the detail and service type information. updateDetail also closes prediction details.
    fun resetFeatureDetail() {
        updateState(currentState.updateDetail(detailModel = null, serviceTypeInformation = null, showServiceDetails = false))
    }

    // Each call launches a new collection of the location-enabled flow into
    // locationEnabledCollector.
    fun checkLocationEnabled() {
        viewModelScope.launch {
            isLocationEnabledUseCase.execute().collect(
                locationEnabledCollector()
            )
        }
    }

    // Passing null clears the stored error and dialogError, and also resets the loading flags.
    fun resetError() = updateState(currentState.updateStateWithError(null))

    // Sends a plain named event with no structured fields.
    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName = eventName)
    }

    // Reports the click twice: once as a named event from the mapper, and once as a structured
    // ClickEvent.Action with no label.
    fun logManageVehiclesClickEvent() {
        logEvent(eventName = analyticsMapper.manageVehiclesClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.MANAGE_VEHICLES,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = "MANAGE_VEHICLES",
                itemValue = "MANAGE_VEHICLES",
                clickLabel = ""
            )
        )
    }

    // Same double reporting as the manage-vehicles click.
    fun logCenterOnUserClickEvent() {
        logEvent(eventName = analyticsMapper.centerOnUserClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.CENTER_USER_LOCATION,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = "CENTER_USER_LOCATION",
                itemValue = "CENTER_USER_LOCATION",
                clickLabel = ""
            )
        )
    }

    // Same double reporting, but the structured event carries the mapper's search label.
    fun logSearchParkingClickEvent() {
        logEvent(eventName = analyticsMapper.searchParkingClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.SEARCH,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = "SEARCH",
                itemValue = "SEARCH",
                clickLabel = analyticsMapper.searchParkingLabel
            )
        )
    }

    // Sends only the structured event, with no named event, no item value and no label.
    private fun logPredictionToolTipClickEvent() {
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                itemValue = "",
                clickLabel = ""
            )
        )
    }

    // Structured event only, tagged with the see-route item value and the mapper's label.
    fun logSeeRouteClickEvent() {
        val label = analyticsMapper.seeRouteLabel
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                itemValue = ANALYTICS_SEE_ROUTE_ITEM_NAME,
                clickLabel = label
            )
        )
    }

    // Structured event only. Unlike the other parking helper events, its page is
    // MAP_SCREEN_BOTTOM_SHEET.
    fun logStartTripClickEvent() {
        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.OPEN,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN_BOTTOM_SHEET,
                itemName = ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME,
                itemValue = ANALYTICS_START_TRIP_ITEM_NAME,
                clickLabel = analyticsMapper.startTripLabel
            )
        )
    }

    // Named event plus a structured close event labelled "X".
    fun logCloseParkingClickEvent() {
        logEvent(eventName = analyticsMapper.closeParkingClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.Action(
                actionName = ActionName.CLOSE,
                sectionName = SectionName.PARKING,
                pageName = PageName.MAP_SCREEN,
                itemName = ANALYTICS_CLOSE_ITEM_NAME,
                itemValue = "",
                clickLabel = ANALYTICS_CLOSE_LABEL
            )
        )
    }

    // Only SHORT_DURATION sends a CTA event, with the lowercased section name as activeSection.
    // Every other configuration type sends nothing.
    fun logCancelConfigurationClick(configurationType: ConfigurationType) {
        when (configurationType) {
            ConfigurationType.SHORT_DURATION -> {
                val sectionName = SectionName.PARKING.name.lowercase()
                val label = analyticsMapper.cancelLabel

                analyticsManager.sendClickEvent(
                    clickEvent = ClickEvent.Cta(
                        actionName = ActionName.CANCEL,
                        activeSection = sectionName,
                        label = label,
                        sectionName = SectionName.PARKING
                    )
                )
            }

            else -> {}
        }
    }

    // Sends only the named cancel event.
    fun logCancelClick() {
        logEvent(eventName = analyticsMapper.cancelClickEvent)
    }

    // Sends the named start event and a pin-point event. The pin-point location is "latitude,
    // longitude" and the id is the on-street park id.
    private fun logStartParkingClickEvent(
        onStreetParkId: String,
        coordinates: Point
    ) {
        logEvent(eventName = analyticsMapper.startParkingClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.PinPoint(
                location = "${coordinates.latitude()}, ${coordinates.longitude()}",
                id = onStreetParkId,
                pinpointLabel = analyticsMapper.startLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    // Null coordinates appear as the text "null" in the location string.
    internal fun logParkingPinClickEvent(
        latitude: Double?,
        longitude: Double?,
        locationId: String,
        name: String
    ) {
        logEvent(eventName = analyticsMapper.parkingPinClickEvent)

        analyticsManager.sendClickEvent(
            clickEvent = ClickEvent.PinPoint(
                location = "$latitude, $longitude",
                id = locationId,
                pinpointLabel = name,
                sectionName = SectionName.PARKING
            )
        )
    }

    internal fun logAccessMapEvent() {
        logEvent(eventName = analyticsMapper.accessMapEvent)
    }

    // Constants used by the profile request and the analytics events.
    companion object {
        /**
         * Only page 1 is requested, so at most DEFAULT_AVAILABLE_PROFILES_PAGE_SIZE profiles are
         * loaded.
         */
        private const val DEFAULT_AVAILABLE_PROFILES_PAGE = 1
        private const val DEFAULT_AVAILABLE_PROFILES_PAGE_SIZE = 100
        private const val ANALYTICS_CLOSE_ITEM_NAME = "close_button"
        private const val ANALYTICS_START_TRIP_ITEM_NAME = "start_trip_button"
        private const val ANALYTICS_SEE_ROUTE_ITEM_NAME = "see_route_button"
        private const val ANALYTICS_PARKING_HELPER_BOTTOM_SHEET_ITEM_NAME =
            "parking_helper_bottom_sheet"
        private const val ANALYTICS_CLOSE_LABEL = "X"
        private const val PIN_POINT_MINIMUM_VISIBILITY_ZOOM = 12.0
    }
}
