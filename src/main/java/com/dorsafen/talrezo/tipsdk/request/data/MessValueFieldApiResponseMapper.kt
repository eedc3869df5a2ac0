/*
 * Maps value fields between the API type and the SDK model. It adds a display form of the value on
 * the way in and drops it on the way out.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.commons.core.kotlin.common.capitalized
import com.dorsafen.talrezo.tipsdk.models.request.data.MessValueFieldResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessValueFieldApiResponse
import javax.inject.Inject

class MessValueFieldApiResponseMapper @Inject constructor() {

    /**
     * The id parameter names the owning field and only chooses the formatting; the model's own id
     * comes from the response through this.id.
     */
    fun map(response: MessValueFieldApiResponse, id: String) = with(response) {
        MessValueFieldResponse(
            id = this.id,
            value = value,
            formattedValue = getFormattedValue(value, id),
            sequence = sequence
        )
    }

    // Period values get their slashes replaced by spaces and are capitalized
    fun getFormattedValue(value: String, id: String): String {
        // Both sides are lowercased, so any casing of the id matches; for any other id the value
        // is returned unchanged.
        return if (id.lowercase() == "PERIOD".lowercase()) {
            value.replace("/", " ").capitalized()
        } else value
    }

    /**
     * formattedValue is not carried back, because the API type is built only from id, value and
     * sequence.
     */
    fun map(response: MessValueFieldResponse) = with(response) {
        MessValueFieldApiResponse(
            id = id,
            value = value,
            sequence = sequence
        )
    }
}
