/*
 * Exposes the location-enabled flow from the injected repository and moves its upstream work onto
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.location.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.location.repository.IAndroidLocationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IsLocationEnabledUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val androidLocationRepository: IAndroidLocationRepository
) {

    fun execute(): Flow<Boolean> {
        // flowOn changes only the upstream context, so collectors keep running in their own
        // context.
        return androidLocationRepository.isLocationEnabled().flowOn(ioDispatcher)
    }

}
