/*
 * Queries scooters near a coordinate through the map repository and shifts that upstream work onto
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.NearMeModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetNearByScootersUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    /**
     * Latitude, longitude and radius go through as given; no range or sign check happens here.
     */
    fun execute(latitude: Double, longitude: Double, radius: Double): Flow<NearMeModel> {
        return mapRepository
            .getNearByScooters(latitude, longitude, radius)
            .flowOn(dispatcher)
    }
}
