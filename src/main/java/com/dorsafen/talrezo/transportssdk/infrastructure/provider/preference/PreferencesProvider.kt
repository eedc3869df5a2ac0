/*
 * Reads and writes the walkthrough tip preference by delegating each call to the injected
 * TipPreferencesServicesManager and returning its Flow unchanged.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.provider.preference

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.application.TipPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class PreferencesProvider @Inject constructor(
    private val electricPreferencesServicesManager: TipPreferencesServicesManager,
) {
    /**
     * The emitted model may be null, so callers must handle a missing preference; cacheMode is
     * passed through unchanged.
     */
    fun getWalkthroughPreference(cacheMode: CacheMode): Flow<TipWalkthroughPreferenceModel?> {
        return electricPreferencesServicesManager.getWalkthroughPreference(cacheMode)
    }

    /**
     * Emits the non-null model that the manager returns after the update.
     */
    fun updateWalkthroughPreference(tipWalkthroughPreferenceModel: TipWalkthroughPreferenceModel): Flow<TipWalkthroughPreferenceModel>{
        return electricPreferencesServicesManager.updateWalkthroughPreference(tipWalkthroughPreferenceModel)
    }
}
