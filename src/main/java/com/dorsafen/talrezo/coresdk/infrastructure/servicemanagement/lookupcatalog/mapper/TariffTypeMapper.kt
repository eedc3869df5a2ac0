/*
 * Converts each tariff-type API entry into a domain TariffTypeModel by copying code and
 * description one to one. List order is kept, and an empty list yields an empty list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.TariffTypeModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response.TariffTypeApiResponse
import javax.inject.Inject

internal class TariffTypeMapper @Inject constructor() {

    fun mapToTariffTypeModel(response: List<TariffTypeApiResponse>): List<TariffTypeModel> {
        return response.map {
            TariffTypeModel(
                code = it.code,
                description = it.description
            )
        }
    }
}
