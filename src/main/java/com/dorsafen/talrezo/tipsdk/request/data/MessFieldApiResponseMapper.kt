/*
 * Maps API fields to model fields. A value is run through TipDateParser only when the field name
 * matches one of a fixed set of names; all other values pass through unchanged. The list overload
 * applies the single-field mapping to each element in order.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.TipDateParser
import com.dorsafen.talrezo.tipsdk.models.request.data.MessFieldResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessFieldApiResponse

import javax.inject.Inject

class MessFieldApiResponseMapper @Inject constructor(
    private val tipDateParser: TipDateParser
) {

    fun map(response: MessFieldApiResponse): MessFieldResponse {
        return MessFieldResponse(
            name = response.name,
            value = if (applyTipDateParser(response.name)) {
                tipDateParser.parse(response.value)
            } else {
                response.value
            }
        )
    }

    /**
     * Both the entries and the name are lowercased with Kotlin's locale-independent lowercase(),
     * so "EXPIRA" matches "expira" while any name not in the list returns false.
     */
    private fun applyTipDateParser(name: String): Boolean {
        val validDates = listOf(
            "Validade".lowercase(),
            "Validade".lowercase(),
            "Expira".lowercase(),
            "Perfil".lowercase()
        )
        return validDates.contains(name.lowercase())
    }

    fun map(response: List<MessFieldApiResponse>): List<MessFieldResponse> {
        return response.map(::map)
    }
}
