/*
 * Attribute categories, with UNKNOWN as the fallback for unmatched identifiers.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

enum class AttributeType {
    UNKNOWN,
    ZONES,
    TRIPS,
    AMOUNT,
    PERIOD,
}
