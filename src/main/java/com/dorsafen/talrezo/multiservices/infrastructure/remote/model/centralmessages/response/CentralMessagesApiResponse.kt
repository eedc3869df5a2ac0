/*
 * Carries a single total count that Gson reads from the JSON key total.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model.centralmessages.response

import com.google.gson.annotations.SerializedName

data class CentralMessagesApiResponse(
    @SerializedName("total")
    val total: Int
)
