/*
 * Fetches a page of payment methods, optionally for a language, from the core repository, running
 * the upstream flow on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentMethodsUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * All three parameters default to null; for example, execute(page = 0) passes size and
     * language as null, and the repository handles them.
     */
    fun execute(
        page: Int? = null,
        size: Int? = null,
        language: String? = null,
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        coreSDKRepository.getPaymentMethods(page, size, language).flowOn(ioDispatcher)
}
