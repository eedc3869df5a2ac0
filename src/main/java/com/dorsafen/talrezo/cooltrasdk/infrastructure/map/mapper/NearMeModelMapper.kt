/*
 * Assembles the near-me model from the pin list and, when there is one, the fence bounds.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper

import com.dorsafen.linkbeyond.sdk.domain.common.model.geo.LBGeoPolygon
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import javax.inject.Inject

class NearMeModelMapper @Inject constructor(
    private val locationModelMapper: LocationModelMapper,
    private val nearMeBoundsModelMapper: NearMeBoundsModelMapper,
) {

    /**
     * bounds is null when extendedFence is null or not a polygon, while the locations are mapped
     * either way.
     */
    fun mapToNearMeModel(nearMe: LBNearMe): NearMeModel = NearMeModel(
        locations = locationModelMapper.mapToLocationModelList(nearMe),
        bounds = (nearMe.extendedFence as? LBGeoPolygon)
            ?.let(nearMeBoundsModelMapper::mapToNearMeBoundModel)
    )
}
