/*
 * Groups the per-vehicle automatic parking options into one preference value that Gson reads and
 * writes as JSON.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.automation

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ParkingAutomationPreferenceModel(
    @SerializedName("autoParkingOptionsList")
    val autoParkingOptionsList: List<AutoParkingOption>
): Serializable {
    companion object {
        /**
         * Links this model to its preference identifier.
         */
        val PREFERENCE_ID = PreferenceId.AUTO_PARKING_OPTIONS
    }
}
