/*
 * Serves the balance movements list from a fixed set of entries built in memory rather than from a
 * data provider. getMovements wraps those entries in a single PageEntity and emits it once through
 * a cold flow. No state is kept between calls, because the list is rebuilt each time the flow is
 * collected.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceType
import com.dorsafen.talrezo.multiservices.domain.balances.repository.IBalanceRepository
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Has no dependencies, so the injector can build it with an empty constructor.
 */
class BalanceRepository @Inject constructor(): IBalanceRepository {

    override fun getMovements(page: Int, size: Int): Flow<PageEntity<List<BalanceModel>>> {
        // Because the flow is cold, this block runs again for every collector, so each collection
        // builds a new list and new Date timestamps.
        return flow {
            // Holds twelve entries: one debit of 0.38, one credit of 0.44 and a second debit of
            // 0.38, repeated four times, giving eight debits and four credits. Ids "1" and "2"
            // repeat, so an id does not identify a single movement. Every date is the moment the
            // entry is built.
            val values = listOf(
                BalanceModel("1",
                    "Portagens",
                    "Alverca PV >> Santarem - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("2",
                    "Rest Area Cafe",
                    "Bebidas",
                    0.44,
                    Date(),
                    BalanceType.CREDIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Oeiras I - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Alverca PV >> Santarem - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("2",
                    "Rest Area Cafe",
                    "Bebidas",
                    0.44,
                    Date(),
                    BalanceType.CREDIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Oeiras I - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Alverca PV >> Santarem - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("2",
                    "Rest Area Cafe",
                    "Bebidas",
                    0.44,
                    Date(),
                    BalanceType.CREDIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Oeiras I - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Alverca PV >> Santarem - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                ),
                BalanceModel("2",
                    "Rest Area Cafe",
                    "Bebidas",
                    0.44,
                    Date(),
                    BalanceType.CREDIT
                ),
                BalanceModel("1",
                    "Portagens",
                    "Oeiras I - Pagamento",
                    0.38,
                    Date(),
                    BalanceType.DEBIT
                )
            )
            val size = values.size
            // Both size and totalCount come from the list length, 12, so the page presents itself
            // as the complete set. Version and additionalHeaders stay null.
            val pageEntity = PageEntity(
                size = size,
                totalCount = size,
                version = null,
                additionalHeaders = null,
                items = values
            )
            // Emits exactly once and then completes, so collectors get one page and no further
            // updates.
            emit(pageEntity)
        }
    }
}
