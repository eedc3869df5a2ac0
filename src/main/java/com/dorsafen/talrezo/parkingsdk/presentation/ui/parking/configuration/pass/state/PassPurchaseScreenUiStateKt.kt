/*
 * Extension functions that each cast the screen state to its Data case and return a changed copy,
 * so the caller must keep the returned value. A non-Data state would throw ClassCastException.
 * Updaters write two parts: uiData holds view flags such as submitting and enableConfirmButton,
 * and data holds selections, time configuration, errors and the updated transaction.
 * enableConfirmButton is switched on by updateStateWithPass, updateStateWithUpdatedTransaction
 * leaves it alone, and the clearing functions switch it off. validateConfiguration combines that
 * flag with the selected profile, plate, pass type and isAuthorized.
 */
@file:JvmName("PassPurchaseScreenUiStateKt")

package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

/**
 * Reads the plate straight from data, so it is null until an update sets it or after a selection
 * is cleared.
 */
internal val PassPurchaseScreenUiState.selectedLicensePlate
    get() = (this as PassPurchaseScreenUiState.Data).data.selectedLicensePlate

/**
 * Resets the pass type, payment method validation and updated transaction as well as the time
 * fields. Turning the confirm button off makes validateConfiguration return false until a new pass
 * is set.
 */
internal fun PassPurchaseScreenUiState.updateStateWithClearedConfiguration(): PassPurchaseScreenUiState =
    (this as PassPurchaseScreenUiState.Data).copy(
        data = data.copy(
            timeConfiguration = data.timeConfiguration.copy(
                startTime = null,
                startDate = null,
                endTime = null,
                endDate = null,
                endDateWeekDayLabel = null
            ),
            selectedPassType = null,
            paymentMethodValidation = null,
            updatedTransaction = null
        ),
        uiData = uiData.copy(
            enableConfirmButton = false,
            disposeConfiguration = false
        )
    )

/**
 * Resetting submitting stops a pending request's loading state when it fails. The throwable goes
 * into data and the dialog content into uiData.
 */
internal fun PassPurchaseScreenUiState.updateStateWithError(
    throwable: Throwable?,
    errorData: ErrorData?,
    isRulesNotAllowedError: Boolean
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = data.copy(
        error = throwable
    ),
    uiData = uiData.copy(
        submitting = false,
        dialogError = errorData,
        isRulesNotAllowedError = isRulesNotAllowedError
    )
)

/**
 * Clears only the stored throwable, so dialogError and isRulesNotAllowedError keep their values.
 */
internal fun PassPurchaseScreenUiState.updateStateWithClearedError(): PassPurchaseScreenUiState =
    (this as PassPurchaseScreenUiState.Data).copy(
        data = data.copy(
            error = null
        )
    )

/**
 * Leaves the time configuration and confirm button unchanged, so a new pass type alone does not
 * enable confirmation.
 */
internal fun PassPurchaseScreenUiState.updateStateWithSelectedPassType(
    selectedPassType: AvailablePassModel
): PassPurchaseScreenUiState =
    (this as PassPurchaseScreenUiState.Data).copy(
        data = data.copy(
            selectedPassType = selectedPassType
        ),
    )

/**
 * Marks the submission finished and enables the confirm button. The week-day labels may be null
 * while the times and dates may not.
 */
internal fun PassPurchaseScreenUiState.updateStateWithPass(
    startTime: String,
    startDate: String,
    startDateWeekDayLabel: String?,
    endTime: String,
    endDate: String,
    endDateWeekDayLabel: String?
): PassPurchaseScreenUiState = (this as PassPurchaseScreenUiState.Data).copy(
    uiData = uiData.copy(
        submitting = false,
        enableConfirmButton = true
    ),
    data = data.copy(
        timeConfiguration = data.timeConfiguration.copy(
            startTime = startTime,
            startDate = startDate,
            startDateWeekDayLabel = startDateWeekDayLabel,
            endTime = endTime,
            endDate = endDate,
            endDateWeekDayLabel = endDateWeekDayLabel
        )
    )
)

/**
 * Unlike updateStateWithClearedConfiguration, this keeps the selected pass type, payment method
 * validation and updated transaction.
 */
internal fun PassPurchaseScreenUiState.updateStateWithClearedValidity(): PassPurchaseScreenUiState =
    (this as PassPurchaseScreenUiState.Data).copy(
        uiData = uiData.copy(
            enableConfirmButton = false
        ),
        data = data.copy(
            timeConfiguration = data.timeConfiguration.copy(
                startTime = null,
                startDate = null,
                endTime = null,
                endDate = null,
                endDateWeekDayLabel = null
            )
        )
    )

/**
 * Ends the submission and stores the transaction, leaving the confirm button as it was.
 */
