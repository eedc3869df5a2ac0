/*
 * Serializable contract record holding its id, alias and digital account total.
 */
package com.dorsafen.talrezo.multiservices.domain.account.model

import java.io.Serializable

data class ContractsEntity(
    val contractId: Long,
    val alias: String,
    val totalDigitalAccounts: Int
) : Serializable
