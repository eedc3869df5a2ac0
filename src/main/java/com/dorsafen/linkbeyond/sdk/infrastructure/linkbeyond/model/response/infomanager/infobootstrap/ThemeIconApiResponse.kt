/*
 * Holds the theme's icon image URLs, keyed clock, assistance, contacts and definitions, plus
 * per-property icon entries from the property array; any absent key stays null.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.infomanager.infobootstrap

import com.google.gson.annotations.SerializedName

data class ThemeIconApiResponse(
    @SerializedName("clock")
    val clockUrl: String? = null,
    @SerializedName("assistance")
    val assistanceUrl: String? = null,
    @SerializedName("contacts")
    val contactsUrl: String? = null,
    @SerializedName("definitions")
    val definitionsUrl: String? = null,
    @SerializedName("property")
    val propertyList: List<ThemeIconPropertyApiResponse>? = null
)
