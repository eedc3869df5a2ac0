/*
 * Merges map data, digital services and a count into one Triple, reducing the services to a single
 * available profile.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.extensions.findProfilesAssociatedWith
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel

internal class LoadMapCombiner :
    suspend (MapDataModel, List<DigitalServiceModel>, Int) -> Triple<MapDataModel, AvailableProfileModel?, Int> {
    override suspend fun invoke(
        mapData: MapDataModel,
        profiles: List<DigitalServiceModel>,
        zoom: Int
    ): Triple<MapDataModel, AvailableProfileModel?, Int> {
        // The profile is the first available one of the service associated with COOLTRA. It is
        // null when no such service exists or its profile list is empty or null. The other two
        // values pass through unchanged.
        return Triple(
            mapData,
            profiles.findProfilesAssociatedWith(DigitalServiceType.COOLTRA)?.availableProfiles?.firstOrNull(),
            zoom
        )
    }
}
