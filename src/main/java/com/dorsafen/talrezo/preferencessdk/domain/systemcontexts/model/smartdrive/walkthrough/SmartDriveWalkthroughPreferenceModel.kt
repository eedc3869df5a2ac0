/*
 * Holds a single completion flag, serialized by Gson under the JSON key isCompleted, and ties the
 * model to its fixed preference id.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.smartdrive.walkthrough

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SmartDriveWalkthroughPreferenceModel(
    @SerializedName(value = "isCompleted")
    val isCompleted: Boolean,
) : Serializable {

    companion object {
        /**
         * Kept in the companion so mappers and callers can read the id without an instance.
         */
        val PREFERENCE_ID = PreferenceId.SMART_DRIVE_WALKTHROUGH
    }
}
