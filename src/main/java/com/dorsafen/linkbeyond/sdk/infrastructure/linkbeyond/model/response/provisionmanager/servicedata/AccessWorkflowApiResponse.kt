/*
 * Gson model of an access workflow: two Boolean flags plus a nested recurrence object, each read
 * from its JSON key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.google.gson.annotations.SerializedName

data class AccessWorkflowApiResponse(
    @SerializedName("toggle") val toggle: Boolean,
    @SerializedName("channelCheck") val channelCheck: Boolean,
    @SerializedName("recurrence") val recurrence: RecurrenceApiResponse
)
