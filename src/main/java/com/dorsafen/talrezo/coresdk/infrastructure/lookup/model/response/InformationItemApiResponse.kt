/*
 * Gson target for one information item whose order and text may each be absent.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.google.gson.annotations.SerializedName

data class InformationItemApiResponse(
    @SerializedName("order")
    var order: Int?,
    @SerializedName("text")
    var text: String?
)
