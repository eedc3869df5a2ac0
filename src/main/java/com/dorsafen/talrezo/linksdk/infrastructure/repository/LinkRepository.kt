/*
 * Serves link activities and their transaction history by combining a remote provider with a local
 * database. When a cache mode is given, activity lists go through requestData, which receives
 * three lambdas: a one-shot cache read, a continuous cache stream and a server sync that writes
 * the fetched list back into the database. Without a cache mode, the remote list is mapped and
 * returned with no database access. Single-activity lookups, terminated lists, termination and
 * deletion act on the database alone, while transactions always come from the remote provider.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.domain.network.requestData
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.linksdk.domain.model.model.TransactionModel
import com.dorsafen.talrezo.linksdk.domain.repository.ILinkRepository
import com.dorsafen.talrezo.linksdk.infrastructure.database.activities.LinkDatabaseProvider
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.ActiveServiceMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.mapper.link.HistoryMapper
import com.dorsafen.talrezo.linksdk.infrastructure.remote.provider.LinkRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * Keeps no state of its own; every result comes from the injected providers, optionally passed
 * through one of the two mappers.
 */
class LinkRepository @Inject constructor(
    private val linkProvider: LinkRemoteProvider,
    private val linkDatabaseProvider: LinkDatabaseProvider,
    private val activeServiceMapper: ActiveServiceMapper,
    private val historyMapper: HistoryMapper,
) : ILinkRepository {

    /**
     * A null cacheMode selects the remote-only path at the end, while any non-null mode is passed
     * unchanged to requestData.
     */
    override fun getActivities(
        serviceTypeId: Int,
        profileIdList: List<String>,
        cacheMode: CacheMode?
    ): Flow<List<ActiveServicesModel>> {
        // In serverSync only the first mapped server emission is synced and returned, because
        // firstOrNull stops collection after it; loadCache likewise takes just the first database
        // emission and turns a missing one into an empty list.
        return cacheMode?.let { mode ->
            requestData(
                cacheMode = mode,
                loadCache = {
                    linkDatabaseProvider
                        .getActiveActivities(serviceTypeId)
                        .firstOrNull()
                        .orEmpty()
                },
                getAllCached = {
                    linkDatabaseProvider
                        .getActiveActivities(serviceTypeId = serviceTypeId)
                        .distinctUntilChanged()
                        .collect { activities -> emit(activities) }
                },
                serverSync = {
                    linkProvider.getActivities(
                        serviceTypeId = serviceTypeId,
                        profileIdList = profileIdList,
                    ).map { activeServiceResponse ->
                        activeServiceMapper.mapToActiveServiceModelList(serviceTypeId, activeServiceResponse)
                    }.onEach { dataFromApi ->
                        // Sync the cache: store new activities and mark the missing ones as terminated
                        val localData = linkDatabaseProvider.getActiveActivities(serviceTypeId)
                            .firstOrNull()
                            .orEmpty()
                            .toSet()

                        // Sets let subtract compare whole values, so a duplicate entry in the API
                        // list is stored only once.
                        val dataFromApiSet = dataFromApi.toSet()

                        // New activities are the API's values not cached as they are, so an activity
                        // whose fields changed is stored again; terminated ones are those whose id the
                        // API no longer returns. For example, local {A, B} and API {B, C} give new {C}
                        // and terminated {A}.
                        val newData = dataFromApiSet subtract localData
                        // Matching here is by id only, so an activity whose fields changed is
                        // never marked terminated: local {A, B} and API {B', C}, with B' sharing
                        // B's id, give new {B', C} and terminated {}.
                        val terminatedData = localData.filterNot { local -> dataFromApiSet.any { it.id == local.id } }

                        // An empty difference skips the database write entirely.
                        if (newData.isNotEmpty()) {
                            linkDatabaseProvider.addActivities(
                                newData.toList()
                            )
                        }

                        if (terminatedData.isNotEmpty()) {
                            // Terminated rows come from the active cached list and are written
                            // back through addActivities as copies flagged terminated, not
                            // deleted; removal is left to removeTerminatedCachedActivities.
                            linkDatabaseProvider.addActivities(
                                terminatedData.map { terminatedActivity ->
                                    terminatedActivity.copy(terminated = true)
                                }
                            )
                        }
                    }.firstOrNull()
                }
            )
        } ?: (
                linkProvider
                    .getActivities(serviceTypeId = serviceTypeId, profileIdList = profileIdList))
            .map { activeServiceResponse ->
                activeServiceMapper.mapToActiveServiceModelList(
                    serviceTypeId,
                    activeServiceResponse
                )
            }
    }

    override fun getActivityById(id: String): Flow<ActiveServicesModel?> {
        return linkDatabaseProvider.getActivityById(id)
    }

    override fun getTerminatedActivities(serviceTypeId: Int): Flow<List<ActiveServicesModel>> {
        return linkDatabaseProvider.getTerminatedActivities(serviceTypeId)
    }

    /**
     * Both dates go through the history mapper before the request, and each returned page is
     * mapped to transaction models; nothing here touches the database.
     */
    override fun getActivityTransactions(
        serviceTypeId: Int,
        profileIdList: List<String>,
        fromDate: Long?,
        toDate: Long?,
        page: Int?
    ): Flow<PageEntity<List<TransactionModel>>> {
        return linkProvider.getActivityTransactions(
            serviceTypeId = serviceTypeId,
            profileIdList = profileIdList,
            fromDate = historyMapper.parseFromDate(fromDate),
            toDate = historyMapper.parseToDate(toDate),
            page = page,
        ).map(historyMapper::mapPage)
    }

    /**
     * Marks a cached activity as terminated by its step id and emits whatever count the database
     * provider returns.
     */
    override fun terminateCachedActivity(activityStepId: String): Flow<Int> {
        return linkDatabaseProvider.terminateActivity(activityStepId)
    }

    override fun removeTerminatedCachedActivities(
        serviceTypeId: Int,
        profileIdList: List<String>
    ): Flow<Int> {
        return linkDatabaseProvider.removeTerminatedActivities(serviceTypeId, profileIdList)
    }

    /**
     * A null serviceTypeId is handed unchanged to the database provider.
     */
    override fun deleteAllActivities(serviceTypeId: Int?): Flow<Unit> {
        return linkDatabaseProvider.deleteAllActivities(serviceTypeId)
    }
}
