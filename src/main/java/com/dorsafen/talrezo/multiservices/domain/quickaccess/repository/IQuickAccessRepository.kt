/*
 * Defines quick access data access: fetching the whole list under a CacheMode, looking up one item
 * by id, and saving a whole list, which yields a favorites preference model. Each operation
 * returns a Flow.
 */
package com.dorsafen.talrezo.multiservices.domain.quickaccess.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.quickaccess.QuickAccessFavoritesPreferenceModel
import kotlinx.coroutines.flow.Flow

interface IQuickAccessRepository {
    fun getAll(cacheMode: CacheMode): Flow<List<QuickAccessEntity>>

    fun get(id: Int): Flow<QuickAccessEntity>

    fun updateAll(list: List<QuickAccessEntity>): Flow<QuickAccessFavoritesPreferenceModel>
}
