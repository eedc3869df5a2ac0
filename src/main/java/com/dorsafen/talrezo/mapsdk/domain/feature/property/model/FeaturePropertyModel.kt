/*
 * Holds properties of one map feature; each field defaults to null, so partial data still parses.
 */
package com.dorsafen.talrezo.mapsdk.domain.feature.property.model

import java.io.Serializable

data class FeaturePropertyModel(
    val locationId: String? = null,
    val serviceTypeId: Int? = null,
    val name: String? = null,
    val standard: List<String>? = null,
    val offers: List<Offers>? = null,
    val maxElectricPower: Int? = null,
    val availability: String? = null
) : Serializable
