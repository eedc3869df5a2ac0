/*
 * Wraps the repository's scooter activation so that the upstream work runs on an injected
 * dispatcher. It passes all four arguments through unchanged and adds no logic of its own.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.map.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ActiveScooterModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.model.ServiceModel
import com.dorsafen.talrezo.cooltrasdk.domain.map.repository.IMapRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ActivateScooterUseCase @Inject constructor(
    private val dispatcher: CoroutineDispatcher,
    private val mapRepository: IMapRepository
) {

    /**
     * flowOn changes only the context of the repository flow above it; the caller keeps its own
     * collection context.
     */
    fun execute(profile: AvailableProfileModel, locationId: String, offerId: String, serviceModel: ServiceModel): Flow<ActiveScooterModel> {
        return mapRepository
            .activateScooter(profile, locationId, offerId, serviceModel)
            .flowOn(dispatcher)
    }
}
