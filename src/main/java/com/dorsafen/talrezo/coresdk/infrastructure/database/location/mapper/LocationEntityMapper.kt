/*
 * Converts between stored location summaries and domain location models in both directions. Going
 * to the domain, each entity field is copied by position, and one extra value is computed from the
 * entity's GeoJSON feature and the optional caller coordinates. Going back, that computed value is
 * dropped, and the name is rebuilt from the feature.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.location.mapper

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.coresdk.infrastructure.database.location.model.LocationSummaryEntity
import com.dorsafen.talrezo.coresdk.infrastructure.location.extension.calculateDistanceRelativeToCoordinates
import com.dorsafen.talrezo.coresdk.infrastructure.location.extension.getName
import javax.inject.Inject

internal class LocationEntityMapper @Inject constructor() {
    /**
     * The output keeps the input order and size, so an empty list gives an empty list. With the
     * default null coordinates, null latitude and longitude are passed to the calculation.
     */
    fun mapToLocationModelList(
        entities: List<LocationSummaryEntity>,
        coordinates: CoordinatesModel? = null
    ): List<LocationModel> {
        return entities.map {
            LocationModel(
                it.locationId,
                it.name,
                it.serviceTypeId,
                it.serviceResourceId,
                it.wasRemoved,
                it.address,
                it.feature,
                it.details,
                it.feature.calculateDistanceRelativeToCoordinates(
                    coordinates?.latitude,
                    coordinates?.longitude
                )
            )
        }
    }

    /**
     * The single-entity form of the list mapping, with the same argument order and the same
     * computed last argument.
     */
    fun mapToLocationModel(
        entity: LocationSummaryEntity,
        coordinates: CoordinatesModel? = null
    ): LocationModel {
        return LocationModel(
            entity.locationId,
            entity.name,
            entity.serviceTypeId,
            entity.serviceResourceId,
            entity.wasRemoved,
            entity.address,
            entity.feature,
            entity.details,
            entity.feature.calculateDistanceRelativeToCoordinates(
                coordinates?.latitude,
                coordinates?.longitude
            )
        )
    }

    /**
     * Each entity's name comes from the model's feature through getName, not from the model's own
     * name. The safe call makes the stored name null when the feature is null.
     */
    fun mapToLocationEntityList(locations: List<LocationModel>): List<LocationSummaryEntity> {
        return locations.map {
            LocationSummaryEntity(
                it.locationId,
                it.feature?.getName(),
                it.serviceTypeId,
                it.serviceResourceId,
                it.wasRemoved,
                it.address,
                it.feature,
                it.details
            )
        }
    }
}
