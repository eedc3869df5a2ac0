/*
 * Carries one tariff price entry read by Gson, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a null default, so Kotlin generates a no-arg constructor and absent keys
 * remain null.
 */
data class MetadataPrice(
    @SerializedName("tariff_dimension") val tariffDimension : String? = null,
    @SerializedName("value_with_vat") val valueWithVat : Double? = null,
    @SerializedName("value_without_vat") val valueWithoutVat : Double? = null,
    @SerializedName("min_value") val minValue : Double? = null,
    @SerializedName("max_value") val maxValue : Double? = null,
): Serializable
