/*
 * Holds a single completion flag, serialized by Gson under the JSON key isCompleted, and links it
 * to a fixed preference id.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TipWalkthroughPreferenceModel(
    @SerializedName(value = "isCompleted")
    val isCompleted: Boolean,
) : Serializable {

    companion object {
        /**
         * Companion constant, readable without creating a model instance.
         */
        val PREFERENCE_ID = PreferenceId.TIP_WALKTHROUGH
    }
}
