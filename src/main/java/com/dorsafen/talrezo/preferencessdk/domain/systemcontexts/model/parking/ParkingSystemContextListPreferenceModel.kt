/*
 * Groups the parking notification settings into one model. A field is null when that setting is
 * not stored, and the list mapper writes an entity only for non-null fields.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.offstreet.OffStreetNotificationsPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.onstreet.OnStreetNotificationsPreferenceModel

import java.io.Serializable

data class ParkingSystemContextListPreferenceModel(
    val offStreetNotificationsPreferenceModel: OffStreetNotificationsPreferenceModel?,
    val onStreetNotificationsPreferenceModel: OnStreetNotificationsPreferenceModel?
): Serializable
