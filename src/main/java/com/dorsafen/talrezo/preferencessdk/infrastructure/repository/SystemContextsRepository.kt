/*
 * Serves preferences scoped to a system context by pairing a remote provider with a local store.
 * Reads hand requestData or requestSingleData the cache mode plus lambdas that take a one-shot
 * cache snapshot, observe the cache and sync from the server. A server sync first clears the
 * context's local rows, then pages through remote results and inserts each page locally. Writes
 * touch both providers: list writes chain the second call behind the first flow's emissions, while
 * single-item writes run both flows together with combine.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.commons.core.domain.network.requestSingleData
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceEntity
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.PreferenceId
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.core.model.SystemContext
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.repository.ISystemContextsRepository
import com.dorsafen.talrezo.preferencessdk.infrastructure.database.provider.SystemContextsLocalDataProvider
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.provider.SystemContextsRemoteDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEach

internal class SystemContextsRepository @Inject constructor(
    private val systemContextsRemoteDataProvider: SystemContextsRemoteDataProvider,
    private val systemContextsLocalDataProvider: SystemContextsLocalDataProvider
) : ISystemContextsRepository {

    override fun getPreferences(
        cacheMode: CacheMode,
        systemContext: SystemContext
    ): Flow<List<PreferenceEntity>> = requestData(
        cacheMode = cacheMode,
        loadCache = { loadCache(systemContext) },
        getAllCached = { getAllCached(systemContext) },
        serverSync = { serverSync(systemContext) }
    )

    override fun createPreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> {
        // For each remote emission, the list that was passed in is stored locally, not the list
        // the server returned. Awaiting first() on insertAll holds the emission back until the
        // local write finishes.
        return systemContextsRemoteDataProvider.createPreferences(systemContext, preferences)
            .onEach {
                systemContextsLocalDataProvider.insertAll(preferences).first()
            }
    }

    override fun updatePreferences(
        systemContext: SystemContext,
        preferences: List<PreferenceEntity>
    ): Flow<List<PreferenceEntity>> {
        return systemContextsRemoteDataProvider.updatePreferences(systemContext, preferences)
            .onEach {
                systemContextsLocalDataProvider.insertAll(preferences).first()
            }
    }

    override fun deletePreferences(
        systemContext: SystemContext
    ): Flow<Unit> {
        // The order is reversed here: the local delete runs first, and the remote delete runs once
        // for each local emission. If the local flow completes without emitting, the server is
        // never called.
        return systemContextsLocalDataProvider.deleteAll(systemContext)
            .onEach {
                systemContextsRemoteDataProvider.deletePreferences(systemContext).first()
            }
    }

    override fun getPreference(
        cacheMode: CacheMode,
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): Flow<PreferenceEntity?> = requestSingleData(
        cacheMode = cacheMode,
        loadCache = { loadCache(systemContext, preferenceId) },
        getCached = { (this as FlowCollector<PreferenceEntity?>).getCached(systemContext, preferenceId) },
        serverSync = { (this as FlowCollector<PreferenceEntity?>).serverSync(systemContext, preferenceId) }
    )

    override fun updatePreference(preferenceEntity: PreferenceEntity): Flow<PreferenceEntity> {
        // combine collects both flows concurrently. It emits the remote entity only once each flow
        // has emitted at least once, and the local insert's value is discarded.
        return systemContextsRemoteDataProvider.updatePreference(preferenceEntity)
            .combine(systemContextsLocalDataProvider.insert(preferenceEntity)) { entity, _ ->
                entity
            }
    }

    /**
     * As with updatePreference, Unit is emitted only after both the remote and the local delete
     * flows have emitted.
     */
    override fun deletePreference(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ) = systemContextsRemoteDataProvider.deletePreference(systemContext, preferenceId)
        .combine(systemContextsLocalDataProvider.delete(systemContext, preferenceId)) { _, _ ->
            Unit
        }

    override fun clearPreferences(): Flow<Unit> =
        systemContextsLocalDataProvider.clearPreferences()

    private suspend fun FlowCollector<List<PreferenceEntity>>.getAllCached(
        systemContext: SystemContext
    ) {
        // distinctUntilChanged stops an equal list from being emitted twice in a row. Collection
        // lasts as long as the local flow keeps emitting.
        systemContextsLocalDataProvider.getAll(systemContext)
            .distinctUntilChanged()
            .collect {
                emit(it)
            }
    }

    private suspend fun loadCache(
        systemContext: SystemContext
    ): List<PreferenceEntity> {
        // An empty local flow yields an empty list rather than null.
        return systemContextsLocalDataProvider.getAll(systemContext).firstOrNull() ?: emptyList()
    }

    private suspend fun FlowCollector<List<PreferenceEntity>>.serverSync(
        systemContext: SystemContext
    ) {
        // Clearing the context's rows first means entries removed on the server do not survive the
        // resync.
        systemContextsLocalDataProvider.deleteAll(systemContext).firstOrNull()

        var page = DEFAULT_PAGE_PARAM
        do {
            val pagedResult = syncServerPage(
                systemContext = systemContext,
                page = page
            )
            // Pages are 1-based. With a totalCount of 250, the checks are 1×100<250 (go on),
            // 2×100<250 (go on) and 3×100<250 (stop), giving three requests. A null totalCount
            // stops after the first page. This function never emits, so fetched rows reach callers
            // only through the local store.
            val hasMorePages = pagedResult.totalCount?.let {
                (page * DEFAULT_SIZE_PARAM) < it
            } == true

            if (hasMorePages) page++
        } while (hasMorePages)
    }

    private suspend fun syncServerPage(
        systemContext: SystemContext,
        page: Int
    ): PageEntity<List<PreferenceEntity>> {
        // Only the first emitted page is taken, and its items are inserted locally before first()
        // returns the page.
        return systemContextsRemoteDataProvider.getPreferences(
            systemContext = systemContext,
            page = page,
            size = DEFAULT_SIZE_PARAM
        ).onEach { preferences ->
            systemContextsLocalDataProvider.insertAll(preferences.items).first()
        }.first()
    }

    private suspend fun FlowCollector<PreferenceEntity?>.getCached(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ) {
        systemContextsLocalDataProvider.get(systemContext, preferenceId)
            .distinctUntilChanged()
            .collect(this::emit)
    }

    private suspend fun loadCache(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ): PreferenceEntity? {
        return systemContextsLocalDataProvider.get(systemContext, preferenceId).firstOrNull()
    }

    private suspend fun FlowCollector<PreferenceEntity?>.serverSync(
        systemContext: SystemContext,
        preferenceId: PreferenceId
    ) {
        // A null remote result is not stored. Only one emission is awaited, and nothing is emitted
        // to the collector.
        systemContextsRemoteDataProvider.getPreference(systemContext, preferenceId)
            .onEach { preference ->
                preference?.let {
                    systemContextsLocalDataProvider.insert(preference).firstOrNull()
                }
            }
            .firstOrNull()
    }

    companion object {
        /**
         * This is 1-based to match the page × size comparison in serverSync.
         */
        private const val DEFAULT_PAGE_PARAM = 1
        private const val DEFAULT_SIZE_PARAM = 100
    }
}
