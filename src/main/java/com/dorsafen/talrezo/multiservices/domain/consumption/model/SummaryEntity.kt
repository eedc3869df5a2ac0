/*
 * Summary with a BigDecimal total and an optional per-service breakdown; every field except
 * entityTotal is nullable.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.math.BigDecimal

data class SummaryEntity(
    val description: String?,
    val entityTotal: BigDecimal,
    val isPrimaryProfile: Boolean?,
    val servicesSummary: List<ServiceSummaryEntity>?
) : Serializable
