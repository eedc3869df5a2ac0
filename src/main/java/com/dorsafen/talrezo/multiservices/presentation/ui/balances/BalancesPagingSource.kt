/*
 * Loads balance movements page by page for the Paging library, using 1-based page numbers passed
 * to the movements use case together with a fixed page size. Each loaded movement is wrapped in a
 * PagingModel whose category is its month and year, so the list can group rows by month. Failures
 * from the use case come back as a load error rather than being thrown.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.balances

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.multiservices.domain.balances.usecase.GetBalanceMovementsUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import timber.log.Timber
import java.util.Date

private const val STARTING_PAGE_INDEX: Int = 1

internal class BalancesPagingSource(
    private val getBalanceMovementsUseCase: GetBalanceMovementsUseCase,
    private val dateTimeFormatter: DateTimeFormatter,
    private val itemsPageSize: Int
) : PagingSource<Int, PagingModel<BalanceModel>>() {

    override fun getRefreshKey(state: PagingState<Int, PagingModel<BalanceModel>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // Rebuilds the key of the page nearest the anchor from its neighbours. For example, a
            // page with prevKey 2 gives 3, and the first page (prevKey null, nextKey 2) gives 1.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<BalanceModel>> {
        return try {
            val page = params.key ?: STARTING_PAGE_INDEX
            Timber.tag(TAG).d("Current page: $page")

            val result = getBalanceMovementsUseCase.execute(
                page, itemsPageSize
            )

            // Pagination stops once the pages so far cover the total. With page size 20 and
            // totalCount 55, page 3 gives 60 >= 55, so nextKey is null. A null totalCount counts
            // as 0, which ends paging after the first page.
            val endOfPaginationReached = itemsPageSize * page >= (result.totalCount ?: 0)

            LoadResult.Page(
                data = result.items.map(::transactionPagingModel),
                prevKey = if (page == STARTING_PAGE_INDEX) null else page - 1,
                nextKey = if (endOfPaginationReached) {
                    null
                } else {
                    page + 1
                }
            )
        } catch (throwable: Throwable) {
            LoadResult.Error(throwable)
        }
    }

    private fun transactionPagingModel(
        movement: BalanceModel
    ): PagingModel<BalanceModel> {
        val monthSortUp = getCategory(movement.date)

        return PagingModel(
            item = movement,
            category = monthSortUp
        )
    }

    /**
     * A null date gives an empty category. Otherwise the epoch millis are formatted in UTC as the
     * month name and year, then capitalized, so movements from the same month share a category.
     */
    private fun getCategory(beginDateTime: Date?): String {
        return beginDateTime?.time?.run {
            dateTimeFormatter.formatDate(
                date = this,
                format = "MMMM yyyy",
                timezone = timezoneUtc
            ).capitalized()
        }.orEmpty()
    }

    companion object {
        private val TAG = "BalancesPagingSource"
    }
}
