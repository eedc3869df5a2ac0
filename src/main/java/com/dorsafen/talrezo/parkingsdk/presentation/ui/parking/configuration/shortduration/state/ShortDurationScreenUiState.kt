/*
 * Models the short-duration screen as a sealed state with one Data variant, plus extension
 * reducers. Each reducer returns a new Data built by copying uiState and/or data and never changes
 * the receiver. A typical sequence: a profile updater fills in the allowed profiles, the allowed
 * vehicles and the current selection. Each time change calls clearValidityBeforePredict, followed
 * by either updateStateWithPredictedSession or updateStateWithPredictSessionError. A submission
 * calls setSubmitting and ends in updateStateWithUpdatedTransaction or updateStateWithError.
 * validateConfiguration reads the resulting flags to decide whether confirmation is possible.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorData

/**
 * Each extension below matches this type with a when expression that has no else branch, so adding
 * a subclass would stop them compiling until every one handles it.
 */
sealed class ShortDurationScreenUiState {
    data class Data(
        val uiState: ShortDurationUiState = ShortDurationUiState(),
        val data: ShortDurationData = ShortDurationData()
    ) : ShortDurationScreenUiState()
}

/**
 * Always enables the confirm button and cancels any pending compatible-vehicle prompt. The allowed
 * lists and the selection are replaced outright, so null arguments clear the current choice.
 * availableProfiles is left unchanged.
 */
internal fun ShortDurationScreenUiState.updateShortDurationForMultipleProfileUser(
    profiles: List<AvailableProfileModel>,
    vehicles: List<VehicleDetailsModel>,
    selectedProfile: AvailableProfileModel?,
    selectedLicensePlate: String?,
    selectedVehicleName: String?,
    disableSelector: Boolean,
    showCompatibleProfileAlert: Boolean,
    showProfileSelector: Boolean,
    isAuthorized: Boolean
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> copy(
        uiState = uiState.copy(
            enableConfirmButton = true,
            disableSelector = disableSelector,
            showCompatibleProfileAlert = showCompatibleProfileAlert,
            showProfileSelector = showProfileSelector,
            isAuthorized = isAuthorized,
            askUserToChooseCompatibleVehicle = false
        ),
        data = data.copy(
            allowedProfiles = profiles,
            allowedVehicles = vehicles,
            selectedLicensePlate = selectedLicensePlate,
            selectedVehicleName = selectedVehicleName,
            selectedProfile = selectedProfile
        )
    )
}

/**
 * The flag decides two things. When it is true, confirm is disabled and the plate and name are
 * cleared, so a call with true gives enableConfirmButton false and selectedLicensePlate null. When
 * it is false, confirm is enabled and the current vehicle is kept.
 */
internal fun ShortDurationScreenUiState.updateSelectedProfile(
    profile: AvailableProfileModel?,
    vehicles: List<VehicleDetailsModel>,
    askUserToChooseCompatibleVehicle: Boolean = false
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> copy(
        uiState = uiState.copy(
            enableConfirmButton = !askUserToChooseCompatibleVehicle,
            askUserToChooseCompatibleVehicle = askUserToChooseCompatibleVehicle
        ),
        data = if (askUserToChooseCompatibleVehicle) {
            // The current vehicle is dropped so the user picks a compatible one
            data.copy(
                selectedProfile = profile,
                allowedVehicles = vehicles,
                selectedLicensePlate = null,
                selectedVehicleName = null,
            )
        } else {
            // The plate and name stay as they were; only the profile and the allowed vehicles
            // change.
            data.copy(
                selectedProfile = profile,
                allowedVehicles = vehicles
            )
        }
    )
}

/**
 * Unlike the multiple-profile variant, this leaves enableConfirmButton, isAuthorized,
 * showCompatibleProfileAlert, askUserToChooseCompatibleVehicle and allowedProfiles unchanged, and
 * it requires a non-null profile.
 */
