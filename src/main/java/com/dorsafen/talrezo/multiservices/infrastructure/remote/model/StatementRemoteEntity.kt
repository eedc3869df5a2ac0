/*
 * Holds statement metadata parsed by Gson: an id, an optional document number and contract alias,
 * the owning contract id, a digital flag, and the year and month.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

/**
 * Some parameters lack defaults, so there is no no-arg constructor and Gson does not run the null
 * defaults.
 */
data class StatementRemoteEntity(
    @SerializedName("statementId")
    val statementId: Long,

    @SerializedName("documentNumber")
    val documentNumber: String? = null,

    @SerializedName("isDigital")
    val isDigital: Boolean,

    @SerializedName("contractAlias")
    val contractAlias: String? = null,

    @SerializedName("contractId")
    val contractId: Long,

    @SerializedName("year")
    val year: Int,

    @SerializedName("month")
    val month: Int,
)
