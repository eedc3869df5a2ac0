package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingAmountDecimalFormat
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiDateTimeFormatter
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.common.isSingle
import com.dorsafen.commons.core.kotlin.common.isToday
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.extension.hasSecondaryProfiles
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel
import com.dorsafen.talrezo.parkingsdk.domain.configuration.extensions.getCompatibleProfilesForVehiclesOrLicensePlate
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.exception.ExistingRulesNotAllowedException
import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericErrorException
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewPassModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.PassTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreatePassUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.SimulatePassUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.PassPurchaseScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.selectedLicensePlate
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.setSubmitting
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.stopAskingUserToChooseVehicle as stopAskingUserToChooseVehicleState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updatePassesForMultipleProfileUser as updatePassesForMultipleProfileUserState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updatePassesForSingleProfileUser as updatePassesForSingleProfileUserState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updatePaymentMethodValidation
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateSelectedProfile
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithClearedConfiguration
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithClearedError
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithClearedValidity
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithError
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithPass as updateStateWithPassState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithSelectedPassType
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.updateStateWithUpdatedTransaction
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.validateConfiguration as validateConfigurationState

import java.text.DecimalFormat
import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Holds the pass purchase screen state. Every change replaces the whole state value with the
 * result of a state extension function applied to the current one.
 */
