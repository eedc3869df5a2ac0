/*
 * Gson-mapped description of one profile available for a service, with its id, type, alias and
 * state.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * lastUsageDate is the only nullable field, and Gson parses it into a java.util.Date.
 */
data class AvailableProfileApiResponse(
    @SerializedName("profileId")
    val profileId: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("alias")
    val alias: String,
    @SerializedName("state")
    val state: String,
    @SerializedName("lastUsageDate")
    val lastUsageDate: Date?
)
