/*
 * Maps the two filter toggles to one FilterTransactionType: only park gives SESSION, only pass
 * gives PASS, both give BOTH, and neither falls through to NONE.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.filter.model

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterTransactionType
import javax.inject.Inject

class TransactionTypeFilterUiMapper @Inject constructor() {
    fun getTransactionType(isParkToggled: Boolean, isPassToggled: Boolean) =
        when {
            isParkToggled && !isPassToggled -> FilterTransactionType.SESSION
            !isParkToggled && isPassToggled -> FilterTransactionType.PASS
            isParkToggled && isPassToggled -> FilterTransactionType.BOTH
            else -> FilterTransactionType.NONE
        }
}
