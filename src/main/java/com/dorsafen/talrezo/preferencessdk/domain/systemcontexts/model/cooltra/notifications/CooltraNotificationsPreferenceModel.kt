/*
 * Carries one boolean preference value. The SerializedName key keeps stored JSON readable if the
 * Kotlin property is renamed.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.notifications

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CooltraNotificationsPreferenceModel(
    @SerializedName("enabled")
    val enabled: Boolean
): Serializable {
    companion object {
        /**
         * Fixed PreferenceId for this model, the same for every instance.
         */
        val PREFERENCE_ID = PreferenceId.COOLTRA_NOTIFICATIONS
    }
}
