/*
 * Turns a page of vehicle API responses into domain models by plugging VehicleMapper into the
 * shared PageEntityMapper base. Only the item conversion is defined here; the rest of the page
 * handling comes from the base class.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.vehicles.model.response.VehicleDetailApiResponse
import javax.inject.Inject

class VehiclePageEntityMapper @Inject constructor(
    private val vehicleMapper: VehicleMapper
) : PageEntityMapper<List<VehicleDetailApiResponse>, List<VehicleDetailsModel>>() {

    /**
     * Each response maps one to one, in order, with null fields defaulted as in VehicleMapper.
     */
    override fun mapItems(apiPage: ApiPage<List<VehicleDetailApiResponse>>): List<VehicleDetailsModel> {
        return vehicleMapper.mapFromRemoteToListOfVehicleDetailsModel(apiPage.items)
    }
}
