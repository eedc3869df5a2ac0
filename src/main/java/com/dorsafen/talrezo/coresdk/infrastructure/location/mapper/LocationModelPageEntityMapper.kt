/*
 * Fills in the item step of the shared PageEntityMapper for location pages. The overridden
 * mapItems takes the items list out of an ApiPage and converts each entry through LocationMapper,
 * keeping their order.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.LocationApiResponse
import javax.inject.Inject

class LocationModelPageEntityMapper @Inject constructor(
    private val locationMapper: LocationMapper
) : PageEntityMapper<List<LocationApiResponse>, List<LocationModel>>() {

    override fun mapItems(apiPage: ApiPage<List<LocationApiResponse>>): List<LocationModel> {
        return locationMapper.mapItems(apiPage.items)
    }
}