internal class PassPurchaseConfigurationViewModel @Inject constructor(
    @ParkingUiDateTimeFormatter private val dateTimeFormatter: DateTimeFormatter,
    @ParkingAmountDecimalFormat private val amountDecimalFormat: DecimalFormat,
    private val createPassUseCase: CreatePassUseCase,
    private val simulatePassUseCase: SimulatePassUseCase,
    private val validateSingleProfileUseCase: ValidateSingleProfileUseCase,
    private val validateMultipleProfilesUseCase: ValidateMultipleProfilesUseCase,
    private val validatePaymentMethodForProfileUseCase: ValidatePaymentMethodForProfileUseCase,
    private val analyticsEventMapper: ParkingConfigurationAnalyticsEventMapper,
    private val errorUiMapper: ErrorUiMapper,
    private val analyticsManager: AnalyticsManager
) : ViewModel() {

    /**
     * The screen starts in the Data state with its default values, before any profile, vehicle or
     * pass is chosen.
     */
    private val _passPurchaseUiState = MutableStateFlow<PassPurchaseScreenUiState>(
        PassPurchaseScreenUiState.Data()
    )
    val passPurchaseUiState = _passPurchaseUiState.asStateFlow()

    /**
     * This is read again on every update, so each extension function works on the latest state and
     * not on a copy taken earlier.
     */
    private val currentState: PassPurchaseScreenUiState
        get() = _passPurchaseUiState.value

    private fun updateState(state: PassPurchaseScreenUiState) {
        _passPurchaseUiState.value = state
    }

    fun simulatePass(
        onStreetParkId: Long,
        profileId: String,
        pass: AvailablePassModel,
        selectedLicensePlate: String
    ) {
        // The validity is cleared and the pass type selected before the simulation runs. That way
        // the screen never shows the previous pass's times next to the newly chosen type.
        viewModelScope.launch {
            clearValidity()
            selectPassType(pass)
            simulatePassUseCase.execute(
                profileId = profileId,
                payload = NewPassModel(
                    onStreetParkId = onStreetParkId,
                    passTypeId = pass.passTypeId,
                    licensePlate = selectedLicensePlate
                )
            )
                .catch {
                    // Failures are turned into an error state instead of cancelling the coroutine.
                    // Pass errors from purchasePass are handled the same way.
                    handlePassErrors(it)
                }
                .collect {
                    // A result without a pass leaves the state as it is; only a non-null pass
                    // reaches the time formatting.
                    it.pass?.let { pass ->
                        updateStateWithPass(pass)
                    }
                }
        }
    }

    fun validatePaymentMethodForProfile(
        onStreetParkId: Long,
        passTypeId: Long,
        selectedProfile: AvailableProfileModel?
    ) {
        viewModelScope.launch {
            // The confirm click is logged before validation, so it counts even when the payment
            // method turns out to be invalid.
            logConfirmClick()
            // Every VALID emission starts its own purchase. Any other value is only stored in the
            // state for the screen to react to.
            validatePaymentMethodForProfileUseCase.execute(selectedProfile).collect { validation ->
                when (validation) {
                    ProfilePaymentMethodValidation.VALID -> {
                        // A null profile becomes an empty profile id, and a missing plate becomes
                        // an empty plate.
                        val profileId = selectedProfile?.profileId.orEmpty()
                        val selectedLicensePlate =
                            currentState.selectedLicensePlate.orEmpty()

                        purchasePass(
                            onStreetParkId = onStreetParkId,
                            profileId = profileId,
                            passTypeId = passTypeId,
                            selectedLicensePlate = selectedLicensePlate
                        )
                    }

                    else -> {
                        updateState(currentState.updatePaymentMethodValidation(validation))
                    }
                }
            }
        }
    }

    private fun purchasePass(
        onStreetParkId: Long,
        profileId: String,
        passTypeId: Long,
        selectedLicensePlate: String
    ) {
        viewModelScope.launch {
            // The notifications receiver class is passed along with the new pass.
            createPassUseCase.execute(
                profileId = profileId,
                payload = NewPassModel(
                    onStreetParkId = onStreetParkId,
                    passTypeId = passTypeId,
                    licensePlate = selectedLicensePlate
                ),
                receiverClass = ParkingNotificationsBroadcastReceiver::class.java
            )
                .onStart {
                    // Submitting is switched on before the create call starts emitting, so the
                    // first transaction update already follows it.
                    updateState(currentState.setSubmitting(true))
                }
                .catch {
                    handlePassErrors(it)
                }
                .collect {
                    updateState(currentState.updateStateWithUpdatedTransaction(it))
                }
        }
    }

    private fun selectPassType(selectedPassType: AvailablePassModel) {
        updateState(currentState.updateStateWithSelectedPassType(selectedPassType))
    }

    private fun clearValidity() {
        updateState(currentState.updateStateWithClearedValidity())
    }

    private fun updateStateWithPass(pass: PassTransactionModel) {
        val beginTime = pass.beginDateTime
        val endTime = pass.endDateTime

        if (beginTime != null && endTime != null) {
            val startDate = formatTime(beginTime)
            val time = formatDate(beginTime)
            // The weekday is left null for today's date, so it is shown only when the start or end
            // falls on another day.
            val startWeekDay = if (beginTime.isToday()) null else formatShortWeekDay(beginTime)
            val endDate = formatTime(endTime)
            val date = formatDate(endTime)
            val endWeekDay = if (endTime.isToday()) null else formatShortWeekDay(endTime)

            updateState(
                currentState.updateStateWithPassState(
                    startDate = startDate,
                    startTime = time,
                    startDateWeekDayLabel = startWeekDay,
                    endDate = endDate,
                    endTime = date,
                    endDateWeekDayLabel = endWeekDay
                )
            )
        } else {
            // A pass with a missing begin or end time is shown as a generic error, with the
            // existing rules flag off.
            val exception = GenericErrorException()
            val uiError = errorUiMapper.mapThrowable(exception)
            updateState(
                currentState.updateStateWithError(exception, uiError, false)
            )
        }
    }

    private fun handlePassErrors(it: Throwable) {
        val uiError = errorUiMapper.mapThrowable(it)

        updateState(
            currentState.updateStateWithError(
                throwable = it,
                errorData = uiError,
                isRulesNotAllowedError = it is ExistingRulesNotAllowedException
            )
        )
    }

    fun disposeConfiguration() {
        updateState(currentState.updateStateWithClearedConfiguration())
    }

    private fun formatTime(date: Date) =
        dateTimeFormatter.formatDate(date.time, "HH:mm")

    private fun formatDate(date: Date) =
        dateTimeFormatter.formatDate(date.time, "dd/MM/yyyy")

    /**
     * The localized short weekday is capitalized, cut to three characters and given a dot. For
     * example, "wed" becomes "Wed.".
     */
    private fun formatShortWeekDay(date: Date) =
        dateTimeFormatter.formatDate(date.time, "EEE")
            .capitalized()
            .take(3)
            .plus(".")

    /**
     * The number format comes from the injected DecimalFormat, not from this class.
     */
    fun formatCost(amount: Double): String = amountDecimalFormat.format(amount)

    fun onVehicleAndProfileUpdated(
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        profile: AvailableProfileModel?,
        licensePlate: String?,
        vehicleName: String?
    ) {
        // Profiles are validated first. The explicit profile is applied afterwards, so it wins,
        // but only when it is not null.
        validateAssociatedProfilesForVehicle(
            selectedProfile = profile,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            licensePlate = licensePlate,
            vehicleName = vehicleName
        )

        profile?.let {
            updateState(currentState.updateSelectedProfile(it, vehicles))
        }
    }

    fun onProfileSelected(
        profile: AvailableProfileModel?,
        vehicles: List<VehicleDetailsModel>,
        selectedLicensePlate: String?
    ) {
        logProfileChangedClick()
        // Set when the selected plate belongs to none of the given vehicles
        val forceVehicleStatus = vehicles.none { vehicle ->
            vehicle.licensePlate == selectedLicensePlate
        }
        // When no given vehicle has the selected plate, including a null plate or an empty vehicle
        // list, the vehicle status is forced.
        updateState(
            currentState.updateSelectedProfile(
                profile,
                vehicles,
                forceVehicleStatus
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
        logVehicleChangedClick()
        validateAssociatedProfilesForVehicle(
            selectedProfile = selectedProfile,
            digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            licensePlate = licensePlate,
            vehicleName = name
        )
    }

    private fun validateAssociatedProfilesForVehicle(
        selectedProfile: AvailableProfileModel?,
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        licensePlate: String?,
        vehicleName: String?
    ) {
        // The single-profile path is taken only when both lists are single. Every other
        // combination goes through the multiple-profile path.
        val singleProfile = digitalServicesAvailableProfiles.isSingle() &&
                availableProfiles.isSingle()

        if (singleProfile) {
            updatePassesForSingleProfileUser(
                availableProfiles = availableProfiles,
                vehicles = vehicles,
                licensePlate = licensePlate,
                vehicleName = vehicleName
            )
        } else {
            updatePassesForMultipleProfileUser(
                digitalServicesAvailableProfiles = digitalServicesAvailableProfiles,
                vehicles = vehicles,
                availableProfiles = availableProfiles,
                selectedProfile = selectedProfile,
                licensePlate = licensePlate,
                vehicleName = vehicleName
            )
        }
    }

    private fun updatePassesForSingleProfileUser(
        availableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        licensePlate: String?,
        vehicleName: String?
    ) {
        val model = validateSingleProfileUseCase.execute(
            availableProfiles = availableProfiles,
            vehicles = vehicles,
            licensePlate = licensePlate,
            vehicleName = vehicleName,
        )

        updateState(
            currentState.updatePassesForSingleProfileUserState(
                vehicles = model.vehicles,
                selectedLicensePlate = model.selectedLicensePlate,
                selectedVehicleName = model.selectedVehicleName,
                selectedProfile = model.selectedProfile,
                showProfileSelector = model.selectedProfile.type == ProfileTypeModel.SECONDARY,
                disableSelector = true
            )
        )
    }


    private fun updatePassesForMultipleProfileUser(
        digitalServicesAvailableProfiles: List<AvailableProfileModel>,
        vehicles: List<VehicleDetailsModel>,
        availableProfiles: List<AvailableProfileModel>,
        selectedProfile: AvailableProfileModel?,
        licensePlate: String?,
        vehicleName: String?
    ) {
        val model = validateMultipleProfilesUseCase.execute(
            selectedProfile = selectedProfile,
            availableProfiles = availableProfiles,
            vehicles = vehicles
        )

        val digitalServicesAvailableProfileIds = digitalServicesAvailableProfiles.map { it.profileId }

        // Compatibility is checked against the vehicles returned by validation, but against the
        // plate as it was passed in.
        val filteredAvailableProfiles = availableProfiles.getCompatibleProfilesForVehiclesOrLicensePlate(
            vehicles = model.vehicles,
            licensePlate = licensePlate,
        )

        val multipleDigitalServices = digitalServicesAvailableProfiles.size > 1

        // This compares how many digital-services profiles there are with how many profiles remain
        // compatible. For example, 3 against 2 gives true.
        val profileServicesChanged = digitalServicesAvailableProfileIds.size != filteredAvailableProfiles.size
        // Vehicle data is shown only when the validated selected profile is still among the
        // compatible profiles.
        val showVehicleData = filteredAvailableProfiles.contains(model.selectedProfile)

        updateState(
            currentState.updatePassesForMultipleProfileUserState(
                profiles = filteredAvailableProfiles,
                vehicles = model.vehicles,
                selectedProfile = model.selectedProfile,
                selectedLicensePlate = licensePlate,
                selectedVehicleName = vehicleName,
                disableSelector = multipleDigitalServices && availableProfiles.isSingle(),
                showCompatibleProfileAlert = profileServicesChanged,
                showProfileSelector = availableProfiles.hasSecondaryProfiles(),
                isAuthorized = showVehicleData
            )
        )
    }

    fun clearError() {
        updateState(currentState.updateStateWithClearedError())
    }

    fun stopAskingUserToChooseVehicle() {
        updateState(currentState.stopAskingUserToChooseVehicleState())
    }

    /**
     * This returns the check's result without changing the state.
     */
    fun validateConfiguration() = currentState.validateConfigurationState()

    private fun logEvent(eventName: String) {
        analyticsManager.sendEvent(eventName)
    }

    fun logCancelClick() {
        logEvent(analyticsEventMapper.cancelClickEvent)
    }

    fun logStartClick() {
        logEvent(analyticsEventMapper.startClickEvent)
    }

    fun logChangeVehicleClick() {
        logEvent(analyticsEventMapper.changeVehicleClickEvent)
    }

    fun logChangeProfileClick() {
        logEvent(analyticsEventMapper.changeProfileClickEvent)
    }

    private fun logVehicleChangedClick() {
        logEvent(analyticsEventMapper.vehicleChangedClickEvent)
    }

    private fun logProfileChangedClick() {
        logEvent(analyticsEventMapper.profileChangedClickEvent)
    }

    private fun logConfirmClick() {
        logEvent(analyticsEventMapper.confirmClickEvent)
    }
}
