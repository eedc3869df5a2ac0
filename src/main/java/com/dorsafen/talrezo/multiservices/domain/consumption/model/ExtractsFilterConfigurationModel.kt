/*
 * Optional filters for extracts, with checks for whether any filter is set.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

data class ExtractsFilterConfigurationModel(
    val startDate: Long? = null,
    val endDate: Long? = null,
    val contractId: Long? = null
) : Serializable {

    fun anyFieldFilled() = startDate != null || endDate != null || contractId!= null

    /**
     * Gives a range only when both dates are set, otherwise null. If the start is after the end,
     * the range is empty.
     */
    fun getDates() = if (startDate != null && endDate != null) startDate..endDate else null
}
