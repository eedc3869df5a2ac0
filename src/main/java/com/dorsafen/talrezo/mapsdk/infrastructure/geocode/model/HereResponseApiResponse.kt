/*
 * Wraps the items array that autocomplete and reverse-geocode replies both return.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.geocode.model

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

internal data class HereResponseApiResponse(
    @SerializedName("items") val items: ArrayList<ItemsApiResponse> = arrayListOf()
)
