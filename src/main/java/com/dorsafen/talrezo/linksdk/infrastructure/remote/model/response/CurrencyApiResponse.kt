/*
 * A currency read from JSON, its name and symbol. Both are declared non-null with no default.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurrencyApiResponse(
    @SerializedName("name") val name: String,
    @SerializedName("symbol") val symbol: String
) : Serializable
