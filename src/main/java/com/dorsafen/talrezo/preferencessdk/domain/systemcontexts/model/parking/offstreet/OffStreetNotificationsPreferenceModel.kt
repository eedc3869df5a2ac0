/*
 * Holds the on/off flags for off-street parking notifications when parking starts and when it
 * ends, as one preference value that Gson maps to JSON.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OffStreetNotificationsPreferenceModel(
    @SerializedName("parkingStarted")
    val parkingStarted: Boolean,
    @SerializedName("parkingEnded")
    val parkingEnded: Boolean,
): Serializable {

    companion object {
        /**
         * Ties this model to its preference identifier.
         */
        val PREFERENCE_ID = PreferenceId.OFF_STREET_NOTIFICATIONS
    }

}
