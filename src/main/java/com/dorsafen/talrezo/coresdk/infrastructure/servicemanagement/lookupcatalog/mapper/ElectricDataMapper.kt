/*
 * Builds the domain ElectricDataModel from the API response, delegating cycle types and tariff
 * types to their own mappers. A list that is null in the response stays null instead of becoming
 * empty, so callers can tell a missing list from an empty one.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.mapper

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response.ElectricDataModel
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response.ElectricDataApiResponse
import javax.inject.Inject

internal class ElectricDataMapper @Inject constructor(
    private val cycleTypeMapper: CycleTypeMapper,
    private val tariffTypeMapper: TariffTypeMapper
) {

    fun mapToElectricDataModel(response: ElectricDataApiResponse): ElectricDataModel {
        return ElectricDataModel(
            cycleTypes = response.cycleTypes?.let {
                cycleTypeMapper.mapToCycleTypeModel(it)
            },
            tariffTypes = response.tariffTypes?.let {
                tariffTypeMapper.mapToTariffTypeModel(it)
            }
        )
    }
}