internal fun ShortDurationScreenUiState.updateShortDurationForSingleProfileUser(
    vehicles: List<VehicleDetailsModel>,
    selectedProfile: AvailableProfileModel,
    selectedLicensePlate: String?,
    disableSelector: Boolean,
    showProfileSelector: Boolean,
    selectedVehicleName: String?,
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        // This local shadows the data property; the copy below takes it as the new data.
        val data = data.copy(
            selectedProfile = selectedProfile,
            selectedVehicleName = selectedVehicleName,
            selectedLicensePlate = selectedLicensePlate,
            allowedVehicles = vehicles
        )
        copy(
            data = data,
            uiState = uiState.copy(
                disableSelector = disableSelector,
                showProfileSelector = showProfileSelector
            )
        )
    }
}

/**
 * Setting isAuthorized to true here means validateConfiguration then fails only because no profile
 * is selected, not because of authorization.
 */
internal fun ShortDurationScreenUiState.resetSelectedProfile(): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
                isAuthorized = true
            ),
            data = data.copy(
                selectedProfile = null
            )
        )
    }
}

internal fun ShortDurationScreenUiState.stopAskingUserToChooseVehicle(): ShortDurationScreenUiState.Data =
    when (this) {
        is ShortDurationScreenUiState.Data -> {
            // Only the prompt flag changes. If updateSelectedProfile disabled confirm and cleared
            // the vehicle, both stay that way until another update restores them.
            copy(uiState = uiState.copy(askUserToChooseCompatibleVehicle = false))
        }
    }

/**
 * Only the formatted strings change; the start and end values, duration and cost are left as they
 * are.
 */
internal fun ShortDurationScreenUiState.updateStateWithFormattedTariffData(
    formattedTime: String,
    formattedFee: String
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            data = data.copy(
                timeConfiguration = data.timeConfiguration.copy(
                    formattedTime = formattedTime,
                    formattedFee = formattedFee
                )
            )
        )
    }
}

/**
 * Run with the new timer position before a prediction. It disables confirm until
 * updateStateWithPredictedSession turns it back on. Duration and cost keep their old values, but
 * the disabled confirm flag still makes validateConfiguration return false in the meantime.
 */
internal fun ShortDurationScreenUiState.clearValidityBeforePredict(
    position: Int
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
                enableConfirmButton = false,
                currentTimerProgress = position
            ),
            data = data.copy(
                // Only the predicted begin/end values are cleared; the formatted tariff stays
                timeConfiguration = data.timeConfiguration.copy(
                    startTime = null,
                    startDate = null,
                    startDateWeekDayLabel = null,
                    endTime = null,
                    endDate = null,
                    endDateWeekDayLabel = null
                )
            )
        )
    }
}

/**
 * The success path of a prediction: it re-enables confirm, writes all six time fields together
 * with duration and cost, and clears any earlier error. The week-day labels may be null.
 */
internal fun ShortDurationScreenUiState.updateStateWithPredictedSession(
    startTime: String,
    startDate: String,
    startDateWeekDayLabel: String?,
    endTime: String,
    endDate: String,
    endDateWeekDayLabel: String?,
    duration: Long,
    cost: Double,
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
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
                ),
                duration = duration,
                cost = cost,
                error = null
            )
        )
    }
}

/**
 * Stores a new Throwable with no message only to mark the failure. Duration and cost from the last
 * success remain, but the disabled confirm flag keeps validateConfiguration false.
 */
internal fun ShortDurationScreenUiState.updateStateWithPredictSessionError(): ShortDurationScreenUiState.Data =
    when (this) {
        is ShortDurationScreenUiState.Data -> {
            copy(
                uiState = uiState.copy(enableConfirmButton = false),
                data = data.copy(error = Throwable())
            )
        }
    }

/**
 * Resets the session to its starting point except for the formatted tariff, duration, cost,
 * enableConfirmButton and isAuthorized. The profile becomes null while the vehicle is set from the
 * arguments, which may also be null.
 */
