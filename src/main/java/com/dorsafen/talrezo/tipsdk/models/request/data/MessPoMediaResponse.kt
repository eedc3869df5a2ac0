/*
 * Describes a card medium with its type, serial number, optional price and two expiry flags, and
 * maps its free-text type onto TipCardType.
 */
package com.dorsafen.talrezo.tipsdk.models.request.data

import com.dorsafen.commons.core.kotlin.common.removeWhiteSpaces
import java.io.Serializable

data class MessPoMediaResponse(
    val type: String,

    val serialNumber: String,

    val price: MessPriceResponse?,

    val isExpired: Boolean,

    val isProfileExpired: Boolean,
) : Serializable {
    /**
     * Both sides go through lowercase() and removeWhiteSpaces() before comparing, and a type
     * matching neither literal gives DEFAULT.
     */
    fun mapType(): TipCardType {
        val lowerType = type.lowercase().removeWhiteSpaces()
        return when {
            lowerType == "AZUL MF".lowercase().removeWhiteSpaces() -> TipCardType.BLUE
            lowerType == "GOLD".lowercase().removeWhiteSpaces() -> TipCardType.SILVER
            else -> TipCardType.DEFAULT
        }
    }

    fun isCardOrProfileExpired(): Boolean =
        isExpired || isProfileExpired
}
