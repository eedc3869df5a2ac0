/*
 * Loads modality summaries for Android Paging using 1-based integer page keys. Each load asks the
 * use case for one page of PAGE_SIZE items and takes only the first value its flow emits. Items
 * are wrapped in PagingModel with an empty first argument.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.pagingsource

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySummaryModel
import com.dorsafen.talrezo.multiservices.domain.account.usecase.GetModalitiesSummaryUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first

class ModalitiesPagingSource @Inject constructor(
    private val getModalitiesSummaryUseCase: GetModalitiesSummaryUseCase
) : PagingSource<Int, PagingModel<ModalitySummaryModel>>() {

    companion object {
        /**
         * A totalCount of 1000 or less ends paging after the first load.
         */
        const val PAGE_SIZE = 1000
        private const val STARTING_PAGE_INDEX = 1
    }

    /**
     * Uses prevKey + 1, or else nextKey - 1; a single page gives null.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<ModalitySummaryModel>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PagingModel<ModalitySummaryModel>> {
        try {
            // A null key means the initial load, which starts from page 1.
            val nextPageNumber = params.key ?: STARTING_PAGE_INDEX
            val response = getModalitiesSummaryUseCase
                .execute(nextPageNumber, PAGE_SIZE)
                .first()

            // Paging stops once the pages so far cover totalCount. For example, page 2 with
            // totalCount 1500 gives 2000 >= 1500, so nextKey is null. A missing totalCount counts
            // as 0 and ends paging after any page.
            return LoadResult.Page(
                data = response.items.map { PagingModel("", it) },
                prevKey = if (nextPageNumber > STARTING_PAGE_INDEX) nextPageNumber - 1 else null,
                nextKey = if (nextPageNumber * PAGE_SIZE >= (response.totalCount ?: 0)) null else nextPageNumber + 1
            )
        } catch (exception: Throwable) {
            // Any failure is returned to Paging as an error result instead of being thrown,
            // including an empty flow making first() throw.
            return LoadResult.Error(exception)
        }
    }
}
