/*
 * Loads the parking transaction history one page at a time for the Paging library, using page keys
 * that start at 1. Each load reads the current filters from the supplied lambda and maps their
 * transaction type. It then asks the use case for that page and takes the flow's first emission.
 * It derives the previous and next keys from the page size and the total count. Each transaction
 * becomes a paging item grouped under its month and year. Any failure is returned as an error
 * result instead of being thrown.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.history

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.dorsafen.commons.core.kotlin.common.DateTimeFormatter
import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.commons.core.kotlin.timezone.timezoneUtc
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterTransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionHistoryModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import com.dorsafen.talrezo.uitoolkit.ui.layout.paging.model.PagingModel
import kotlinx.coroutines.flow.first
import timber.log.Timber
import java.util.Date

internal class HistoryPagingSource(
    private val getParkingHistoryUseCase: GetParkingHistoryUseCase,
    private val dateTimeFormatter: DateTimeFormatter,
    private val pageSize: Int,
    private val filterConfiguration: () -> FilterConfigurationModel?
) : PagingSource<Int, PagingModel<ParkingTransactionHistoryModel>>() {
    /**
     * The page around the anchor sets the refresh key: if its prevKey is 2, the key is 3; if it
     * has no prevKey but a nextKey of 2, the key is 1. With no anchor, Paging starts again from
     * the first page.
     */
    override fun getRefreshKey(state: PagingState<Int, PagingModel<ParkingTransactionHistoryModel>>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1) ?: state
                .closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, PagingModel<ParkingTransactionHistoryModel>> {
        return try {
            val currentPage = params.key ?: FIRST_PAGE
            Timber.tag(TAG).d("Current page: $currentPage")
            // The lambda is called on every load, so each load uses the filters as they are at
            // that moment.
            val filters = filterConfiguration()
            val startDate = filters?.startDate
            val endDate = filters?.endDate
            val licensePlate = filters?.licensePlate
            // BOTH, NONE and missing filters all send a null type, so no type filter is applied.
            val transactionType = when (filters?.filterTransactionType) {
                FilterTransactionType.SESSION -> TransactionType.SESSION
                FilterTransactionType.PASS -> TransactionType.PASS
                FilterTransactionType.BOTH,
                FilterTransactionType.NONE,
                null -> null
            }
            // Only the first value from the flow is used; later emissions are ignored for this
            // page.
            val history = getParkingHistoryUseCase.execute(
                startDate = startDate,
                endDate = endDate,
                type = transactionType,
                licensePlate = licensePlate,
                page = currentPage,
                size = pageSize
            ).first()
            // With pageSize 20 on page 3, a totalCount of 55 gives 60 >= 55, so there is no next
            // page, while 70 gives next page 4. A null totalCount counts as 0, which makes the
            // first page the last one.
            val endOfPaginationReached = pageSize * currentPage >= (history.totalCount ?: 0)
            val nextPage = if (endOfPaginationReached) null else currentPage + 1
            Timber.tag(TAG).d("Next page: $nextPage")
            val prevPage = if (currentPage == FIRST_PAGE) null else currentPage - 1
            Timber.tag(TAG).d("Previous page: $prevPage")
            // Transactions with neither a session nor a pass are dropped, so a page can hold fewer
            // than pageSize items.
            val transactions = history.items.mapNotNull { transaction ->
                transactionPagingModel(transaction)
            }
            LoadResult.Page(
                transactions,
                prevPage,
                nextPage
            )
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    private fun transactionPagingModel(
        transaction: ParkingTransactionModel
    ): PagingModel<ParkingTransactionHistoryModel>? = when {
        // The session is checked before the pass, so a transaction that has both is shown as a
        // session. A session's title is its street name, while a pass uses its own name.
        transaction.session != null -> {
            PagingModel(
                category = getCategory(transaction.session.beginDateTime),
                item = ParkingTransactionHistoryModel(
                    transactionType = TransactionType.SESSION,
                    zone = transaction.session.parkingLocation.onStreetParkInfo.zone,
                    street = transaction
                        .session
                        .parkingLocation
                        .onStreetParkInfo
                        .onStreetParkName,
                    fee = transaction.session.cost,
                    title = transaction
                        .session
                        .parkingLocation
                        .onStreetParkInfo
                        .onStreetParkName,
                    licensePlate = transaction.session.licensePlate,
                    beginDateTime = transaction.session.beginDateTime,
                    endDateTime = transaction.session.endDateTime
                )
            )
        }

        transaction.pass != null -> {
            PagingModel(
                category = getCategory(transaction.pass.beginDateTime),
                item = ParkingTransactionHistoryModel(
                    transactionType = TransactionType.PASS,
                    zone = transaction.pass.parkingLocation.onStreetParkInfo.zone,
                    street = transaction
                        .pass
                        .parkingLocation
                        .onStreetParkInfo
                        .onStreetParkName,
                    fee = transaction.pass.cost,
                    title = transaction.pass.name,
                    licensePlate = transaction.pass.licensePlate,
                    beginDateTime = transaction.pass.beginDateTime,
                    endDateTime = transaction.pass.endDateTime
                )
            )
        }

        else -> null
    }

    /**
     * The begin date is formatted in UTC as the full month name and year and then capitalized, so
     * items group by calendar month. A null date gives an empty category.
     */
    private fun getCategory(beginDateTime: Date?) = beginDateTime
        ?.let {
            dateTimeFormatter.formatDate(
                date = beginDateTime.time,
                format = "MMMM yyyy",
                timezone = timezoneUtc
            ).capitalized()
        }.orEmpty()

    companion object {
        private const val FIRST_PAGE = 1
    }
}
