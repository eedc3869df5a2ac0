/*
 * Declares the operations for reading, creating, updating and deleting preference entities scoped
 * to a system context, and each operation returns a Flow that callers collect to get the result.
 */
package com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext

import kotlinx.coroutines.flow.Flow

interface ISystemContextsRepository {

    /**
     * Only the two read operations accept a CacheMode, which hands the caching policy to the
     * implementation.
     */
    fun getPreferences(
        cacheMode: CacheMode,
        systemContext: SystemContext
    ): Flow<List<PreferenceEntity>>

    /**
     * The element type is nullable, so an implementation can emit null for an absent preference.
     */
    fun getPreference(
        cacheMode: CacheMode,
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<PreferenceEntity?>

    fun deletePreferences(
        systemContext: SystemContext
    ): Flow<Unit>

    fun deletePreference(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<Unit>

    fun createPreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>>

    fun updatePreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>>

    /**
     * Unlike the other writes, this takes no system context, so the entity or the implementation
     * must supply it.
     */
    fun updatePreference(
        preferenceEntity: PreferenceEntity
    ): Flow<PreferenceEntity>

    /**
     * Takes no context, unlike deletePreferences, which is limited to one system context.
     */
    fun clearPreferences(): Flow<Unit>
}
