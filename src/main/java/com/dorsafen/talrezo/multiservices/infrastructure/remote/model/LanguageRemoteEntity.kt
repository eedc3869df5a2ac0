/*
 * Gson reads these language codes as upper-case JSON text, yet value holds the lower-case form, so
 * PT carries pt.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

enum class LanguageRemoteEntity(val value: String): Serializable {
    @SerializedName("PT")
    PT("pt"),

    @SerializedName("EN")
    EN("en");
}
