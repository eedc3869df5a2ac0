/*
 * Declares the contract for traffic camera data and for the user's favorite cameras: lookups of a
 * single camera and its image by id, plus reading and replacing the whole favorites list.
 */
package com.dorsafen.talrezo.trafficsdk.domain.repository.camera

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraImageModel
import com.dorsafen.talrezo.trafficsdk.domain.modal.camera.TrafficCameraModel
import kotlinx.coroutines.flow.Flow

interface ITrafficCameraRepository {
    fun getCameraById(cameraId: Long): Flow<TrafficCameraModel>
    fun getCameraImageById(cameraId: Long): Flow<TrafficCameraImageModel>
    /**
     * The cache mode is forwarded unchanged from GetFavoriteTrafficCamerasUseCase, so its meaning
     * is settled only by the implementation.
     */
    fun getFavorites(cacheMode: CacheMode): Flow<TrafficFavoritesPreferenceModel>
    fun updateFavorites(favorites: List<TrafficFavoriteModel>): Flow<TrafficFavoritesPreferenceModel>
}
