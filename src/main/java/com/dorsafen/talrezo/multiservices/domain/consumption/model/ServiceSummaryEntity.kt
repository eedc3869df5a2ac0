/*
 * One service type's percentage and total as BigDecimal; SummaryEntity.servicesSummary holds a
 * list of these.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.math.BigDecimal

data class ServiceSummaryEntity (
    val serviceTypeId: Int,
    val percentage: BigDecimal,
    val serviceTotal: BigDecimal
) : Serializable
