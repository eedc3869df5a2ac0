/*
 * Holds the data behind the short-duration parking configuration: the user type, the available and
 * allowed profiles and vehicles, the current profile and vehicle choice, payment method
 * validation, the time configuration, the predicted duration and cost, the last error and the
 * transaction returned after submitting. Every field has a default, so ShortDurationData() is the
 * empty starting value used by ShortDurationScreenUiState.Data.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration

/**
 * A duration of 0L means nothing has been predicted yet, and validateConfiguration treats it as
 * not configured. The error is set when a prediction or submission fails and is cleared by a
 * successful prediction.
 */
data class ShortDurationData(
    val userType: UserType? = null,
    val availableProfiles: List<AvailableProfileModel> = emptyList(),
    val allowedProfiles: List<AvailableProfileModel> = emptyList(),
    val allowedVehicles: List<VehicleDetailsModel> = emptyList(),
    val selectedLicensePlate: String? = null,
    val selectedVehicleName: String? = null,
    val selectedProfile: AvailableProfileModel? = null,
    val paymentMethodValidation: ProfilePaymentMethodValidation? = null,
    val timeConfiguration: TimeConfiguration = TimeConfiguration(),
    val updatedTransaction: ParkingTransactionModel? = null,
    val sessionId: Int = 0,
    val duration: Long = 0L,
    val cost: Double = 0.0,
    val error: Throwable? = null
)
