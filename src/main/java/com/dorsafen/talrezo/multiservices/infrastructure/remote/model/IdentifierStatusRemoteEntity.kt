/*
 * Lists the identifier states Gson accepts from JSON text; for each constant, the annotation text,
 * value and name are identical.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class IdentifierStatusRemoteEntity(val value: String): Serializable {
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),

    @SerializedName("INACTIVE")
    INACTIVE("INACTIVE"),
}