internal fun ShortDurationScreenUiState.updateStateWithClearedConfiguration(
    licensePlate: String?,
    vehicleName: String?,
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
                currentTimerProgress = null,
                askUserToChooseCompatibleVehicle = false
            ),
            data = data.copy(
                timeConfiguration = data.timeConfiguration.copy(
                    startTime = null,
                    startDate = null,
                    startDateWeekDayLabel = null,
                    endTime = null,
                    endDate = null,
                    endDateWeekDayLabel = null
                ),
                selectedProfile = null,
                selectedLicensePlate = licensePlate,
                selectedVehicleName = vehicleName,
                paymentMethodValidation = null,
                updatedTransaction = null,
                error = null
            )
        )
    }
}

/**
 * A successful submission ends the submitting state and keeps the returned transaction.
 */
internal fun ShortDurationScreenUiState.updateStateWithUpdatedTransaction(
    transaction: ParkingTransactionModel
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
                submitting = false
            ),
            data = data.copy(
                updatedTransaction = transaction
            )
        )
    }
}

/**
 * Ends any submission and shows the failure through dialogError. clearError also relies on this
 * method, passing all nulls.
 */
internal fun ShortDurationScreenUiState.updateStateWithError(
    throwable: Throwable?,
    errorData: ErrorData?,
    isRulesNotAllowedError: Boolean,
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> {
        copy(
            uiState = uiState.copy(
                submitting = false,
                dialogError = errorData,
                isRulesNotAllowedError = isRulesNotAllowedError
            ),
            data = data.copy(
                error = throwable
            )
        )
    }
}

/**
 * Starting or stopping a submission always resets the rules-not-allowed flag; dialogError and the
 * data are left unchanged.
 */
internal fun ShortDurationScreenUiState.setSubmitting(submitting: Boolean): ShortDurationScreenUiState.Data =
    when (this) {
        is ShortDurationScreenUiState.Data -> copy(
            uiState = uiState.copy(
                submitting = submitting,
                isRulesNotAllowedError = false
            )
        )
    }

/**
 * Because it goes through updateStateWithError, clearing also sets submitting to false.
 */
internal fun ShortDurationScreenUiState.clearError(): ShortDurationScreenUiState =
    updateStateWithError(throwable = null, errorData = null, isRulesNotAllowedError = false)

/**
 * Stores the validation result without touching any UI flag.
 */
internal fun ShortDurationScreenUiState.updatePaymentMethodValidation(
    validation: ProfilePaymentMethodValidation
): ShortDurationScreenUiState.Data = when (this) {
    is ShortDurationScreenUiState.Data -> copy(
        data = data.copy(
            paymentMethodValidation = validation
        )
    )
}

/**
 * All five conditions must hold: authorized, confirm enabled, a profile chosen, a plate chosen and
 * a non-zero duration. For example, a state with duration 120 still returns false right after
 * clearValidityBeforePredict, because confirm is disabled.
 */
internal fun ShortDurationScreenUiState.validateConfiguration(): Boolean = when (this) {
    is ShortDurationScreenUiState.Data -> {
        val profileSelected = data.selectedProfile != null
        // The vehicle counts as chosen by its plate alone; selectedVehicleName is not checked.
        val vehicleSelected = data.selectedLicensePlate != null
        val hasDurationPredicted = data.duration != 0L

        // and does not short-circuit, but every operand is a plain value, so the result is the
        // same as with &&.
        uiState.isAuthorized and
            (uiState.enableConfirmButton and profileSelected and vehicleSelected and hasDurationPredicted)
    }
}

/**
 * These read-only accessors expose fields of the Data variant so callers don't need to match on
 * the sealed type.
 */
internal val ShortDurationScreenUiState.duration: Long
    get() = when (this) {
        is ShortDurationScreenUiState.Data -> data.duration
    }

internal val ShortDurationScreenUiState.cost: Double
    get() = when (this) {
        is ShortDurationScreenUiState.Data -> data.cost
    }

internal val ShortDurationScreenUiState.selectedLicensePlate: String?
    get() = when (this) {
        is ShortDurationScreenUiState.Data -> data.selectedLicensePlate
    }
