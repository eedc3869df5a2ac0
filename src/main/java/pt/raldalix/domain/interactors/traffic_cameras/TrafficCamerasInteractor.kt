/*
 * Builds camera lists for a mapper supplied by the caller. Each requested location is fetched,
 * marked as a favorite when its id is among the user's favorite camera ids, and dropped if a
 * coordinate is zero. The class also saves camera lists locally and adds or removes single
 * cameras. Adding looks up a service by its type and stores it as the current user's favorite when
 * it is not already stored. Each add or remove runs its local write inside the flatMap of a
 * user-preference read.
 */
package pt.raldalix.domain.interactors.traffic_cameras

import bq.EditFavoriteEntity
import nm.Mapper
import pg.Completable
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.traffic_cameras.errors.NoTrafficCamerasFoundException
import qo.GeoPoint
import iq.ServicesRepository
import xq.UserPreferencesRepository
import yp.LocalServicesRepository
import yq.TrafficCamera
import yq.TrafficCameraList

/**
 * Holds no state of its own; every call goes through the four injected collaborators.
 */
class TrafficCamerasInteractor(
    private val userPreferencesRepository: UserPreferencesRepository,
    private val localServicesRepository: LocalServicesRepository,
    private val servicesRepository: ServicesRepository,
    private val accountInteractor: AccountInteractor
) {

    /**
     * Any error along the chain, including one failed location fetch, becomes
     * NoTrafficCamerasFoundException, and the mapped list carries serviceId as its serviceType.
     */
    fun <MODEL, MAPPER : Mapper<TrafficCameraList, MODEL>> getTrafficCameras(mapper: MAPPER, camerasIds: List<Int>, serviceId: String?, locationType: Int): Single<MODEL> =
        getFavoriteCameras().flatMap { favoriteCameras ->
            val locations = mutableListOf<TrafficCamera>()
            // Fetches run through flatMap, so cameras may reach the list in a different order from
            // camerasIds.
            Observable.fromIterable(camerasIds)
                .flatMap { servicesRepository.getLocation(it, locationType).toObservable() }
                .reduce(locations) { acc, location ->
                    val isFavorite = favoriteCameras.filter { it == location.id }.isNotEmpty()
                    // A missing geo becomes 0.0, 0.0 and is filtered out below; a camera at
                    // latitude 0.0 with longitude 5.0 is dropped as well, since either coordinate
                    // being 0.0 excludes it.
                    acc.add(
                        TrafficCamera(
                            id = location.id.toString(),
                            address = location.address,
                            isFavorite = isFavorite,
                            name = location.name,
                            number = location.id,
                            geoPoint = GeoPoint(
                                latitude = location.geo?.latitude ?: 0.0,
                                longitude = location.geo?.longitude ?: 0.0
                            ),
                            locationCode = location.code
                        )
                    )
                    // The same locations list is the seed and is returned on every step, so all
                    // fetched cameras collect into it.
                    acc
                }
                // cameras without a known position are left out
                .map { mapper.map(TrafficCameraList(it.filter { it.geoPoint?.latitude != 0.0 && it.geoPoint?.longitude != 0.0 }).copy(serviceType = serviceId)) }
                .onErrorResumeNext { Single.error(NoTrafficCamerasFoundException()) }
        }

    /**
     * Passes the list to local storage as it is, with no position filtering or favorite marking.
     */
    fun saveTrafficCameras(trafficCameras: TrafficCameraList): Completable {
        return localServicesRepository.saveTrafficCameras(trafficCameras)
    }

    /**
     * Only the favoritesCamerdasIds list is taken from the camera preferences.
     */
    private fun getFavoriteCameras(): Single<List<Int>> =
        userPreferencesRepository.getCameraPreferences().map {
            it.favoritesCamerdasIds
        }

    private fun addServiceToFavorites(service: EditFavoriteEntity): Completable =
        accountInteractor.getUserId().flatMapCompletable { userId ->
            localServicesRepository.getFavoriteServices(userId)
                .flatMapCompletable { favorites ->
                    val isInList = favorites.services?.firstOrNull { service.serviceId == it.serviceId }
                    // A null services list also leads here, so removeServices runs and then the
                    // favorite is saved; a service already present writes nothing.
                    if(isInList == null) {
                        localServicesRepository.removeServices().andThen(
                            localServicesRepository.saveFavoriteService(service, userId))
                    } else Completable.complete()
                }
    }

    /**
     * cameraId must parse as an Int and the looked-up service must have a non-null id and code, or
     * the call throws.
     */
    fun addTrafficCamera(
        cameraId: String,
        serviceType: String
    ): Single<Int> =
        localServicesRepository.getServiceType(serviceType)
            .flatMap { service ->
                userPreferencesRepository.getCameraSettings(cameraId.toInt()).flatMap {
                    // The camera update completes before the favorite step starts, and the parsed
                    // id is emitted only after both.
                    localServicesRepository.updateTrafficCamera(cameraId.toInt())
                        .andThen(addServiceToFavorites(
                            EditFavoriteEntity(
                                true,
                                service.id!!,
                                service.code!!,
                                serviceType
                            )
                        ))
                        .andThen(Single.just(cameraId.toInt()))
                }
            }

    /**
     * Emits the parsed id once the local removal completes; a non-numeric cameraId throws in
     * toInt.
     */
    fun removeTrafficCamera(cameraId: String): Single<Int> =
        userPreferencesRepository.getCameraPreference(cameraId.toInt()).flatMap {
            localServicesRepository.removeTrafficCamera(cameraId.toInt())
                .andThen(Single.just(cameraId.toInt()))
        }
}
