/*
 * Nests the common filter settings under the JSON key "common", and uses its companion object to
 * link this model to its preference identifier.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricMapFilterPreferenceModel(
    @SerializedName("common") val common: ElectricMapFilterCommonModel,
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.ECHARGING_MAP_FILTER
    }
}
