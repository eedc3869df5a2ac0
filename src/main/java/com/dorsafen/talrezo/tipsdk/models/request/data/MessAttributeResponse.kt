/*
 * Turns a raw attribute response into an AttributeModel: the name becomes the title, and the first
 * value's formatted text becomes the description.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import java.io.Serializable

data class MessAttributeResponse(
    val id: String,
    val name: String,
    val values: List<MessValueFieldResponse>
) : Serializable {
    /**
     * An empty values list or a null formattedValue gives an empty description.
     */
    fun toAttributeModel() = AttributeModel(
        title = name,
        description = values.firstOrNull()?.formattedValue.orEmpty(),
        attributeType = attributeType
    )

    /**
     * Compares the id case-insensitively against three fixed ids; any other id, including a blank
     * one, maps to UNKNOWN.
     */
    private val attributeType: AttributeType get() {
        if (id.lowercase() == "Viagens".lowercase()) {
            return AttributeType.TRIPS
        } else if (id.lowercase() == "Andante-NumZonas".lowercase()) {
            return AttributeType.ZONES
        } else if (id.lowercase() == "PERIOD".lowercase()) {
            return AttributeType.PERIOD
        }

        return AttributeType.UNKNOWN
    }
}
