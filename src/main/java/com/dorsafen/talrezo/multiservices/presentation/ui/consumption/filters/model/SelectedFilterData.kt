/*
 * Holds the value chosen for each consumption filter, where null means no choice.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model

import kotlin.ranges.LongRange

data class SelectedFilterData(
    val period: LongRange? = null,
    val service: Int? = null,
    val vehicle: String? = null,
    val account: String? = null,
    val profile: String? = null,
    val contract: Long? = null,
    val paymentMethod: String? = null,
    val paymentStatus: String? = null
) {
    /**
     * Returns true if any filter is set. Empty period ranges and empty strings count as unset, so
     * period = 5L..2L alone gives false, while contract = 0L gives true.
     */
    fun anyFieldFilled(): Boolean {
        return !((period == null || period.isEmpty()) &&
            service == null &&
            vehicle.isNullOrEmpty() &&
            account.isNullOrEmpty() &&
            profile.isNullOrEmpty() &&
            contract == null &&
            paymentMethod.isNullOrEmpty() &&
            paymentStatus.isNullOrEmpty())
    }
}
