/*
 * Holds a contract's numeric id and its alias, read from JSON by Gson; neither field is nullable.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.contracts

import com.google.gson.annotations.SerializedName

data class ContractRemoteEntity(
    @SerializedName("contractId")
    val contractId: Long,
    @SerializedName("contractAlias")
    val contractAlias: String
)
