package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle.VehicleAssociationPreferenceModel
import java.io.Serializable

/**
 * Model of the list of smart drive system context preferences
 *  @param vehicleAssociationPreferenceModel Vehicle association preference list
 */
data class SmartDriveSystemContextListPreferenceModel(
    val vehicleAssociationPreferenceModel: VehicleAssociationPreferenceModel?
) : Serializable
