/*
 * Adapts the camera remote provider to the domain repository interface. Camera and camera-image
 * flows pass through the mapper for each value they emit. Favorites are read and written as
 * preference models without any mapping.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.repository.camera

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.mapper.camera.TrafficCameraMapper
import com.dorsafen.talrezo.trafficsdk.infrastructure.remote.provider.camera.TrafficCameraRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class TrafficCameraRepository @Inject constructor(
    private val remoteProvider: TrafficCameraRemoteProvider,
    private val mapper: TrafficCameraMapper
) : ITrafficCameraRepository {

    /**
     * Mapping runs lazily on each value the provider's flow emits once it is collected, and an
     * exception from the provider or the mapper reaches the collector.
     */
    override fun getCameraById(cameraId: Long): Flow<TrafficCameraModel> {
        return remoteProvider.getCameraById(cameraId)
            .map { camera -> mapper.mapToTrafficCameraModel(camera) }
    }

    override fun getCameraImageById(cameraId: Long): Flow<TrafficCameraImageModel> {
        return remoteProvider.getCameraImageById(cameraId)
            .map { cameraImage -> mapper.mapToTrafficCameraImageModel(cameraImage) }
    }

    /**
     * Returns the provider's flow unchanged, since it already has the preference model type.
     * cacheMode is only passed through.
     */
    override fun getFavorites(
        cacheMode: CacheMode
    ): Flow<TrafficFavoritesPreferenceModel> {
        return remoteProvider.getFavorites(cacheMode = cacheMode)
    }

    /**
     * The whole list passed in becomes the services of a new preference model. An empty list
     * produces a model with no services.
     */
    override fun updateFavorites(
        favorites: List<TrafficFavoriteModel>
    ): Flow<TrafficFavoritesPreferenceModel> {
        return remoteProvider.updateFavorites(
            favorites = TrafficFavoritesPreferenceModel(
                services = favorites
            )
        )
    }
}
