/*
 * Adapts the shared paging base class to parking predictions: the page's feature list goes whole
 * to ParkingPredictionsMapper.mapItems, so each GeoJSON feature becomes one ParkingPredictionModel
 * in page order.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkinghelper.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingPredictionModel
import com.mapbox.geojson.Feature
import javax.inject.Inject

internal class ParkingPredictionsPageEntityMapper @Inject constructor(
    private val parkingPredictionsMapper: ParkingPredictionsMapper
) : PageEntityMapper<List<Feature>, List<ParkingPredictionModel>>() {

    override fun mapItems(apiPage: ApiPage<List<Feature>>): List<ParkingPredictionModel> {
        return parkingPredictionsMapper.mapItems(apiPage.items)
    }
}
