/*
 * Wraps a list of traffic favorites into a single preference payload and ties it to the
 * TRAFFIC_FAVORITE preference id.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class TrafficFavoritesPreferenceModel constructor(
    @SerializedName("services")
    val services: List<TrafficFavoriteModel>
) : Serializable {
    companion object {
        /**
         * Because it lives in the companion, callers can read this payload's id without building
         * an instance.
         */
        val PREFERENCE_ID = PreferenceId.TRAFFIC_FAVORITE
    }
}
