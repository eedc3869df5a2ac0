/*
 * Supplies traffic alerts to Paging one page at a time, keyed by a page number that starts at 1.
 * Each load reads the first value from the use case for that page and size and wraps every alert
 * in a PagingModel. It then derives the neighbouring keys from the page number and the reported
 * total.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.talrezo.trafficsdk.domain.modal.alert.TrafficAlertModel
import com.dorsafen.talrezo.trafficsdk.domain.usecase.alert.GetTrafficAlertsUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import kotlinx.coroutines.flow.first
import timber.log.Timber

private const val STARTING_PAGE_INDEX = 1

internal class TrafficAlertsListPagingSource(
    private val getTrafficAlertsUseCase: GetTrafficAlertsUseCase,
    private val itemsPageSize: Int
) : PagingSource<Int, PagingModel<TrafficAlertModel>>() {

    override fun getRefreshKey(state: PagingState<Int, PagingModel<TrafficAlertModel>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // prevKey + 1, or else nextKey - 1. A single page has neither key, and a null result
            // restarts from STARTING_PAGE_INDEX.
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<TrafficAlertModel>> {
        return try {
            val currentPage = params.key ?: STARTING_PAGE_INDEX
            Timber.tag(TAG).d("Current page: $currentPage")

            val trafficAlertsPagingModel = getTrafficAlertsUseCase
                .execute(
                    currentPage,
                    itemsPageSize
                ).first()

            val totalCount = trafficAlertsPagingModel.totalCount ?: 0
            // Example: page 3 with a page size of 20 and 55 alerts in total gives 60 >= 55, so
            // there is no next page. A missing total counts as 0, which ends paging after the
            // first page.
            val nextKey = if (currentPage * itemsPageSize >= totalCount) null else currentPage + 1

            val items = trafficAlertsPagingModel.items
                .map(::trafficAlertPagingModel)
            // prevKey is null only on page 1, which stops backward loading there.
            LoadResult.Page(
                data = items,
                prevKey = if (currentPage > STARTING_PAGE_INDEX) currentPage - 1 else null,
                nextKey = nextKey
            )
        } catch (exception: Throwable) {
            // Any failure becomes an error result, which the paging list then shows.
            LoadResult.Error(exception)
        }
    }

    private fun trafficAlertPagingModel(trafficAlert: TrafficAlertModel): PagingModel<TrafficAlertModel> {
        return PagingModel("", trafficAlert)
    }

    companion object {
        private const val TAG = "TrafficAlertsListPagingSource"
    }
}
