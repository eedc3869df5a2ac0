/*
 * Assembles MessPoContentsResponse by sending each part of the API contents to its own mapper:
 * media, holder, issuing fields, contracts and usage fields.
 */
package com.dorsafen.talrezo.tipsdk.request.data

import com.dorsafen.talrezo.tipsdk.models.request.data.MessPoContentsResponse
import com.dorsafen.talrezo.tipsdk.request.data.api.MessPoContentsApiResponse

import javax.inject.Inject

class MessPoContentsApiResponseMapper @Inject constructor(
    private val messPoMediaApiResponseMapper: MessPoMediaApiResponseMapper,
    private val messPoHolderApiResponseMapper: MessPoHolderApiResponseMapper,
    private val messFieldApiResponseMapper: MessFieldApiResponseMapper,
    private val messPoContractApiResponseMapper: MessPoContractApiResponseMapper
) {

    fun map(response: MessPoContentsApiResponse): MessPoContentsResponse {
        // A null holder stays null, and a null usage list becomes an empty list, so usage is never
        // null. Issuing and contracts are mapped element by element as given.
        return MessPoContentsResponse(
            media = messPoMediaApiResponseMapper.map(response.media),
            holder = response.holder?.let { child -> messPoHolderApiResponseMapper.map(child) },
            issuing = response.issuing.map(messFieldApiResponseMapper::map),
            contracts = response.contracts.map(messPoContractApiResponseMapper::map),
            usage = (response.usage ?: listOf()).map(messFieldApiResponseMapper::map)
        )
    }
}
