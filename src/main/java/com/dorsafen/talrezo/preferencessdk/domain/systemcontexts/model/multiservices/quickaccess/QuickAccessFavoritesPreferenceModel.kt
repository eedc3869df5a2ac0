/*
 * Wraps the list of quick-access favorites stored under the quickAccess JSON key and links the
 * model to its stored preference through PREFERENCE_ID.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class QuickAccessFavoritesPreferenceModel(
    @SerializedName("quickAccess")
    val quickAccess: List<QuickAccessFavoriteModel>,
): Serializable {
    companion object {
        val PREFERENCE_ID = PreferenceId.QUICK_ACCESS_FAVORITE
    }
}
