/*
 * Declares the preference contract behind the walkthrough use cases: one Flow reads the completed
 * flag and another records completion and emits the stored model.
 */
package com.dorsafen.talrezo.transportssdk.domain.preference

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModel

import kotlinx.coroutines.flow.Flow

interface IPreferencesRepository {
    fun isWalkthroughCompleted(cacheMode: CacheMode): Flow<Boolean>
    fun setWalkthroughCompleted(): Flow<TipWalkthroughPreferenceModel>
}
