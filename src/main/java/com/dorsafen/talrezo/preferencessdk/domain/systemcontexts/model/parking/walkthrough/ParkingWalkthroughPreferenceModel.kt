/*
 * Holds the parking walkthrough progress flags as a value that Java serialization and Gson can
 * handle, with fixed JSON keys. The companion links this model to two PreferenceId entries.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When built in Kotlin, the parking buddy and Android Auto flags may be left out and then default
 * to false.
 */
data class ParkingWalkthroughPreferenceModel(
    @SerializedName("isCompleted")
    val isCompleted: Boolean,
    @SerializedName("isParkingBuddyCompleted")
    val isParkingBuddyCompleted: Boolean = false,
    @SerializedName("isAndroidAutoCompleted")
    val isAndroidAutoCompleted: Boolean = false,
) : Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.PARKING_WALKTHROUGH
        /**
         * This second ID reuses the same model shape for another preference entry.
         */
        val INFOTAINMENT_PREFERENCE_ID = PreferenceId.PARKING_INFOTAINMENT_WALKTHROUGH
    }
}
