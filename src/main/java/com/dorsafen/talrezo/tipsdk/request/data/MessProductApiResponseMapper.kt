/*
 * Converts products in both directions between the API response type and the SDK model, copying
 * id, name, type and operator unchanged. Kotlin picks the overload by argument type, and the
 * product list mapper uses the API-to-model direction.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessProductApiResponse
import javax.inject.Inject

class MessProductApiResponseMapper @Inject constructor() {

    fun map(response: MessProductApiResponse) = with(response) {
        MessProductResponse(
            id = id,
            name = name,
            type = type,
            operator = operator
        )
    }

    fun map(response: MessProductResponse) = with(response) {
        MessProductApiResponse(
            id = id,
            name = name,
            type = type,
            operator = operator
        )
    }
}
