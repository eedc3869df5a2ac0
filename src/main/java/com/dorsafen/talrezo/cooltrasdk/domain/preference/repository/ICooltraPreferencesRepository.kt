/*
 * Describes the walkthrough-completed preference as two operations: a read that takes a CacheMode
 * and emits a Boolean, and a write that emits the stored preference model.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.preference.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModel
import kotlinx.coroutines.flow.Flow

interface ICooltraPreferencesRepository {
    fun isWalkthroughCompleted(cacheMode: CacheMode): Flow<Boolean>
    fun setWalkthroughCompleted(): Flow<CooltraWalkthroughPreferenceModel>
}
