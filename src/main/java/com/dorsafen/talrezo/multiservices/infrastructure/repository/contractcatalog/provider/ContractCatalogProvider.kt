/*
 * Reaches the contract catalog through two managers. Reads of contracts and payment methods go to
 * ContractManager, while changing the account's contract or a service's payment method goes to
 * ServiceManager. The class keeps no state beyond its three injected collaborators, and its
 * methods need no set calling order.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.contractcatalog.provider

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ContractManager
import com.dorsafen.talrezo.coresdk.application.servicemanagement.ServiceManager
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.AccountUpdateRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.request.PrimaryProfilePatchRequest
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.AccountModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ChosenPaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.request.ServiceUpdateRequest
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceCustomThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.common.mapServiceManagementThrowable

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class ContractCatalogProvider @Inject constructor(
    private val convergenceCustomThrowableMapper: ConvergenceCustomThrowableMapper,
    private val contractManager: ContractManager,
    private val serviceManager: ServiceManager
) {
    /**
     * page and size may be null and are forwarded unchanged, so any default paging is left to
     * ContractManager.
     */
    fun getContracts(
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<ContractModel>>> = contractManager.getContracts(page = page, size = size)

    fun getPaymentMethods(
        language: String?,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        contractManager.getPaymentMethods(language = language, page = page, size = size)

    /**
     * The request is built from positional arguments: AccountUpdateRequest(null,
     * PrimaryProfilePatchRequest(null, contractId)). For example, contractId 42 sends only that
     * id, with both other slots null. If either constructor's parameter order changed, contractId
     * would silently land in a different slot.
     */
    fun updateContract(
        contractId: Long
    ): Flow<AccountModel> {
        return serviceManager.updateAccount(
            request = AccountUpdateRequest(
                null,
                PrimaryProfilePatchRequest(
                    null,
                    contractId
                )
            )
        )
    }

    /**
     * reference is wrapped as ChosenPaymentMethodModel(reference, null) inside a
     * ServiceUpdateRequest for serviceTypeId. Only this method passes its flow through
     * mapServiceManagementThrowable with the injected mapper; the other three return the managers'
     * flows directly.
     */
    fun updatePaymentMethod(
        serviceTypeId: Int,
        reference: String
    ): Flow<Unit> {
        return serviceManager.updateDigitalServiceById(
            serviceTypeId = serviceTypeId,
            serviceUpdateRequest = ServiceUpdateRequest(
                paymentMethod = ChosenPaymentMethodModel(
                    reference,
                    null
                )
            )
        ).mapServiceManagementThrowable(
            convergenceCustomThrowableMapper = convergenceCustomThrowableMapper
        )
    }
}
