/*
 * Loads the user's consumption movements one page at a time for Jetpack Paging, and tags each
 * movement with a month-and-year label that the list can group on. On every load it reads the
 * current filter, asks the transactions use case for that page, and works out the previous and
 * next page keys from the page number and the reported total count. Page keys start at 1. Any
 * failure during a load comes back as an error result rather than being thrown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.list

import com.dorsafen.talrezo.multiservices.presentation.di.ConvergenceUiDateTimeDefaultFormatter
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.talrezo.multiservices.domain.consumption.model.MovementsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.TransactionSummaryEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetTransactionsSummaryUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import javax.inject.Inject
import timber.log.Timber

class MovementsPagingSource @Inject constructor(
    private val getTransactionsSummaryUseCase: GetTransactionsSummaryUseCase,
    @ConvergenceUiDateTimeDefaultFormatter private val dateTimeFormatter: DateTimeFormatter,
    private val itemsPageSize: Int,
    private val filterConfiguration: () -> MovementsFilterConfigurationModel?
) : PagingSource<Int, PagingModel<TransactionSummaryEntity>>() {

    /**
     * Picks the key of the page nearest the anchor, so a refresh reloads around where the user
     * was.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<TransactionSummaryEntity>>): Int? {
        return state.anchorPosition?.let { anchorPosition: Int ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Only one neighbour key needs to exist: a prevKey of 2 gives 3, and a nextKey of 4
            // (with no prevKey) also gives 3.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<TransactionSummaryEntity>> {
        return try {
            val page = params.key ?: STARTING_PAGE_INDEX
            // The filter lambda is called again on every load, so a changed filter takes effect on
            // the next load or refresh; a null filter sends every filter argument as null.
            val filterConfiguration = filterConfiguration()

            val transactionsPage = getTransactionsSummaryUseCase.execute(
                page,
                itemsPageSize,
                filterConfiguration?.startDate,
                filterConfiguration?.endDate,
                filterConfiguration?.serviceTypeId,
                filterConfiguration?.licensePlate,
                filterConfiguration?.contractId,
                filterConfiguration?.paymentMethodReference,
                filterConfiguration?.paymentStatus,
                filterConfiguration?.secondaryAccountId,
                filterConfiguration?.profileId
            )

            // A missing total counts as zero, so the first page then has no next page.
            val totalCount = transactionsPage.totalCount ?: 0
            // With a page size of 20 and a total of 45, page 2 gives 40 < 45, so the next key is
            // 3; page 3 gives 60 ≥ 45, so the next key is null.
            val nextKey = if (itemsPageSize * page >= totalCount) null else page + 1

            // Page 1 is the first page, so nothing can be loaded before it.
            val previousKey = if (page == STARTING_PAGE_INDEX) null else page - 1

            Timber.tag(TAG).d("Next page: $nextKey")
            Timber.tag(TAG).d("Previous page: $previousKey")

            LoadResult.Page(
                data = mapToTransactionSummaryEntity(transactionsPage.items),
                prevKey = previousKey,
                nextKey = nextKey
            )
        } catch (exception: Throwable) {
            // The error result lets Paging show the failure and offer a retry instead of crashing
            // the collector.
            LoadResult.Error(exception)
        }
    }

    /**
     * Each item keeps its entity and gets a category label built from its exit date.
     */
    private fun mapToTransactionSummaryEntity(list: List<TransactionSummaryEntity>): List<PagingModel<TransactionSummaryEntity>> {
        return list.map {
            // The label is the full month name and year, capitalized, so all movements from the
            // same month share one category.
            PagingModel(
                category = dateTimeFormatter.formatDate(it.exitDate.time, "MMMM yyyy").capitalized(),
                item = it
            )
        }
    }

    private companion object {
        /**
         * Used both as the key for an initial load without a key and as the stop point for the
         * previous key.
         */
        private const val STARTING_PAGE_INDEX = 1

        // Log tag taken from the simple class name of the receiver
        private val Any.TAG: String
            get() = javaClass.simpleName
    }
}
