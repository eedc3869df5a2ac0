/*
 * Holds a contract's numeric id and alias as a Serializable value.
 */
package com.dorsafen.talrezo.multiservices.domain.contractcatalog.model

import java.io.Serializable

data class ContractEntity(
    val contractId: Long,
    val contractAlias: String
) : Serializable
