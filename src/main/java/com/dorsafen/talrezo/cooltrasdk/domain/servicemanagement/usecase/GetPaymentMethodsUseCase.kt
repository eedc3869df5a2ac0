/*
 * Requests a page of payment methods, optionally in a given language, from the core repository on
 * the injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.cooltrasdk.domain.servicemanagement.repository.ICoreRepository
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetPaymentMethodsUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * All three parameters default to null and pass through unchanged in the same order. For
     * example, execute(language = "es") becomes getPaymentMethods(null, null, "es"). Paging and
     * language handling are left to the repository.
     */
    fun execute(
        page: Int? = null,
        size: Int? = null,
        language: String? = null
    ): Flow<PageEntity<List<PaymentMethodModel>>> =
        coreRepository.getPaymentMethods(page, size, language)
            .flowOn(ioDispatcher)

}
