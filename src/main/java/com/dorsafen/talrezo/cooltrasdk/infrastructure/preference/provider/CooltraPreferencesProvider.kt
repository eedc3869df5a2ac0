/*
 * Passes walkthrough preference reads and writes straight to the preferences services manager,
 * with the cache mode unchanged, so the repository depends only on this provider.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.provider

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.CooltraPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModel
import javax.inject.Inject

internal class CooltraPreferencesProvider @Inject constructor(
    private val manager: CooltraPreferencesServicesManager
) {

    /**
     * The return type is inferred from the manager's method, so it changes if that method's type
     * changes.
     */
    fun getWalkthroughPreference(cacheMode: CacheMode) =
        manager.getWalkthroughPreference(
            cacheMode
        )

    fun updateWalkthroughPreference(cooltraWalkthroughPreferenceModel: CooltraWalkthroughPreferenceModel) =
        manager.updateWalkthroughPreference(cooltraWalkthroughPreferenceModel)
}
