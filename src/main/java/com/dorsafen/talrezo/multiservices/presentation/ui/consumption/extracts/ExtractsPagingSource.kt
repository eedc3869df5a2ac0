/*
 * Loads numbered pages of statements for the extracts list. Each load reads the current filter,
 * asks the use case for one page within the filter's date range, and keeps only the statements of
 * the chosen contract. Each kept statement is wrapped in a PagingModel whose category is its month
 * and year. Keys start at 1: the previous key is the page number minus one, and the next key
 * becomes null once the pages requested cover the total count. Any thrown failure becomes
 * LoadResult.Error, which Paging passes to the UI instead of crashing.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.multiservices.domain.consumption.model.ExtractsFilterConfigurationModel
import com.dorsafen.talrezo.multiservices.domain.consumption.model.StatementEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.usecase.GetStatementsUseCase
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.model.DateRange
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import timber.log.Timber
import javax.inject.Inject

private const val TAG = "ExtractsPagingSource"

/**
 * Pages are numbered from 1, so this page alone gets a null previous key.
 */
private const val STARTING_PAGE_INDEX = 1

class ExtractsPagingSource @Inject constructor(
    private val getStatementsUseCase: GetStatementsUseCase,
    private val itemsPageSize: Int,
    private val filterConfiguration: () -> ExtractsFilterConfigurationModel?
) : PagingSource<Int, PagingModel<StatementEntity>>() {

    /**
     * Month names come from the Portugal locale, and dates are split into months in UTC.
     */
    private val dateTimeFormatter = DateTimeFormatter(localePortugal, timezoneUtc)
    private val dateRange = DateRange()

    /**
     * The key is derived from prevKey + 1, or else nextKey − 1. A single page has neither key, so
     * a refresh starts from the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<StatementEntity>>): Int? {
        return state.anchorPosition?.let {
            val closestPage = state.closestPageToPosition(it)
            if (closestPage?.prevKey != null) {
                closestPage.prevKey!! + 1
            } else if (closestPage?.nextKey != null) {
                closestPage.nextKey!! - 1
            } else {
                null
            }
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingModel<StatementEntity>> {
        val pageNumber = params.key ?: STARTING_PAGE_INDEX

        return try {
            // The filters are read on every load, so each page uses the current date range and
            // contract. With null filters, both dates are sent as null. The statements call takes
            // no contract, so a chosen contract keeps only its own statements of each page.
            val filters = filterConfiguration()
            val pageEntity = getStatementsUseCase.execute(
                page = pageNumber,
                size = itemsPageSize,
                startDate = filters?.startDate,
                endDate = filters?.endDate
            )

            // This value is compared below with the number of items requested so far, so it acts
            // as a total item count. A null total becomes 0, which ends paging after this page.
            val maxNumberOfPages = pageEntity.totalCount ?: 0

            // For example, with a size of 20 and a total of 45, page 2 covers 40, which is less
            // than 45, so the next key is 3. Page 3 covers 60, which is at least 45, so the next
            // key is null.
            val nextPageNumber = if (itemsPageSize * pageNumber >= maxNumberOfPages) {
                null
            } else {
                pageNumber + 1
            }

            Timber
                .tag(TAG)
                .d("Next page: %s", nextPageNumber)

            val previousPageNumber = if (pageNumber == STARTING_PAGE_INDEX) {
                null
            } else {
                pageNumber - 1
            }

            Timber
                .tag(TAG)
                .d("Previous page: %s", previousPageNumber)

            // The contract filter runs after the fetch, so a page can hold fewer items than
            // itemsPageSize or none at all, while the keys still advance by the server count.
            LoadResult.Page(
                data = pageEntity.items
                    .filter { statement -> filters?.contractId?.let { it == statement.contractId } ?: true }
                    .mapToStatementsEntity(),
                prevKey = previousPageNumber,
                nextKey = nextPageNumber
            )

        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Statements in the same month share a category string, which is how they are grouped under
     * one header.
     */
    private fun List<StatementEntity>.mapToStatementsEntity(): List<PagingModel<StatementEntity>> {
        return this.map {
            PagingModel(
                category = dateTimeFormatter
                    .formatDate(it.date.time, format = "MMMM yyyy")
                    .replaceFirstChar { first -> first.titlecase() },
                item = it
            )
        }
    }
}
