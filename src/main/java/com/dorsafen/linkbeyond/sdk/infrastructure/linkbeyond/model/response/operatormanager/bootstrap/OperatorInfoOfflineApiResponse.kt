/*
 * Gson model of one offline operator entry: identifiers, name, publisher, a roaming flag, the lam
 * strings and two tokens.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.operatormanager.bootstrap

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null; shortUserToken and userToken share the UserTokenApiResponse type.
 */
data class OperatorInfoOfflineApiResponse(
    @SerializedName("code")
    val code: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("lam")
    val lam: LamApiResponse? = null,
    @SerializedName("masterId")
    val masterId: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("publisher")
    val publisher: String? = null,
    @SerializedName("roaming")
    val roaming: Boolean? = null,
    @SerializedName("shortUserToken")
    val shortUserToken: UserTokenApiResponse? = null,
    @SerializedName("userToken")
    val userToken: UserTokenApiResponse? = null
)
