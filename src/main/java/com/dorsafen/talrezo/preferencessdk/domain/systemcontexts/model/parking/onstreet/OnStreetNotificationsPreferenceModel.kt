/*
 * Holds the on-street parking notification settings in a form that Java serialization and Gson can
 * handle, with each JSON key fixed by @SerializedName. PREFERENCE_ID links the model to its
 * PreferenceId entry.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OnStreetNotificationsPreferenceModel(
    @SerializedName("shortDurationEnding")
    val shortDurationEnding: Boolean,
    @SerializedName("shortDurationEndingTime")
    val shortDurationEndingTime: List<Long>,
    @SerializedName("shortDurationEnded")
    val shortDurationEnded: Boolean,
    @SerializedName("passEnding")
    val passEnding: Boolean,
) : Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.ON_STREET_NOTIFICATIONS

        /**
         * These minute counts are Long values, the same type as the elements of
         * shortDurationEndingTime.
         */
        const val IN_5_MINUTES = 5L
        const val IN_10_MINUTES = 10L
        const val IN_15_MINUTES = 15L
    }
}
