/*
 * Passes a reactivation request for a service type id to the services repository and returns the
 * repository's Flow. The upstream work of that Flow is moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.service.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.PrimaryDigitalServiceModel
import com.dorsafen.talrezo.echargingsdk.domain.service.repository.IServicesRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ReactivateDigitalServiceUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val servicesCatalogRepository: IServicesRepository
) {

    fun execute(serviceTypeId: Int): Flow<PrimaryDigitalServiceModel> {
        // flowOn changes only where the upstream repository Flow runs, and the collecting code
        // keeps its own coroutine context.
        return servicesCatalogRepository.reactivateDigitalServiceById(serviceTypeId)
            .flowOn(ioDispatcher)
    }
}
