/*
 * Holds an operator's id, icon, name and metadata as read from JSON.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.common

import com.google.gson.annotations.SerializedName

/**
 * The JSON key operatorId maps to id; every property is nullable and defaults to null.
 */
data class OperatorApiResponse(
    @SerializedName("operatorId")
    val id : String?=null,
    @SerializedName("icon")
    val icon : String?=null,
    @SerializedName("name")
    val name : String?=null,
    @SerializedName("metadata")
    val metadata : String?=null
)
