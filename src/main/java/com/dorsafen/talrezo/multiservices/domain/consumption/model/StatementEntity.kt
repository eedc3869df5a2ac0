package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable
import java.util.Date

/**
 * @param date is not null
 * */
data class StatementEntity(
    val statementId: Long,
    val documentNumber: String? = null,
    val isDigital: Boolean,
    val contractAlias: String? = null,
    val contractId: Long,
    val date: Date
): Serializable
