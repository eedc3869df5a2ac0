/*
 * Declares a paged source of balance movements: it takes a page index and size and returns a flow
 * of page entities.
 */
package com.dorsafen.talrezo.multiservices.domain.balances.repository

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.balances.model.BalanceModel
import kotlinx.coroutines.flow.Flow

interface IBalanceRepository {

    fun getMovements(
        page: Int,
        size: Int,
    ): Flow<PageEntity<List<BalanceModel>>>
}
