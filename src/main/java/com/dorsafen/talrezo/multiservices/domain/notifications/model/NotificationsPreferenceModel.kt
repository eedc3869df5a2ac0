/*
 * Groups four per-area notification preference models, for parking, electric charging, traffic and
 * one further service, into one immutable value with data-class equality and copy.
 */
package com.dorsafen.talrezo.multiservices.domain.notifications.model

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications.CooltraNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.notifications.TrafficNotificationsPreferenceModel

/**
 * None of the four parts is nullable, so building one needs every preference already at hand;
 * copy() swaps a single part and keeps the rest.
 */
data class NotificationsPreferenceModel(
    val parkingNotificationsPreferenceModel: OnStreetNotificationsPreferenceModel,
    val electricNotificationsPreferenceModel: ElectricNotificationsPreferenceModel,
    val trafficNotificationsPreferenceModel: TrafficNotificationsPreferenceModel,
    val cooltraNotificationsPreferenceModel: CooltraNotificationsPreferenceModel,
)
