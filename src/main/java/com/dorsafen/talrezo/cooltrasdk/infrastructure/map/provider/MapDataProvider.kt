/*
 * Gathers map, scooter and service data by delegating to the map manager, the LinkBeyond and link
 * providers and the device location provider, and turning their responses into domain models
 * through injected mappers. Each method returns a Flow, and the mapping runs inside flow
 * operators, so it happens as the flow is collected. The three methods that act on a profile first
 * set the user id on the LinkBeyond provider, then build the request flow. That provider therefore
 * keeps the last profile id set by any of them.
 */
package com.dorsafen.talrezo.cooltrasdk.infrastructure.map.provider

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterStatus
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.PinCardModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel
import com.dorsafen.talrezo.cooltrasdk.infrastructure.link.provider.LinkProvider
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.mapper.PinCardRequestMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.linkbeyond.provider.LinkBeyondDataProvider
import com.dorsafen.talrezo.cooltrasdk.infrastructure.location.provider.AndroidLocationProvider
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ActiveScooterModelMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.NearMeModelMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.PinCardModelMapper
import com.dorsafen.talrezo.cooltrasdk.infrastructure.map.mapper.ServiceModelMapper
import com.dorsafen.talrezo.linksdk.domain.model.model.ActiveServicesModel
import com.dorsafen.talrezo.mapsdk.application.manager.MapManager
import com.dorsafen.talrezo.mapsdk.domain.data.model.MapDataModel
import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Inject

internal class MapDataProvider @Inject constructor(
    private val mapManager: MapManager,
    private val linkBeyondDataProvider: LinkBeyondDataProvider,
    private val linkProvider: LinkProvider,
    private val androidLocationProvider: AndroidLocationProvider,
    private val nearMeModelMapper: NearMeModelMapper,
    private val pinCardModelMapper: PinCardModelMapper,
    private val pinCardRequestMapper: PinCardRequestMapper,
    private val serviceModelMapper: ServiceModelMapper,
    private val activeScooterModelMapper: ActiveScooterModelMapper
) {

    fun getMapData(): Flow<MapDataModel> =
        mapManager.getMapData()

    @Throws(NetworkException::class)
    fun getNearbyScooters(
        latitude: Double,
        longitude: Double,
        radius: Double
    ): Flow<NearMeModel> {
        // Each emitted response becomes one NearMeModel, and the trailing true is passed unchanged
        // on every call.
        return linkBeyondDataProvider.getNearbyScooters(
            latitude, longitude, radius, true
        ).map { nearMeModel ->
            nearMeModelMapper.mapToNearMeModel(nearMeModel)
        }
    }

    @Throws(NetworkException::class)
    fun getScootersPinCard(
        offers: List<Offers>,
        latitude: Double,
        longitude: Double,
        shouldValidateProximity: Boolean,
        proximityRadius: Long
    ): Flow<List<PinCardModel>> {
        // The request is built from the latitude and longitude parameters, not from the device
        // location. The device location, or null, only reaches the pin card mapper along with the
        // proximity settings. flatMapConcat runs one pin card request for each location emission,
        // one after another.
        return androidLocationProvider.getCurrentLocation()
            // A failed location lookup continues without a current location
            .catch { emit(null) }
            .map { location -> location?.let { CoordinatesModel(it.latitude, it.longitude) } }
            .flatMapConcat { currentLocation ->
                linkBeyondDataProvider.getScootersPinCard(
                    request = pinCardRequestMapper.mapToPinCardRequest(
                        offers = offers,
                        latitude = latitude,
                        longitude = longitude
                    )
                ).map { pinCardResponse ->
                    pinCardModelMapper.mapToPinCardModelList(
                        pinCard = pinCardResponse,
                        location = currentLocation,
                        shouldValidateProximity = shouldValidateProximity,
                        proximityRadius = proximityRadius
                    )
                }
            }
    }

    @Throws(NetworkException::class)
    fun activateScooterService(
        profileId: String,
        locationId: String,
        offerId: String,
        serviceModel: ServiceModel
    ): Flow<ActiveScooterModel> {
        // Runs as soon as the method is called, before the returned flow is collected, so the id
        // is set even if the flow is never collected.
        linkBeyondDataProvider.setUserId(profileId)
        // mapNotNull drops null activation responses, so a null result produces no emission rather
        // than an error, and profileId is attached to each mapped model.
        return linkBeyondDataProvider.activateScooterService(
            locationId = locationId,
            offerId = offerId,
            serviceInfo = serviceModelMapper.mapToLBServiceInfo(serviceModel)
        ).mapNotNull { activeScooterService ->
            activeScooterService?.let {
                activeScooterModelMapper.mapToActiveScooterModel(activeScooterService, profileId)
            }
        }
    }

    @Throws(NetworkException::class)
    fun updateScooterService(
        profileId: String,
        activityStepId: String,
        newStatus: ActiveScooterStatus
    ): Flow<ActiveScooterModel> {
        linkBeyondDataProvider.setUserId(profileId)
        // The status is converted by enum constant name, so both enums must share constant names.
        // valueOf throws IllegalArgumentException at call time, before any flow exists, when a
        // name has no match.
        return linkBeyondDataProvider.updateScooterServiceStatus(
            activityStepId = activityStepId,
            newActivityStepStatus = LBActivityStepStatus.valueOf(newStatus.name)
        ).mapNotNull {
            // As in activation, null responses are skipped rather than emitted.
            it?.let { scooterService ->
                activeScooterModelMapper.mapToActiveScooterModel(scooterService, profileId)
            }
        }
    }

    fun getAllTerminatedServices(): Flow<List<ActiveServicesModel>> {
        // Passes the link provider's flow through with no mapping.
        return linkProvider.getAllTerminatedScooterServices()
    }

    @Throws(NetworkException::class)
    fun terminateScooterService(
        activityStepId: String,
        profileId: String,
        newStatus: ActiveScooterStatus
    ): Flow<Boolean> {
        linkBeyondDataProvider.setUserId(profileId)
        // Same status update call as updateScooterService, but the result is reduced to whether a
        // response came back.
        return linkBeyondDataProvider.updateScooterServiceStatus(
            activityStepId = activityStepId,
            newActivityStepStatus = LBActivityStepStatus.valueOf(newStatus.name)
        ).map {
            // A null response yields false instead of being dropped, so each response emits
            // exactly one Boolean.
            it != null
        }
    }

    fun terminateCachedScooterService(activityStepId: String): Flow<Boolean> {
        // Works only through the link provider, with no LinkBeyond call and no user id set.
        return linkProvider.terminateActiveScooterServices(
            id = activityStepId
        ).map {
            // True only when the returned count is positive: 0 gives false, 2 gives true.
            it > 0
        }
    }
}
