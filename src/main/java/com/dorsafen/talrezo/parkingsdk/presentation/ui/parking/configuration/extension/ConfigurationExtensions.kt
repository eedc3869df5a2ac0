/*
 * Filters vehicle lists by profile association, keeping a vehicle only when at least one of its
 * associated profile ids matches; vehicles with no associated ids are always dropped.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.extension

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel

/**
 * Compares each id with selectedProfile?.profileId, so a null profile turns every comparison into
 * a check against null.
 */
internal fun List<VehicleDetailsModel>.filterAssociatedProfileIdsForProfile(selectedProfile: AvailableProfileModel?) = this.filter { vehicle ->
    vehicle.associatedProfileIds.any { profileId -> profileId == selectedProfile?.profileId }
}

/**
 * An empty profileIds list yields an empty result, because contains never matches.
 */
internal fun List<VehicleDetailsModel>.filterCompatibleVehiclesForAllProfileIds(profileIds: List<String>) = this.filter { vehicle ->
    vehicle.associatedProfileIds.any { profileId ->
        profileIds.contains(profileId)
    }
}
