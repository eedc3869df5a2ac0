/*
 * Fetches pages of scooter trip history from LinkProvider and converts each transaction into the
 * domain ScooterTransactionModel through ScooterTransactionModelMapper. Page metadata such as
 * total count, size, version and headers is copied unchanged, so only the items are transformed.
 * The date range, the page and the cache clearing are handled by the provider, based on the
 * forwarded arguments.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.domain.link.repository.IScooterHistoryRepository
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.mapper.ScooterTransactionModelMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class ScooterHistoryRepository @Inject constructor(
    private val linkProvider: LinkProvider,
    val scooterTransactionModelMapper: ScooterTransactionModelMapper
) : IScooterHistoryRepository {

    override fun getScootersHistory(
        profileId: String,
        fromDate: Long?,
        toDate: Long?,
        page: Int?,
        shouldClearTerminatedActivitiesCache: Boolean
    ): Flow<PageEntity<List<ScooterTransactionModel>>> {
        // The conversion runs inside map, so each page the provider emits is converted when it
        // arrives.
        return linkProvider
            .getScootersHistory(profileId, fromDate, toDate, page, shouldClearTerminatedActivitiesCache)
            .map { linkTransactions ->

                val cooltraTransactionEntityList: MutableList<ScooterTransactionModel> =
                    mutableListOf()

                // Items are mapped one at a time, so the result keeps the provider's order and
                // length. An empty page gives an empty list.
                linkTransactions.items.forEach { item ->
                    cooltraTransactionEntityList.add(
                        scooterTransactionModelMapper.mapToScooterTransactionModel(
                            transactionModel = item
                        )
                    )
                }

                // A new PageEntity is built because the item type changes. For example, a page
                // with totalCount 42 and three items comes out with totalCount 42 and three mapped
                // items.
                PageEntity(
                    totalCount = linkTransactions.totalCount,
                    size = linkTransactions.size,
                    version = linkTransactions.version,
                    additionalHeaders = linkTransactions.additionalHeaders,
                    items = cooltraTransactionEntityList
                )
            }
    }
}
