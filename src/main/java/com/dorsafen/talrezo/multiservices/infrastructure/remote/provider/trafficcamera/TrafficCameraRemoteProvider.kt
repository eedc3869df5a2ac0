/*
 * Serves traffic-camera details, camera images and the user's favourite cameras by handing each
 * call to TrafficServicesManager. Camera and image lookups by id run through mapThrowable with the
 * injected ConvergenceNetworkThrowableMapper, so their errors arrive mapped, while the favourites
 * read and update return the manager's flow directly.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.trafficcamera

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.application.TrafficServicesManager
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class TrafficCameraRemoteProvider @Inject constructor(
    private val trafficServicesManager: TrafficServicesManager,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {
    fun getCameraById(cameraId: Long): Flow<TrafficCameraModel> {
        return trafficServicesManager.getCameraById(cameraId)
            .mapThrowable(networkThrowableMapper)
    }

    fun getCameraImageById(cameraId: Long): Flow<TrafficCameraImageModel> {
        return trafficServicesManager.getCameraImageById(cameraId)
            .mapThrowable(networkThrowableMapper)
    }

    /**
     * cacheMode is passed through unchanged, so whether stored or fresh favourites are read is
     * decided inside the manager.
     */
    fun getFavorites(cacheMode: CacheMode): Flow<TrafficFavoritesPreferenceModel> {
        return trafficServicesManager.getFavoriteCameras(cacheMode)
    }

    /**
     * Only the services collection of the given model is sent, and the emitted model is whatever
     * the manager returns rather than the argument itself.
     */
    fun updateFavorites(favorites: TrafficFavoritesPreferenceModel): Flow<TrafficFavoritesPreferenceModel> {
        return trafficServicesManager.updateFavoriteCameras(favorites.services)
    }
}
