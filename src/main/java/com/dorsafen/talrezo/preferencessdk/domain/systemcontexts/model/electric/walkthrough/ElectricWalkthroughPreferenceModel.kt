/*
 * Holds the stored state of the electric-charging walkthrough as one completion flag, tied to the
 * ECHARGING_WALKTHROUGH preference id that callers use to find it.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ElectricWalkthroughPreferenceModel(
    @SerializedName("isCompleted")
    val isCompleted: Boolean
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.ECHARGING_WALKTHROUGH
    }
}
