/*
 * Converts each cycle-type API entry into a domain CycleTypeModel by copying code and description
 * one to one. List order is kept, and an empty list yields an empty list.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.CycleTypeModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response.CycleTypeApiResponse
import javax.inject.Inject

internal class CycleTypeMapper @Inject constructor() {

    fun mapToCycleTypeModel(response: List<CycleTypeApiResponse>): List<CycleTypeModel> {
        return response.map {
            CycleTypeModel(
                code = it.code,
                description = it.description
            )
        }
    }
}
