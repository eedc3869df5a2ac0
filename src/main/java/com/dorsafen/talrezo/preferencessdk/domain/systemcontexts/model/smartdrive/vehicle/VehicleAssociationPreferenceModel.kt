/*
 * Serializable model holding the associated vehicles, which Gson maps to and from the JSON key
 * vehicleAssociationList.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.vehicle

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Vehicle association preference model
 * @param list List of associated vehicles
 */
data class VehicleAssociationPreferenceModel(
    @SerializedName("vehicleAssociationList")
    val list: List<VehicleAssociatedModel>
) : Serializable {
    companion object {
        /**
         * Lives in the companion object, so callers can read the id without an instance of the
         * model.
         */
        val PREFERENCE_ID = PreferenceId.VEHICLE_ASSOCIATION
    }
}
