/*
 * Drives the short-duration parking configuration screen by keeping one ShortDurationScreenUiState
 * in a StateFlow and replacing it through state extension functions. Session work runs in
 * viewModelScope as flows. predictSession fills the start and end labels.
 * validatePaymentMethodForProfile, on a VALID result, starts createParkingSession or
 * extendParkingSession with the duration and cost already held in state. Errors from these flows
 * go through handleParkingErrors into the state. Vehicle and profile changes take a single-profile
 * or multiple-profile path, chosen from the two profile lists. Analytics helpers send mapper
 * string events plus typed click or conversion events.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingAmountDecimalFormat
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.common.isToday
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.PageName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.hasSecondaryProfiles
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel
import com.dorsafen.talrezo.parkingsdk.domain.configuration.extensions.getCompatibleProfilesForVehiclesOrLicensePlate
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExistingRulesNotAllowedException
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreateParkingTransactionSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ExtendSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.PredictSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.clearValidityBeforePredict
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.cost
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.duration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.selectedLicensePlate
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.setSubmitting
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updatePaymentMethodValidation
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateSelectedProfile
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithClearedConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithError
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithFormattedTariffData
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithPredictSessionError
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithPredictedSession
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateStateWithUpdatedTransaction
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateShortDurationForSingleProfileUser as updateSingleProfileState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.updateShortDurationForMultipleProfileUser as updateMultipleProfileState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.clearError as clearErrorState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.resetSelectedProfile as resetSelectedProfileState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.stopAskingUserToChooseVehicle as stopAskingUserToChooseVehicleState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.validateConfiguration as validateConfigurationState
import java.text.DecimalFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * All collaborators are injected. The two qualifiers pick the date formatter and the decimal
 * format used for on-screen times and fees. The use cases return flows or results that are folded
 * into the single UI state below.
 */
