/*
 * Wraps the list of favorite entries under the JSON key "services", and uses its companion object
 * to tie this model to a single preference identifier.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricFavoritesPreferenceModel(
    @SerializedName("services") val services: List<ElectricFavoriteModel>
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.ECHARGING_SERVICE_FAVORITE
    }
}
