/*
 * Fetches customer support information from the injected repository and returns its flow with only
 * the dispatcher changed.
 */
package com.dorsafen.talrezo.multiservices.domain.customersupport.usecase

import com.dorsafen.talrezo.multiservices.domain.customersupport.model.CustomerSupportEntity
import com.dorsafen.talrezo.multiservices.domain.customersupport.repository.ICustomerSupportRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetCustomerSupportInformationUseCase @Inject constructor(
    private val customerSupportRepository: ICustomerSupportRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn changes only the upstream context, so the repository's emissions run on ioDispatcher
     * while collection stays in the caller's context.
     */
    fun execute(): Flow<CustomerSupportEntity> = customerSupportRepository.getCustomSupport()
        .flowOn(ioDispatcher)
}
