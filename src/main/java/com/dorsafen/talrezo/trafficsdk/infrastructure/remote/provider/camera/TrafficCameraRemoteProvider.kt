/*
 * Serves camera details and camera images from the remote camera service as cold flows, routing
 * their failures through mapThrowable with the traffic network mapper, and hands favorites reads
 * and updates to the preferences manager.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.camera

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.preferencessdk.application.TrafficPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.infrastructure.common.TrafficNetworkThrowableMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.api.TrafficCameraService
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraApiResponse
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.model.response.camera.CameraImageApiResponse
import dagger.Lazy
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The service is held as a Lazy, so it is not created until one of the camera flows is first
 * collected.
 */
class TrafficCameraRemoteProvider @Inject constructor(
    private val service: Lazy<TrafficCameraService>,
    private val trafficPreferencesServicesManager: TrafficPreferencesServicesManager,
    private val networkThrowableMapper: TrafficNetworkThrowableMapper
) {
    fun getCameraById(cameraId: Long): Flow<CameraApiResponse> {
        return flow {
            // Runs only when the flow is collected, so each collection makes a fresh request and
            // emits a single response.
            emit(service.get().getCameraById(cameraId))
        }.mapThrowable(networkThrowableMapper)
    }

    fun getCameraImageById(cameraId: Long): Flow<CameraImageApiResponse> {
        return flow {
            emit(service.get().getCameraImageById(cameraId))
        }.mapThrowable(networkThrowableMapper)
    }

    /**
     * Unlike the camera calls, the favorites flow is returned as the preferences manager gives it,
     * with no network throwable mapping added.
     */
    fun getFavorites(cacheMode: CacheMode): Flow<TrafficFavoritesPreferenceModel> {
        return trafficPreferencesServicesManager.getTrafficFavoritesPreference(cacheMode)
    }

    /**
     * Returns the preferences manager's flow for the update as it is, with no error mapping added.
     */
    fun updateFavorites(favorites: TrafficFavoritesPreferenceModel): Flow<TrafficFavoritesPreferenceModel> {
        return trafficPreferencesServicesManager.updateTrafficFavoritesPreference(favorites)
    }

}
