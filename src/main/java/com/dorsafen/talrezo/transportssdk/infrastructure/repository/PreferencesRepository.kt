/*
 * Turns the stored tip walkthrough preference into a completed flag and lets callers mark the
 * walkthrough completed, both through PreferencesProvider.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModel
import com.dorsafen.talrezo.transportssdk.domain.preference.IPreferencesRepository
import com.dorsafen.talrezo.transportssdk.infrastructure.provider.preference.PreferencesProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class PreferencesRepository @Inject constructor(
    private val preferencesProvider: PreferencesProvider
) : IPreferencesRepository {

    override fun isWalkthroughCompleted(cacheMode: CacheMode): Flow<Boolean> {
        // A null emission, meaning no stored preference, becomes false, so callers never see a
        // null flag.
        return preferencesProvider.getWalkthroughPreference(cacheMode)
            .map { it?.isCompleted ?: false }
    }

    /**
     * Builds a new model from the single argument true rather than reading the stored one. Returns
     * the provider's Flow of the updated model.
     */
    override fun setWalkthroughCompleted(): Flow<TipWalkthroughPreferenceModel> {
        return preferencesProvider.updateWalkthroughPreference(TipWalkthroughPreferenceModel(true))
    }
}
