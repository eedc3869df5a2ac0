/*
 * Gson-mapped cost made of a numeric value and a nested currency object. It is Serializable like
 * the other response models.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.link.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ECCostApiResponse(
    @SerializedName("value")
    val value: Double,
    @SerializedName("currency")
    val currency: ECCurrencyApiResponse,
) : Serializable
