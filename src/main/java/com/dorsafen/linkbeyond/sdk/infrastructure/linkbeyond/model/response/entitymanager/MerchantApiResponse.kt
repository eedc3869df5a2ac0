/*
 * Holds a merchant lookup response and nests a ContactApiResponse under the contact key. Only
 * errorCode is declared non-nullable, and every other field defaults to null, so callers must
 * handle any of them being absent.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.entitymanager

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.google.gson.annotations.SerializedName

/**
 * The url, both logo fields and motherApp are kept as plain strings, and nothing in this class
 * parses or checks them.
 */
data class MerchantApiResponse(
    @SerializedName("errorCode")
    val errorCode: ErrorCode,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("contact")
    val contact: ContactApiResponse? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logoHome")
    val logoHome: String? = null,
    @SerializedName("logoSquare")
    val logoSquare: String? = null,
    @SerializedName("motherApp")
    val motherApp: String? = null
)
