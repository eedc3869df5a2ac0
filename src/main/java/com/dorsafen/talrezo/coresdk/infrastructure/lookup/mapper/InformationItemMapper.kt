/*
 * Converts the nested information items of a service type response into domain models, copying
 * order and text. A null list stays null, and an empty list maps to an empty list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.mapper

import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.InformationItemModel
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.InformationItemApiResponse
import javax.inject.Inject

class InformationItemMapper @Inject constructor() {

    fun mapToInformationItemModelList(informationItems: List<InformationItemApiResponse>?): List<InformationItemModel>? {
        return informationItems?.map {
            mapToInformationItemModel(it)
        }
    }


    private fun mapToInformationItemModel(informationItem: InformationItemApiResponse): InformationItemModel {
        return InformationItemModel(
            order = informationItem.order,
            text = informationItem.text
        )
    }
}
