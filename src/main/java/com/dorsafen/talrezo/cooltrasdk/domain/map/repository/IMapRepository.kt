/*
 * Declares the map-side data contract that the use cases in this package call. Each operation
 * returns a Flow, so callers collect their results, and the implementation decides how the work is
 * done.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.repository

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import kotlinx.coroutines.flow.Flow

interface IMapRepository {
    fun getMapData(): Flow<MapDataModel>
    fun getNearByScooters(latitude: Double, longitude: Double, radius: Double): Flow<NearMeModel>
    fun activateScooter(profile: AvailableProfileModel, locationId: String, offerId: String, serviceModel: ServiceModel): Flow<ActiveScooterModel>
    /**
     * Takes the status to set as an explicit argument; TerminateScooterUseCase always passes
     * TERMINATED.
     */
    fun terminateScooterService(activityStepId: String, profileId: String, newStatus: ActiveScooterStatus): Flow<Boolean>
    /**
     * Needs only the activity step id, unlike terminateScooterService, which also takes a profile
     * id and a status.
     */
    fun terminateCachedScooterService(activityStepId: String): Flow<Boolean>
    fun getAllTerminatedServicesCount(): Flow<Int>
    /**
     * The proximity radius here is a Long, while getNearByScooters takes its radius as a Double.
     */
    fun getScootersPinCard(offers: List<Offers>, latitude: Double, longitude: Double, shouldValidateProximity: Boolean, proximityRadius: Long): Flow<List<PinCardModel>>
}
