/*
 * Groups the traffic favorites and notifications models into one Serializable value. Each field is
 * nullable, so the list mapper can represent a preference that is not stored.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel
import java.io.Serializable

data class TrafficSystemContextListPreferenceModel(
    val trafficFavoritesPreferenceModel: TrafficFavoritesPreferenceModel?,
    val notificationsPreferenceModel: TrafficNotificationsPreferenceModel?
) : Serializable
