/*
 * Converts each feature in a tile-query result into a ParkingTileQueryModel. The output list keeps
 * the order and size of the input. Each model is filled from four feature properties read by key.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.tilequery.mapper

import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.TileQueryModel
import com.dorsafen.talrezo.mapsdk.domain.tilequery.model.parking.ParkingTileQueryModel
import com.mapbox.geojson.Feature
import javax.inject.Inject

class TileQueryMapper @Inject constructor() {

    fun mapToParkingTileQueryModelList(tileQueryModel: TileQueryModel): List<ParkingTileQueryModel> {
        return tileQueryModel.features.map { feature ->
            val polygonId = feature.getStringProperty(POLYGON_ID)
            val polygonName = feature.getStringProperty(NAME)
            val isBillable = feature.getBooleanProperty(IS_BILLABLE)
            val hasParkingPasses = feature.getBooleanProperty(HAS_PARKING_PASSES)
            ParkingTileQueryModel(
                onStreetParkId = polygonId,
                name = polygonName,
                hasParkingPasses = hasParkingPasses,
                isBillable = isBillable
            )
        }
    }

    /**
     * The keys are case-sensitive and must match the feature data exactly; "isbillable" and
     * "hasparkingpasses" are all lowercase, unlike "polygonId".
     */
    private companion object {
        private const val POLYGON_ID = "polygonId"
        private const val NAME = "name"
        private const val IS_BILLABLE = "isbillable"
        private const val HAS_PARKING_PASSES = "hasparkingpasses"
    }
}
