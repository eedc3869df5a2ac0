/*
 * Builds an ActivateServiceRequest from a contract id, a chosen payment method and a list of
 * document ids, then hands it to the core repository.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ActivateServiceRequest
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ActivateServiceUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
) {


    /**
     * No flowOn is applied here, so the repository flow runs in the collector's context unless the
     * implementation switches context itself. documentIds is forwarded exactly as given, even when
     * it is empty.
     */
    fun execute(
        contractId: Long,
        chosenPaymentMethodModel: ChosenPaymentMethodModel,
        documentIds: List<String>
    ): Flow<Unit> =
        coreRepository.activateService(
            ActivateServiceRequest(
                contractId = contractId,
                paymentMethod = chosenPaymentMethodModel,
                documentIds = documentIds,
            )
        )
}
