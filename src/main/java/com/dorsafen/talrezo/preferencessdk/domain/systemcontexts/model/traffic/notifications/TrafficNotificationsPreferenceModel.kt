/*
 * Holds the single traffic-alerts on/off flag as a Gson-mapped payload, linked by its companion
 * constant to the TRAFFIC_NOTIFICATIONS preference id.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficNotificationsPreferenceModel constructor(
    @SerializedName("trafficAlerts")
    val trafficAlerts: Boolean
) : Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.TRAFFIC_NOTIFICATIONS
    }
}
