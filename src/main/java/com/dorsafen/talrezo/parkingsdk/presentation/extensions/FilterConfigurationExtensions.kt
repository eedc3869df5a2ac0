/*
 * Reports whether a filter configuration narrows results: a non-empty license plate, either date,
 * or a transaction type other than NONE counts, and a null configuration yields false.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.extensions

import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterConfigurationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.FilterTransactionType

fun FilterConfigurationModel?.areFiltersApplied(): Boolean {
    return listOf(
        this?.licensePlate.isNullOrEmpty().not(),
        this?.startDate != null,
        this?.endDate != null,
        this?.filterTransactionType != null && this.filterTransactionType != FilterTransactionType.NONE
    ).any { it }
}