internal class ShortDurationConfigurationViewModel @Inject constructor(
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    @ParkingAmountDecimalFormat private val amountDecimalFormat: DecimalFormat,
    private val createSessionUseCase: CreateParkingTransactionSessionUseCase,
    private val extendSessionUseCase: ExtendSessionByIdUseCase,
    private val predictSessionUseCase: PredictSessionUseCase,
    private val validateSingleProfileUseCase: ValidateSingleProfileUseCase,
    private val validateMultipleProfilesUseCase: ValidateMultipleProfilesUseCase,
    private val validatePaymentMethodForProfileUseCase: ValidatePaymentMethodForProfileUseCase,
    private val errorUiMapper: ErrorUiMapper,
    private val analyticsMapper: ParkingConfigurationAnalyticsEventMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The time constants are counts of seconds, because formatTariff converts milliseconds to
     * seconds before dividing. DIGIT_PLACEHOLDER zero-pads a number to a minimum of two digits.
     */
    companion object {
        private const val DIGIT_PLACEHOLDER = "%02d"
        private const val ONE_HOUR = 3600
        private const val ONE_MINUTE = 60
        /**
         * Passed as activeSection of the cancel CTA click event. The two ITEM_VALUE constants are
         * used as itemName for the vehicle and profile click events.
         */
        private const val ANALYTICS_CONFIRM_BOTTOM_SHEET_ACTIVE_SECTION = "confirm_bottom_sheet"
        private const val UPDATE_VEHICLE_ITEM_VALUE = "vehicle"
        private const val UPDATE_PROFILE_ITEM_VALUE = "profile"
    }

    /**
     * The single source of truth for the screen. It starts as an empty Data state and is only
     * written through updateState, which replaces the whole value.
     */
    private val _shortDurationScreenUiState =
        MutableStateFlow<ShortDurationScreenUiState>(ShortDurationScreenUiState.Data())

    /**
     * Read-only view exposed to the UI. StateFlow drops a value equal to the current one, so
     * setting an equal state emits nothing new.
     */
    val shortDurationUiState: StateFlow<ShortDurationScreenUiState> = _shortDurationScreenUiState.asStateFlow()

    /**
     * A snapshot of the latest state. Every update below reads it, applies one state extension and
     * writes the result back, so two updates built from the same snapshot would lose the first
     * one's changes.
     */
    internal val currentState: ShortDurationScreenUiState
        get() = shortDurationUiState.value

    /**
     * Replaces the state wholesale. Callers must build the new value from currentState so that
     * earlier fields are kept.
     */
    internal fun updateState(state: ShortDurationScreenUiState) {
        _shortDurationScreenUiState.value = state
    }

    /**
     * Formats the received [timeInMs] and [cost] to be displayed on the UI
     * @param timeInMs of the session
     * @param cost of the session
     */
    fun formatTariff(timeInMs: Long, cost: Double) {
        // The sub-second remainder is dropped here, and leftover seconds are dropped below, so
        // 90,500 ms becomes 90 s and shows as 00:01.
        val timeInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeInMs)
        // Hours are not capped at 24. For 100 hours the value is 100, and %02d only sets a minimum
        // width, so the label reads 100:00.
        val hours = timeInSeconds / ONE_HOUR
        // Whole minutes left within the hour. For 5,400,000 ms this gives 5400 s, hours 1 and
        // minutes 30, so the label is 01:30.
        val minutes = (timeInSeconds % ONE_HOUR / ONE_MINUTE)

        // The fee text comes from the injected DecimalFormat, so decimals, grouping and symbols
        // follow how that instance was configured.
        updateState(
            currentState.updateStateWithFormattedTariffData(
                formattedTime =
                    String.format(DIGIT_PLACEHOLDER, hours) +
                            ":" +
                            String.format(DIGIT_PLACEHOLDER, minutes),
                formattedFee = amountDecimalFormat.format(cost)
            )
        )
    }

    /**
     * Creates a new parking session
     * @param onStreetParkId park id
     * @param profileId user's selected profile id
     */
    internal fun createParkingSession(
        onStreetParkId: Long,
        profileId: String?,
        latitude: Double,
        longitude: Double,
        licensePlate: String,
        address: String,
        duration: Long,
        cost: Double
    ) {
        // Runs in viewModelScope, so the request is cancelled together with the ViewModel.
        viewModelScope.launch {
            // A null profileId is sent as an empty string. The receiver class is handed to the use
            // case alongside the session payload.
            createSessionUseCase.execute(
                profileId = profileId.orEmpty(),
                payload = NewSessionModel(
                    onStreetParkId = onStreetParkId,
                    address = address,
                    cost = cost,
                    coordinates = CoordinatesModel(
                        latitude = latitude,
                        longitude = longitude
                    ),
                    licensePlate = licensePlate,
                    duration = duration,
                ),
                receiverClass = ParkingNotificationsBroadcastReceiver::class.java
            )
                .onStart {
                    // onStart runs before the use case's flow starts producing, so the submitting
                    // flag is set before any result or error arrives.
                    updateState(currentState.setSubmitting(true))
                }
                .catch { error ->
                    handleParkingErrors(error)
                }
                .collect {
                    // Each emitted transaction is passed to updateStateWithUpdatedTransaction. The
                    // catch above only covers upstream failures, so an exception thrown inside
                    // this block would not reach handleParkingErrors.
                    updateState(
                        currentState.updateStateWithUpdatedTransaction(it)
                    )
                }
        }
    }

    /**
     * Extends an existing parking session
     * @param sessionId parking session id
     * @param duration predicted session duration
     * @param cost predicted session cost
     */
    internal fun extendParkingSession(
        sessionId: Long,
        duration: Long,
        cost: Double
    ) {
        // Same flow shape as createParkingSession: the submitting flag is set on start, errors go
        // into handleParkingErrors and each result is written to state.
        viewModelScope.launch {
            extendSessionUseCase.execute(
                sessionId = sessionId,
                duration = duration,
                cost = cost,
                receiverClass = ParkingNotificationsBroadcastReceiver::class.java
            )
                .onStart {
                    updateState(currentState.setSubmitting(true))
                }
                .catch { error ->
                    handleParkingErrors(error)
                }
                .collect {
                    // The extend conversion is logged for each emitted transaction, before the
                    // state update. It is therefore not sent when the flow fails before emitting
                    // anything.
                    logExtendSuccess()
                    updateState(
                        currentState.updateStateWithUpdatedTransaction(it)
                    )
                }
        }
    }

    /**
     * Predict the future session based on the parkId and the chosen time
     * @param session existing ongoing session
     */
    fun predictSession(
        session: SessionTransactionModel?,
        onStreetParkId: Long,
        duration: Long,
        cost: Double,
        position: Int
    ) {
        // clearValidityBeforePredict for the given position is applied before the request is made,
        // so that change is already in state while the prediction is pending.
        viewModelScope.launch {
            updateState(currentState.clearValidityBeforePredict(position))
            // session?.id is null when no ongoing session is passed in.
            predictSessionUseCase.execute(onStreetParkId, duration, session?.id)
                .catch {
                    handleParkingErrors(it)
                }.collect { model ->
                    val beginDateTime = session?.beginDateTime ?: model.beginDateTime
                    // duration and cost are passed through unchanged from the caller; the
                    // prediction only supplies the dates.
                    updateStateWithSession(beginDateTime, model.endDateTime, duration, cost)
                }
        }
    }

    /**
     * Handles the [throwable] that is received on the input by updating the Ui state with the error data that
     * is built from the [throwable]
     * @param throwable
     */
    internal fun handleParkingErrors(throwable: Throwable) {
        // The mapper builds the displayable error data, and the raw throwable is also handed to
        // the state.
        val errorUiModel = errorUiMapper.mapThrowable(throwable)
        // isRulesNotAllowedError is true for ExistingRulesNotAllowedException and any subclass of
        // it, because the check uses is.
        updateState(
            currentState.updateStateWithError(
                throwable = throwable,
                errorData = errorUiModel,
                isRulesNotAllowedError = throwable is ExistingRulesNotAllowedException
            )
        )
    }

    /**
     * Updated the UI State based on the [beginDateTime] and [endDateTime] received
     * @param beginDateTime begin time of session
     * @param endDateTime end time of session
     * @param duration duration of session
     * @param cost cost of session
     */
    internal fun updateStateWithSession(
        beginDateTime: Date?,
        endDateTime: Date?,
        duration: Long,
        cost: Double
    ) {
        // A prediction needs both dates. If either one is null, the state gets the predict-session
        // error instead of partial labels.
        if (beginDateTime != null && endDateTime != null) {
            updateState(
                currentState.updateStateWithPredictedSession(
                    startTime = beginDateTime.formatTime(),
                    startDate = beginDateTime.formatDate(),
                    startDateWeekDayLabel = beginDateTime.formatShortWeekDay().takeIf {
                        // The weekday label is null for today and set otherwise. A session
                        // starting today and ending tomorrow gets only an end label, such as Fri.
                        !beginDateTime.isToday()
                    },
                    endTime = endDateTime.formatTime(),
                    endDate = endDateTime.formatDate(),
                    endDateWeekDayLabel = endDateTime.formatShortWeekDay().takeIf {
                        !endDateTime.isToday()
                    },
                    duration = duration,
                    cost = cost
                )
            )
        } else {
            updateState(
                currentState.updateStateWithPredictSessionError()
            )
        }
    }

    /**
     * Clears error from the UI state
     */
    fun clearError() {
        // Only changes the state through clearErrorState; nothing is retried.
        updateState(
            currentState.clearErrorState()
        )
    }

    /**
     * Formats the received [Date] to return it as formatted time (HH:mm)
     * @return formatted time
     */
    private fun Date.formatTime(): String {
        // The pattern is passed to the injected DateTimeFormatter, so time zone and locale
        // handling depend on that formatter.
        return dateTimeFormatter.formatDate(time, "HH:mm")
    }

    /**
     * Formats the received [Date] to return it as formatted date (dd/MM/yyyy)
     * @return formatted date
     */
    private fun Date.formatDate(): String {
        return dateTimeFormatter.formatDate(time, "dd/MM/yyyy")
    }

    /**
     * Formats the received [Date] to return it in short week day format (e.g. Thu.)
     * @return formatted short week day
     */
    private fun Date.formatShortWeekDay(): String {
        // The weekday text is capitalized, cut to at most three characters and followed by a
        // period. A longer abbreviation therefore still yields three letters plus the dot.
        return "${dateTimeFormatter.formatDate(time, "EEE").capitalized().take(3)}."
    }

    /**
     * Replaces the state via updateStateWithClearedConfiguration, passing in the plate and vehicle
     * name given by the caller.
     */
    fun disposeConfiguration(licensePlate: String?, vehicleName: String?) {
        updateState(currentState.updateStateWithClearedConfiguration(licensePlate, vehicleName))
    }

    /**
     * Runs the same vehicle and profile validation as onVehicleSelected. Then, only when a profile
     * is given, it applies updateSelectedProfile to the state that the validation just produced.
     */
    fun onVehicleAndProfileUpdated(
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        profile: AvailableProfileModel?,
        licensePlate: String?,
        vehicleName: String?
    ) {
        validateAssociatedProfilesForVehicle(
            selectedProfile = profile,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            selectedLicensePlate = licensePlate,
            selectedVehicleName = vehicleName
        )

        // Order matters here: this reads currentState after the validation wrote it, so the
        // explicit profile is applied last and is not overwritten by the validation result.
        profile?.let {
            updateState(currentState.updateSelectedProfile(profile, vehicles))
        }
    }

    fun onProfileSelected(
        profile: AvailableProfileModel?,
        vehicles: List<VehicleDetailsModel>,
        selectedLicensePlate: String?
    ) {
        // Analytics are sent before the state changes.
        logProfileChangedClick()
        updateState(
            currentState.updateSelectedProfile(
                profile = profile,
                vehicles = vehicles,
                askUserToChooseCompatibleVehicle =
                vehicles.none {
                    // askUserToChooseCompatibleVehicle is true when no vehicle in the list carries
                    // the selected plate. An empty vehicle list always gives true.
                    it.licensePlate == selectedLicensePlate
                }
            )
        )
    }

    fun onVehicleSelected(
        selectedProfile: AvailableProfileModel?,
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        licensePlate: String?,
        name: String?
    ) {
        // Unlike onVehicleAndProfileUpdated, no profile is applied afterwards. The selected
        // profile is only an input to the validation.
        logVehicleChangedClick()
        validateAssociatedProfilesForVehicle(
            selectedProfile = selectedProfile,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            selectedLicensePlate = licensePlate,
            selectedVehicleName = name
        )
    }

    private fun validateAssociatedProfilesForVehicle(
        selectedProfile: AvailableProfileModel?,
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        selectedLicensePlate: String?,
        selectedVehicleName: String?
    ) {
        // The single-profile path is taken only when both lists pass isSingle. Every other
        // combination goes to the multiple-profile path.
        if (digitalServicesAvailableProfiles.isSingle() && availableProfiles.isSingle()) {
            updateShortDurationForSingleProfileUser(
                availableProfiles = availableProfiles,
                selectedLicensePlate = selectedLicensePlate,
                vehicles = vehicles,
                selectedVehicleName = selectedVehicleName
            )
        } else {
            updateShortDurationForMultipleProfileUser(
                selectedProfile = selectedProfile,
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                selectedLicensePlate = selectedLicensePlate,
                selectedVehicleName = selectedVehicleName
            )
        }
    }

    /**
     * Lets ValidateSingleProfileUseCase resolve the profile, plate, vehicle name and vehicles from
     * the inputs, then writes its result into state.
     */
    private fun updateShortDurationForSingleProfileUser(
        availableProfiles: List<AvailableProfileModel>,
        selectedLicensePlate: String?,
        vehicles: List<VehicleDetailsModel>,
        selectedVehicleName: String?
    ) {
        val singleProfileModel = validateSingleProfileUseCase.execute(
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            licensePlate = selectedLicensePlate,
            vehicleName = selectedVehicleName
        )

        // The arguments are positional. The fourth is always true, and the fifth is true only when
        // the resolved profile has type SECONDARY.
        updateState(
            currentState.updateSingleProfileState(
                singleProfileModel.vehicles,
                singleProfileModel.selectedProfile,
                singleProfileModel.selectedLicensePlate,
                true,
                singleProfileModel.selectedProfile.type == ProfileTypeModel.SECONDARY,
                singleProfileModel.selectedVehicleName
            )
        )
    }

    private fun updateShortDurationForMultipleProfileUser(
        selectedProfile: AvailableProfileModel?,
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        selectedLicensePlate: String?,
        selectedVehicleName: String?
    ) {
        // The use case resolves the selected profile and the vehicle list. Those resolved
        // vehicles, not the raw input, are used for the compatibility filter below.
        val multipleProfileValidationModel = validateMultipleProfilesUseCase.execute(
            selectedProfile = selectedProfile,
            availableProfiles = availableProfiles,
            vehicles = vehicles
        )

        // Only the size of this list is used, and it equals the number of digital-services
        // profiles.
        val basicProfileIds = digitalServicesAvailableProfiles.map {
            it.profileId
        }

        // The profiles from availableProfiles that the extension judges compatible with the
        // resolved vehicles or the selected plate.
        val availableCompatibleProfiles = availableProfiles.getCompatibleProfilesForVehiclesOrLicensePlate(
            vehicles = multipleProfileValidationModel.vehicles,
            licensePlate = selectedLicensePlate
        )

        // The boolean flags are positional and follow the lists, plate and name. The size
        // comparison is true when the counts differ: for example, 3 digital-services profiles with
        // 2 compatible ones gives true, and 2 with 2 gives false.
        updateState(
            currentState.updateMultipleProfileState(
                availableCompatibleProfiles,
                multipleProfileValidationModel.vehicles,
                multipleProfileValidationModel.selectedProfile,
                selectedLicensePlate,
                selectedVehicleName,
                digitalServicesAvailableProfiles.size.let {
                    // True when there are at least two digital-services profiles but
                    // availableProfiles passes isSingle. For example, 3 and 1 gives true, while 1
                    // and 1 gives false.
                    it > 1 && availableProfiles.isSingle()
                },
                basicProfileIds.size != availableCompatibleProfiles.size,
                availableProfiles.hasSecondaryProfiles(),
                availableCompatibleProfiles.any {
                    // Checks whether the resolved profile is among the compatible ones, compared
                    // with ==, which uses the model's equals.
                    it == multipleProfileValidationModel.selectedProfile
                }
            )
        )
    }

    fun validatePaymentMethodForProfile(
        sessionId: Long?,
        onStreetParkId: Long,
        latitude: Double,
        longitude: Double,
        address: String,
        selectedProfile: AvailableProfileModel?
    ) {
        // Each emitted validation is handled as it arrives in this coroutine.
        viewModelScope.launch {
            validatePaymentMethodForProfileUseCase
                .execute(profile = selectedProfile)
                .collect { validation ->
                    when (validation) {
                        // Only VALID goes on to a session call, and sessionId decides between
                        // extending the given session and creating a new one.
                        ProfilePaymentMethodValidation.VALID -> {
                            if (sessionId != null) {
                                logConfirmExtendClick()
                                // duration and cost are read from currentState at this moment, so
                                // they must already be in state. The extend call launches its own
                                // coroutine, so this collector does not wait for it.
                                extendParkingSession(
                                    sessionId = sessionId,
                                    duration = currentState.duration,
                                    cost = currentState.cost
                                )
                            } else {
                                logConfirmClick()
                                // A missing selected plate is sent as an empty string. A null
                                // profile becomes an empty profile id inside createParkingSession.
                                createParkingSession(
                                    profileId = selectedProfile?.profileId,
                                    onStreetParkId = onStreetParkId,
                                    latitude = latitude,
                                    longitude = longitude,
                                    licensePlate = currentState.selectedLicensePlate.orEmpty(),
                                    address = address,
                                    duration = currentState.duration,
                                    cost = currentState.cost
                                )
                            }
                        }

                        else -> {
                            // Any other validation result is stored in state, and no session call
                            // is made.
                            updateState(
                                currentState.updatePaymentMethodValidation(validation)
                            )
                        }
                    }
                }

        }
    }

    /**
     * Delegates to resetSelectedProfileState and writes its result back.
     */
    fun resetSelectedProfile() {
        updateState(
            currentState.resetSelectedProfileState()
        )
    }

    /**
     * Delegates to stopAskingUserToChooseVehicleState and writes its result back.
     */
    fun stopAskingUserToChooseVehicle() {
        updateState(
            currentState.stopAskingUserToChooseVehicleState()
        )
    }

    /**
     * Returns synchronously from the current state; no request is made and the result is not
     * written back.
     */
    fun validateConfiguration(): Boolean {
        return currentState.validateConfigurationState()
    }

    /**
     * String events go to sendEvent, while typed click and conversion events use the dedicated
     * AnalyticsManager methods below.
     */
    private fun logEvent(event: String) {
        analyticsManager.sendEvent(event)
    }

    fun logStartClick() {
        logEvent(analyticsMapper.startClickEvent)
    }

    /**
     * Sends both the mapper's string event and a CTA click tagged with the confirm bottom sheet
     * section.
     */
    fun logConfirmCancelClick() {
        logEvent(analyticsMapper.cancelClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = ActionName.CANCEL,
                activeSection = ANALYTICS_CONFIRM_BOTTOM_SHEET_ACTIVE_SECTION,
                label = analyticsMapper.cancelLabel,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * Sends UPDATE_VEHICLE for PARKING_CONFIGURATION. By contrast, logVehicleChangedClick sends
     * UPDATED_VEHICLE for VEHICLE_SELECTION from onVehicleSelected.
     */
    fun logChangeVehicleClick() {
        logEvent(analyticsMapper.changeVehicleClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.UPDATE_VEHICLE,
                sectionName = SectionName.PARKING,
                pageName = PageName.PARKING_CONFIGURATION,
                itemName = UPDATE_VEHICLE_ITEM_VALUE,
                itemValue = "UPDATE_VEHICLE",
                ""
            )
        )
    }

    /**
     * Sends UPDATE_PROFILE for PARKING_CONFIGURATION. By contrast, logProfileChangedClick sends
     * UPDATED_PROFILE for PROFILE_SELECTION from onProfileSelected.
     */
    fun logChangeProfileClick() {
        logEvent(analyticsMapper.changeProfileClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.UPDATE_PROFILE,
                sectionName = SectionName.PARKING,
                pageName = PageName.PARKING_CONFIGURATION,
                itemName = UPDATE_PROFILE_ITEM_VALUE,
                itemValue = "UPDATE_PROFILE",
                ""
            )
        )
    }

    /**
     * Within this class, it is called only from onVehicleSelected, before the validation runs.
     */
    private fun logVehicleChangedClick() {
        logEvent(analyticsMapper.vehicleChangedClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.UPDATED_VEHICLE,
                sectionName = SectionName.PARKING,
                pageName = PageName.VEHICLE_SELECTION,
                itemName = UPDATE_VEHICLE_ITEM_VALUE,
                itemValue = "UPDATED_VEHICLE",
                ""
            )
        )
    }

    /**
     * Within this class, it is called only from onProfileSelected, before the state update.
     */
    private fun logProfileChangedClick() {
        logEvent(analyticsMapper.profileChangedClickEvent)
        analyticsManager.sendClickEvent(
            ClickEvent.Action(
                actionName = ActionName.UPDATED_PROFILE,
                sectionName = SectionName.PARKING,
                pageName = PageName.PROFILE_SELECTION,
                itemName = UPDATE_PROFILE_ITEM_VALUE,
                itemValue = "UPDATED_PROFILE",
                ""
            )
        )
    }

    /**
     * In this class, it is called from validatePaymentMethodForProfile after a VALID result, just
     * before a new session is created. It also sends a Start conversion.
     */
    internal fun logConfirmClick() {
        logEvent(analyticsMapper.confirmClickEvent)
        analyticsManager.sendConversionEvent(
            ConversionEvent.Start(
                type = ConversionType.PARKING,
                sectionName = SectionName.PARKING
            )
        )
    }

    /**
     * Only sends the string event. The Extend conversion is sent later by logExtendSuccess, once a
     * result arrives.
     */
    internal fun logConfirmExtendClick() {
        logEvent(analyticsMapper.confirmExtendClickEvent)
    }

    /**
     * Called for each transaction emitted by extendParkingSession.
     */
    internal fun logExtendSuccess() {
        analyticsManager.sendConversionEvent(
            ConversionEvent.Extend(
                type = ConversionType.PARKING,
                sectionName = SectionName.PARKING
            )
        )
    }
}
