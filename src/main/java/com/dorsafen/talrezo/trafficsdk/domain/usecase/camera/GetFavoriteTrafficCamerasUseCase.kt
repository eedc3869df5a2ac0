/*
 * Reads the stored favorite traffic cameras from the camera repository using the caller's cache
 * mode, and runs the repository flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetFavoriteTrafficCamerasUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val trafficCameraRepository: ITrafficCameraRepository
) {
    /**
     * How cached data is used is decided inside the repository; this class only forwards the cache
     * mode.
     */
    fun execute(
        cacheMode: CacheMode
    ): Flow<TrafficFavoritesPreferenceModel> {
        return trafficCameraRepository
            .getFavorites(cacheMode)
            .flowOn(ioDispatcher)
    }
}
