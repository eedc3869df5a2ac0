/*
 * Exposes contract listing, payment method listing and additive addition by passing arguments
 * straight to injected use cases. Each use case's Flow is returned unchanged, so callers collect
 * both the results and any errors.
 */
package com.dorsafen.talrezo.coresdk.application.servicemanagement

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetContractsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.usecase.GetPaymentMethodsUseCase
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase.AddAdditiveUseCase
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ContractManager @Inject constructor(
    private val getContractsUseCase: GetContractsUseCase,
    private val getPaymentMethodsUseCase: GetPaymentMethodsUseCase,
    private val addAdditiveUseCase: AddAdditiveUseCase
) {

    /**
     * Page and size default to null and are passed on as they are, so any paging default is
     * decided by the use case.
     */
    fun getContracts(
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<ContractModel>>> {
        return getContractsUseCase.execute(page, size)
    }

    /**
     * Language, page and size are all optional and are passed on in the same order that the use
     * case takes them.
     */
    fun getPaymentMethods(
        language: String? = null,
        page: Int? = null,
        size: Int? = null
    ): Flow<PageEntity<List<PaymentMethodModel>>> {
        return getPaymentMethodsUseCase.execute(language, page, size)
    }

    /**
     * Returns a Flow of Unit, so finishing without an error is the only sign that the additive was
     * added.
     */
    fun addAdditive(
        iai: String
    ): Flow<Unit> {
        return addAdditiveUseCase.execute(iai)
    }
}
