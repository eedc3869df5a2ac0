/*
 * Reports whether any item in the transaction page has an id equal to the activity step id; an
 * empty page gives false.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.link.model.ScooterTransactionModel

internal fun hasTransaction(
    scooterTransactions: PageEntity<List<ScooterTransactionModel>>,
    activityStepId: String,
): Boolean {
    return scooterTransactions.items.any {
        it.id == activityStepId
    }
}
