/*
 * Saves a new list of favorite traffic cameras through the camera repository and returns the
 * resulting preference model as a flow running on the injected dispatcher.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoritesPreferenceModel
import com.dorsafen.talrezo.trafficsdk.domain.repository.camera.ITrafficCameraRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateFavoriteTrafficCamerasUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val trafficCameraRepository: ITrafficCameraRepository
) {
    /**
     * The list is passed on as given; any order values it carries, such as those set by
     * SortCamerasByOrderUseCase, are not recomputed here.
     */
    fun execute(favorites: List<TrafficFavoriteModel>): Flow<TrafficFavoritesPreferenceModel> {
        return trafficCameraRepository
            .updateFavorites(favorites = favorites)
            .flowOn(ioDispatcher)
    }
}
