/*
 * Turns paged list-card responses into domain card objects and builds the outgoing list-card
 * request from a domain request. mapItems overrides the PageEntityMapper member: it takes
 * cardsList from the page's items and hands it to mapToLBListCardObjectListPage. That function
 * reuses mapToLBGroup from GroupMapper for each card's group. mapToListCardApiRequest runs in the
 * other direction, from domain request to API request.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.discoverymanager

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToFilterApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.mapper.common.mapToGeoJsonApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.discoverymanager.ListCardApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.listcard.CardObjectApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.discoverymanager.listcard.ListCardApiResponse

class ListCardMapper: PageEntityMapper<ListCardApiResponse, List<LBListCardObject>>() {
    override fun mapItems(apiPage: ApiPage<ListCardApiResponse>): List<LBListCardObject> {
        return mapToLBListCardObjectListPage(apiPage.items.cardsList)
    }

    internal fun mapToLBListCardObjectListPage(cardsList: List<CardObjectApiResponse>?): List<LBListCardObject> {
        val listCardsObjectResponse = cardsList
        // A missing cardsList yields an empty list. By contrast, each card's nested cardList and
        // group stay null when absent. Card order is preserved.
        if(listCardsObjectResponse != null) {
            return listCardsObjectResponse.map { cardObjectResponse ->
                LBListCardObject(
                    distance = cardObjectResponse.distance,
                    locationName = cardObjectResponse.locationName,
                    cardList = cardObjectResponse.cardList?.mapToLBCardList(),
                    group = cardObjectResponse.group?.mapToLBGroup()
                )
            }
        }
        else return emptyList()

    }

    /**
     * location is non-null and always converted, while center and filter become null when the
     * domain request omits them, and distanceLimit is copied as is.
     */
    internal fun mapToListCardApiRequest(request: LBListCardRequest): ListCardApiRequest {
        return ListCardApiRequest(
            position = request.location.mapToGeoJsonApiResponse(),
            center = request.center?.mapToGeoJsonApiResponse(),
            filter = request.filter?.mapToFilterApiRequest(),
            distanceLimit = request.distanceLimit
        )
    }
}
