/*
 * Gson target for a JSON object whose id and description keys fill these fields.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response

import com.google.gson.annotations.SerializedName

data class ModalityTypeApiResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("description")
    val description: String
)
