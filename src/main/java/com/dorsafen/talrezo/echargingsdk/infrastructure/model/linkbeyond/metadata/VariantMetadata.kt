/*
 * Gson maps the keys standard, max_electric_power, prices and scoreInformation onto one variant's
 * properties.
 */
package com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.metadata

import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.MetadataPrice
import com.dorsafen.talrezo.echargingsdk.infrastructure.model.linkbeyond.ScoreInformation
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only metadataPrices is declared nullable and has a default, an empty list; the other three
 * properties are declared non-null.
 */
data class VariantMetadata(
    @SerializedName("standard")
    val standard: String,
    @SerializedName("max_electric_power")
    val maxElectricPower: Double,
    @SerializedName("prices")
    val metadataPrices: List<MetadataPrice>? = listOf(),
    @SerializedName(value = "scoreInformation")
    val scoreInformation : ScoreInformation
) : Serializable
