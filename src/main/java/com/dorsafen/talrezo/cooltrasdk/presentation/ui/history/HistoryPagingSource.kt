/*
 * Loads a profile's scooter transaction history page by page for Jetpack Paging. Each load asks
 * GetScooterHistoryUseCase for one page within the fixed date window of the PageConfiguration,
 * then wraps every item in a PagingModel labelled with its capitalized category. A next page is
 * offered only while the remaining-item count read from the response's additional headers is above
 * zero. An ActivityTransactionsNotExistException becomes an empty final page; any other failure
 * becomes a LoadResult.Error.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.history

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.talrezo.cooltrasdk.domain.link.getRemainingItems
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel
import com.dorsafen.talrezo.cooltrasdk.domain.link.usecase.GetScooterHistoryUseCase
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.history.configuration.PageConfiguration
import com.dorsafen.talrezo.linksdk.domain.exception.ActivityTransactionsNotExistException
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

import kotlinx.coroutines.flow.first

/**
 * Keys are page numbers starting at DEFAULT_INITIAL_PAGE.
 */
internal class HistoryPagingSource(
    private val pageConfiguration: PageConfiguration,
    private val getPaginatedHistoryUseCase: GetScooterHistoryUseCase,
    private val profileId: String,
) : PagingSource<Int, PagingModel<ScooterTransactionModel>>() {

    /**
     * Finds the page closest to the anchor and derives its key from a neighbour's key, so prevKey
     * 2 gives 3 and, failing that, nextKey 4 gives 3. With no anchor yet it returns null.
     */
    override fun getRefreshKey(
        state: PagingState<Int, PagingModel<ScooterTransactionModel>>
    ): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
            ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<ScooterTransactionModel>> {
        val pageNumber = params.key ?: DEFAULT_INITIAL_PAGE

        return runCatching {
            val activities = getPaginatedHistoryUseCase.execute(
                profileId = profileId,
                fromDate = pageConfiguration.fromDate,
                toDate = pageConfiguration.toDate,
                page = pageNumber,
            )

            // Only the first emission of the use case's flow is read; any later emission is
            // ignored.
            val activitiesFirst = activities.first()
            val remainingItems = activitiesFirst.additionalHeaders?.getRemainingItems()
            // A null header, a null count or a count of 0 ends paging; 5 remaining on page 2 gives
            // nextKey 3.
            val nextKey = if (remainingItems.isGreaterThan(otherValue = 0)) {
                pageNumber + 1
            } else {
                null
            }

            // Page 1 has no previous key, and page 3 points back to 2.
            return@runCatching LoadResult.Page(
                data = activitiesFirst.items.map { entity ->
                    PagingModel(
                        category = entity.category.capitalized(),
                        item = entity
                    )
                },
                prevKey = if (pageNumber > DEFAULT_INITIAL_PAGE) pageNumber - 1 else null,
                nextKey = nextKey
            )
        }.fold(
            onSuccess = { page -> page },
            onFailure = { error ->
                return@fold when (error) {
                    is ActivityTransactionsNotExistException -> LoadResult.Page(
                        data = emptyList(),
                        prevKey = null,
                        nextKey = null,
                    )
                    else -> LoadResult.Error(error)
                }
            }
        )
    }
}
