/*
 * Models the theme block of a bootstrap JSON response that Gson fills by key, nesting account,
 * color, currency, font, icon, skin and vehicle sections.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.common.CurrencyApiResponse
import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so an absent key leaves it null rather than failing.
 */
data class ThemeApiResponse(
    @SerializedName("account")
    val account: ThemeAccountApiResponse? = null,
    @SerializedName("color")
    val color: ThemeColorApiResponse? = null,
    @SerializedName("currency")
    val currencyList: List<CurrencyApiResponse>? = null,
    @SerializedName("font")
    val font: FontApiResponse? = null,
    @SerializedName("icon")
    val icons: ThemeIconApiResponse? = null,
    @SerializedName("skin")
    val skin: String? = null,
    @SerializedName("vehicle")
    val vehicle: ThemeVehicleApiResponse? = null
)
