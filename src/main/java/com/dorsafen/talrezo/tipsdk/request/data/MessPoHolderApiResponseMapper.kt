/*
 * Copies the holder's name and fiscal number from the API response into the SDK holder model
 * without changing either value.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoHolderResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessPoHolderApiResponse
import javax.inject.Inject

class MessPoHolderApiResponseMapper @Inject constructor() {

    fun map(response: MessPoHolderApiResponse) = with(response) {
        MessPoHolderResponse(
            name = name,
            fiscalNumber = fiscalNumber
        )
    }
}
