/*
 * Serializable holder for a vehicle list, an optional selected plate and vehicle name, and a
 * required profile. Unlike MultipleProfileValidationModel, its profile can never be null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.configuration.model

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import java.io.Serializable

data class SingleProfileValidationModel(
    val vehicles: List<VehicleDetailsModel>,
    val selectedLicensePlate: String?,
    val selectedVehicleName: String?,
    val selectedProfile: AvailableProfileModel,
): Serializable
