/*
 * Loads benefits page by page for Paging, using zero-based page numbers as keys. Each load asks
 * the use case for one page and wraps every entity in a PagingModel tagged HEADER. It derives the
 * previous and next keys from the position and the reported total count.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.benefits

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitsEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.usecase.DeprecatedGetBenefitsListUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel

internal class BenefitsPagingSource(
    private val getBenefitsListUseCase: DeprecatedGetBenefitsListUseCase,
    private val itemsPageSize: Int
) : PagingSource<Int, PagingModel<DeprecatedBenefitEntity>>() {

    /**
     * Rebuilds the key of the page nearest the anchor from its neighbours' keys; with no anchor it
     * returns null, and the reload starts at page 0.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<DeprecatedBenefitEntity>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<DeprecatedBenefitEntity>> {
        return try {
            val position = params.key ?: STARTING_PAGE_INDEX

            val pageEntity: PageEntity<DeprecatedBenefitsEntity> =
                getBenefitsListUseCase.execute(
                    position,
                    itemsPageSize
                )

            // With page size 10 and totalCount 25, positions 0, 1 and 2 each point to the next
            // page, and position 3 ends paging; a null totalCount counts as 0, so page 0 has no
            // next page.
            val nextPageNumber = if (itemsPageSize * position >= (pageEntity.totalCount ?: 0)) {
                null
            } else {
                position + 1
            }

            val benefits = pageEntity.items.list.map { benefit ->
                benefitPagingModel(benefit)
            }

            // A refresh starts at the anchor page, so the pages before it are loaded back on scroll.
            LoadResult.Page(
                data = benefits,
                prevKey = if (position == STARTING_PAGE_INDEX) null else position - 1,
                nextKey = nextPageNumber,
            )
        } catch (exception: Throwable) {
            // Any failure, including one from the use case, is handed to Paging as an error result
            // rather than thrown.
            return LoadResult.Error(exception)
        }
    }

    private fun benefitPagingModel(benefit: DeprecatedBenefitEntity): PagingModel<DeprecatedBenefitEntity> {
        return PagingModel(
            category = HEADER,
            item = benefit
        )
    }

    companion object {
        private val TAG: String
            get() = "BenefitsPagingSource"
    }
}

private const val STARTING_PAGE_INDEX = 0

private const val HEADER = "HEADER"
