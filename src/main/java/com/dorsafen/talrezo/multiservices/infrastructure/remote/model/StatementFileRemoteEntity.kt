/*
 * Describes a statement file as Gson parses it; every field defaults to null, so Kotlin supplies a
 * no-arg constructor and absent keys stay null.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

data class StatementFileRemoteEntity(
    @SerializedName("fileName")
    val fileName: String? = null,

    @SerializedName("fileMimeType")
    val fileMimeType: String? = null,

    @SerializedName("fileData")
    val fileData: String? = null,
)
