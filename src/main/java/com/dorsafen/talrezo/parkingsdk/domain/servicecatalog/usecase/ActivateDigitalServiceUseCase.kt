package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Use case for activating a digital service.
 * Executes on the provided dispatcher.
 */
class ActivateDigitalServiceUseCase @Inject constructor(
    private val serviceManagementRepository: IServicesCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {

    /**
     * Activates a digital service using [serviceTypeId], [contractId], [phoneNumber] and [paymentMethod].
     */
    fun execute(
        serviceTypeId: Int,
        contractId: Long?,
        phoneNumber: String,
        paymentMethod: PaymentMethodModel?
    ): Flow<Unit> =
        serviceManagementRepository
            .activateDigitalServiceById(
                serviceTypeId = serviceTypeId,
                contractId = contractId,
                phoneNumber = phoneNumber,
                paymentMethod = paymentMethod
            )
            .flowOn(dispatcher)
}
