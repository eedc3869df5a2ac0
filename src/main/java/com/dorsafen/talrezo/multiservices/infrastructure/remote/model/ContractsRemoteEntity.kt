/*
 * Holds one contract entry parsed by Gson from JSON: its numeric id, its alias and its count of
 * digital accounts.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

data class ContractsRemoteEntity(
    @SerializedName("contractId")
    val contractId: Long,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("totalDigitalAccounts")
    val totalDigitalAccounts: Int
)
