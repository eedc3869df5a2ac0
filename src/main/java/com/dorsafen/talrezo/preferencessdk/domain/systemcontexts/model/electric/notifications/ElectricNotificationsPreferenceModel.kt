/*
 * Carries a single flag under the JSON key "chargingEnded", and uses its companion object to link
 * the notifications model to its preference identifier.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricNotificationsPreferenceModel(
    @SerializedName("chargingEnded") val chargingEnded: Boolean,
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.ECHARGING_NOTIFICATIONS
    }
}
