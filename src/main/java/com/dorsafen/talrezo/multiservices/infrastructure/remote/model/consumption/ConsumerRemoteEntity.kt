/*
 * Describes a consumer read from JSON, with an optional email and alias and a type string that is
 * declared non-null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.consumption

import com.google.gson.annotations.SerializedName

data class ConsumerRemoteEntity(
    @SerializedName("email")
    val email: String?,
    @SerializedName("alias")
    val alias: String?,
    @SerializedName("type")
    val type: String
)
