/*
 * Supplies the paged history list page by page. load fetches one page for the given profiles and
 * date range from the use case, then maps each item into a PagingModel whose category is its end
 * month. Keys are 1-based page numbers, and the remaining-items header decides whether a next key
 * exists. getRefreshKey lets a refresh reload the page around the scroll position.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.echargingsdk.domain.link.getRemainingItems
import com.dorsafen.talrezo.echargingsdk.domain.link.usecase.GetPaginatedHistoryUseCase
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.configuration.PageConfiguration
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.mapper.HistoryUiMapper
import com.dorsafen.talrezo.echargingsdk.presentation.ui.history.uimodel.HistoryUiModel
import com.dorsafen.talrezo.linksdk.domain.exception.ActivityTransactionsNotExistException
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

import kotlinx.coroutines.flow.first

private const val DEFAULT_INITIAL_PAGE = 1

/**
 * Null counts as not greater, so a missing header or count reads as nothing remaining.
 */
private fun Int?.isGreaterThan(otherValue: Int) = this != null && this > otherValue

internal class HistoryPagingSource(
    private val pageConfiguration: PageConfiguration,
    private val getPaginatedHistoryUseCase: GetPaginatedHistoryUseCase,
    private val estimatedPriceDelay: Long,
    private val historyUiMapper: HistoryUiMapper,
    private val dateTimeFormatter: DateTimeFormatter,
    private val profileIdList: List<String>
) : PagingSource<Int, PagingModel<HistoryUiModel>>() {

    /**
     * Rebuilds the anchor page's own key from a neighbour: with prevKey 3 the page was 4; with
     * only nextKey 5 it was also 4. Null makes load fall back to page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<HistoryUiModel>>): Int? {
        val anchorPosition = state.anchorPosition
        if (anchorPosition != null) {
            val anchorPage = state.closestPageToPosition(anchorPosition)
            val prevKey = anchorPage?.prevKey
            if (prevKey != null) {
                return prevKey + 1
            }
            val nextKey = anchorPage?.nextKey
            if (nextKey != null) {
                return nextKey - 1
            }
        }
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingModel<HistoryUiModel>> {
        val pageIndex = params.key ?: DEFAULT_INITIAL_PAGE

        return try {
            // Only the first emission of the flow is used, so later updates to it do not reach
            // this page.
            val pageEntity = getPaginatedHistoryUseCase.execute(
                profileIdList = profileIdList,
                fromDate = pageConfiguration.fromDate,
                toDate = pageConfiguration.toDate,
                page = pageIndex
            ).first()

            // With a remaining count of 0, a null count or no headers, this is the last page and
            // nextKey is null; with 7 left, page 2 gets nextKey 3.
            val isLastPage = pageEntity.additionalHeaders?.getRemainingItems()
                .isGreaterThan(0)
                .not()

            LoadResult.Page(
                data = pageEntity.items.map {
                    // Items without an end date fall back to epoch 0, which lands under January
                    // 1970 in UTC; the capitalized month and year becomes the section category.
                    val monthAndYear = dateTimeFormatter
                        .formatDate(
                            date = it.endDate ?: 0L,
                            format = "MMMM yyyy",
                            timezone = timezoneUtc
                        )
                        .capitalized()

                    PagingModel(
                        category = monthAndYear,
                        item = historyUiMapper.map(
                            historyItem = it,
                            estimatedPriceDelay = estimatedPriceDelay
                        )
                    )
                },
                prevKey = if (pageIndex > DEFAULT_INITIAL_PAGE) pageIndex - 1 else null,
                nextKey = if (isLastPage.not()) pageIndex + 1 else null
            )
        } catch (exception: Throwable){
            // A missing-transactions exception becomes an empty page with no keys, so paging ends
            // without an error; any other throwable surfaces as LoadResult.Error.
            when(exception) {
                is ActivityTransactionsNotExistException -> LoadResult.Page(
                    emptyList(),
                    prevKey = null,
                    nextKey = null
                )
                else -> LoadResult.Error(exception)
            }
        }
    }
}
