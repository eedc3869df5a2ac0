/*
 * Serializable balance entry whose type marks it as debit or credit, alongside amount and date.
 */
package com.dorsafen.talrezo.multiservices.domain.balances.model

import java.io.Serializable
import java.util.Date

data class BalanceModel(
    val id: String,
    val name: String,
    val description: String,
    val amount: Double,
    val date: Date,
    val type: BalanceType
) : Serializable