internal fun PassPurchaseScreenUiState.updateStateWithUpdatedTransaction(
    transaction: ParkingTransactionModel,
) =
    (this as PassPurchaseScreenUiState.Data).copy(
        uiData = uiData.copy(
            submitting = false
        ),
        data = data.copy(
            updatedTransaction = transaction
        ),
    )

/**
 * The other updaters only ever set submitting to false, so this is the only shown way to set it to
 * true.
 */
internal fun PassPurchaseScreenUiState.setSubmitting(
    submitting: Boolean
) =
    (this as PassPurchaseScreenUiState.Data).copy(
        uiData = uiData.copy(
            submitting = submitting
        )
    )

internal fun PassPurchaseScreenUiState.stopAskingUserToChooseVehicle() =
    (this as PassPurchaseScreenUiState.Data).copy(
        uiData = uiData.copy(
            askUserToChooseCompatibleVehicle = false
        )
    )

/**
 * Leaves allowedProfiles, enableConfirmButton and isAuthorized untouched, unlike the
 * multiple-profile variant.
 */
internal fun PassPurchaseScreenUiState.updatePassesForSingleProfileUser(
    vehicles: List<VehicleDetailsModel>,
    selectedLicensePlate: String?,
    selectedVehicleName: String?,
    selectedProfile: AvailableProfileModel,
    showProfileSelector: Boolean,
    disableSelector: Boolean
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = data.copy(
        allowedVehicles = vehicles,
        selectedLicensePlate = selectedLicensePlate,
        selectedVehicleName = selectedVehicleName,
        selectedProfile = selectedProfile
    ),
    uiData = uiData.copy(
        showProfileSelector = showProfileSelector,
        disableSelector = disableSelector
    )
)

/**
 * Passing null for licensePlate makes validateConfiguration return false until a plate is chosen
 * again.
 */
internal fun PassPurchaseScreenUiState.updateSelectedVehicle(
    licensePlate: String?,
    vehicleName: String?,
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = data.copy(
        selectedLicensePlate = licensePlate,
        selectedVehicleName = vehicleName
    )
)

/**
 * The flag drives both branches and the button. With askUserToChooseCompatibleVehicle true, the
 * plate and name are cleared and confirmation is disabled. With it false (the default), the
 * current vehicle is kept and confirmation is enabled.
 */
internal fun PassPurchaseScreenUiState.updateSelectedProfile(
    profile: AvailableProfileModel?,
    vehicles: List<VehicleDetailsModel>,
    askUserToChooseCompatibleVehicle: Boolean = false
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = if (askUserToChooseCompatibleVehicle) {
        // Clears the vehicle so a plate not compatible with the new profile cannot stay selected.
        data.copy(
            allowedVehicles = vehicles,
            selectedProfile = profile,
            selectedLicensePlate = null,
            selectedVehicleName = null
        )
    } else {
        data.copy(
            allowedVehicles = vehicles,
            selectedProfile = profile,
        )
    },
    uiData = uiData.copy(
        enableConfirmButton = !askUserToChooseCompatibleVehicle,
        askUserToChooseCompatibleVehicle = askUserToChooseCompatibleVehicle
    )
)

/**
 * Always enables the confirm button. validateConfiguration still depends on the isAuthorized value
 * passed here and on the selections being non-null.
 */
internal fun PassPurchaseScreenUiState.updatePassesForMultipleProfileUser(
    profiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    selectedProfile: AvailableProfileModel?,
    selectedLicensePlate: String?,
    selectedVehicleName: String?,
    disableSelector: Boolean,
    showCompatibleProfileAlert: Boolean,
    showProfileSelector: Boolean,
    isAuthorized: Boolean
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = this.data.copy(
        allowedProfiles = profiles,
        allowedVehicles = vehicles,
        selectedLicensePlate = selectedLicensePlate,
        selectedVehicleName = selectedVehicleName,
        selectedProfile = selectedProfile
    ),
    uiData = this.uiData.copy(
        enableConfirmButton = true,
        disableSelector = disableSelector,
        isAuthorized = isAuthorized,
        showCompatibleProfileAlert = showCompatibleProfileAlert,
        showProfileSelector = showProfileSelector
    )
)

/**
 * Function used to update the state with a new payment method validation.
 */
internal fun PassPurchaseScreenUiState.updatePaymentMethodValidation(
    validation: ProfilePaymentMethodValidation
) = (this as PassPurchaseScreenUiState.Data).copy(
    data = data.copy(
        paymentMethodValidation = validation
    )
)

/**
 * True only when all five checks pass. For example, with the button enabled, a profile, a plate
 * and a pass type set, but isAuthorized false, the result is false.
 */
internal fun PassPurchaseScreenUiState.validateConfiguration() =
    (this as PassPurchaseScreenUiState.Data).let {
        it.uiData.enableConfirmButton &&
                it.data.selectedProfile != null &&
                it.data.selectedLicensePlate != null &&
                it.data.selectedPassType != null &&
                it.uiData.isAuthorized
    }
