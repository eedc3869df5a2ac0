/*
 * Serializable holder pairing an optional chosen profile with a vehicle list. Serializing it also
 * needs the profile, the list and its vehicles to be serializable at runtime.
 */
package com.dorsafen.talrezo.parkingsdk.domain.configuration.model

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import java.io.Serializable

data class MultipleProfileValidationModel(
    val selectedProfile: AvailableProfileModel?,
    val vehicles: List<VehicleDetailsModel>
): Serializable
