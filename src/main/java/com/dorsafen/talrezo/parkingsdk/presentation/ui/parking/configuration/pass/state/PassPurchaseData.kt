/*
 * Holds the immutable state of a pass purchase screen: profile lists, allowed vehicles, the chosen
 * vehicle, profile and pass type, time configuration, fee, the transaction results and any error.
 * Every field has a default, so PassPurchaseData() is a valid empty starting state, and the data
 * class copy function can change single fields.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.PassTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration

data class PassPurchaseData(
    val availableProfiles: List<AvailableProfileModel> = emptyList(),
    val allowedProfiles: List<AvailableProfileModel> = emptyList(),
    val allowedVehicles: List<VehicleDetailsModel> = emptyList(),
    val selectedLicensePlate: String? = null,
    val selectedVehicleName: String? = null,
    val selectedProfile: AvailableProfileModel? = null,
    val paymentMethodValidation: ProfilePaymentMethodValidation? = null,
    val timeConfiguration: TimeConfiguration = TimeConfiguration(),
    val updatedTransaction: ParkingTransactionModel? = null,
    val fee: String? = null,
    val selectedPassType: AvailablePassModel? = null,
    val pass: PassTransactionModel? = null,
    val error: Throwable? = null
)
