/*
 * Records whether the profile walkthrough is completed, stored under the isCompleted JSON key and
 * linked to its preference through PREFERENCE_ID.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProfileWalkthroughPreferenceModel(
    @SerializedName("isCompleted")
    val isCompleted: Boolean,
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.PROFILE_WALKTHROUGH
    }
}
