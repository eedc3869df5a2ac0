/*
 * Wraps a whole card-list reply: the status fields returnApp and errorCode, then the entries read
 * from the JSON key "object".
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.listcard

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ErrorCode
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.enums.ReturnApp
import com.google.gson.annotations.SerializedName

/**
 * cardsList is nullable and defaults to null, so reading entries needs a null check.
 */
data class ListCardApiResponse(
    @SerializedName(value = "returnApp")
    val returnApp: ReturnApp,
    @SerializedName(value = "errorCode")
    val errorCode: ErrorCode,
    @SerializedName(value = "object")
    val cardsList: List<CardObjectApiResponse>? = null
)
