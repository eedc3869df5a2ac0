/*
 * Asks the contract catalog repository to change a service's payment method, and turns one network
 * error code into DigitalServiceUpdatePendingException so callers can tell a pending update from
 * other failures.
 */
package com.dorsafen.talrezo.multiservices.domain.paymentmethods.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.multiservices.domain.contractcatalog.repository.IContractCatalogRepository
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.exception.DigitalServiceUpdatePendingException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class UpdatePaymentMethodUseCase @Inject constructor(
    private val contractCatalogRepository: IContractCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    fun execute(
        serviceTypeId: Int,
        reference: String
    ): Flow<Unit> {
        // The catch sees only errors from the repository flow; any other error, including a
        // NetworkException with a different code, is rethrown as is, and flowOn runs all of it on
        // the dispatcher.
        return contractCatalogRepository.updatePaymentMethod(
            serviceTypeId = serviceTypeId,
            reference = reference
        ).catch { e ->
            if (e is NetworkException && e.errorCode == SERVICE_UPDATE_PENDING) {
                throw DigitalServiceUpdatePendingException()
            } else {
                throw e
            }
        }.flowOn(dispatcher)
    }
}

/**
 * Compared as a string with NetworkException.errorCode, so only an exact match triggers the
 * pending exception.
 */
private const val SERVICE_UPDATE_PENDING = "-667"
