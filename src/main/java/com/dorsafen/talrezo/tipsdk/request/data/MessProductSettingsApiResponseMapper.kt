/*
 * Copies a product setting's attribute id and name and its value id and name from the API response
 * into the SDK model, one for one, with no other change.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductSettingsResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductSettingsApiResponse
import javax.inject.Inject

class MessProductSettingsApiResponseMapper @Inject constructor() {

    fun map(response: MessProductSettingsApiResponse) = with(response) {
        MessProductSettingsResponse(
            attrId = attrId,
            attrName = attrName,
            valueId = valueId,
            valueName = valueName
        )
    }
}
