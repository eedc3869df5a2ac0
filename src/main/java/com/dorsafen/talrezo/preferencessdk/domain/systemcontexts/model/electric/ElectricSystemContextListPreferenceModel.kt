/*
 * Holds the three electric-charging preferences as one Serializable value, read from or written to
 * the entity list, where a null field means that preference is absent.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.notifications.ElectricNotificationsPreferenceModel
import java.io.Serializable

/**
 * As a data class, its equality and copy cover all three fields.
 */
data class ElectricSystemContextListPreferenceModel(
    val electricFavoritesPreferenceModel: ElectricFavoritesPreferenceModel?,
    val electricNotificationsPreferenceModel: ElectricNotificationsPreferenceModel?,
    val electricMapFilterPreferenceModel: ElectricMapFilterPreferenceModel?,
): Serializable
