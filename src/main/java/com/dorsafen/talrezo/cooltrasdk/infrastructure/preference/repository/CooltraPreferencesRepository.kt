/*
 * Exposes the walkthrough-completed state as a flow of Boolean built on the provider's preference
 * model. Marking the walkthrough done writes a model whose flag is true.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.preference.provider.CooltraPreferencesProvider
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

internal class CooltraPreferencesRepository @Inject constructor(
    private val preferencesProvider: CooltraPreferencesProvider
) : ICooltraPreferencesRepository {
    override fun isWalkthroughCompleted(cacheMode: CacheMode): Flow<Boolean> {
        return preferencesProvider.getWalkthroughPreference(
            cacheMode
        ).map {
            // A missing stored preference (null) is read as not completed, so subscribers always
            // get a plain Boolean.
            it?.isCompleted ?: false
        }
    }

    /**
     * Always writes true and returns the provider's flow of the stored model unchanged.
     */
    override fun setWalkthroughCompleted(): Flow<CooltraWalkthroughPreferenceModel> {
        return preferencesProvider.updateWalkthroughPreference(CooltraWalkthroughPreferenceModel(true))
    }
}
