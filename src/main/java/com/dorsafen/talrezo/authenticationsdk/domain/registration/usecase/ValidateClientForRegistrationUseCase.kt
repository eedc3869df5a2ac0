/*
 * Validates a client for registration by wrapping a tin in a request, asking the repository for
 * its flow, and shifting that upstream work onto the injected dispatcher. Failures are then
 * translated: network errors with known HTTP codes become domain exceptions, and everything else
 * passes through unchanged.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.registration.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.talrezo.authenticationsdk.domain.exception.AccountAlreadyExistsWithNifException
import com.dorsafen.talrezo.authenticationsdk.domain.exception.NifNotAssociatedToAnyClientException
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ValidateClientRequestModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.repository.IRegistrationRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject

class ValidateClientForRegistrationUseCase @Inject constructor(
    private val registrationRepository: IRegistrationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * The catch comes after flowOn, so it sees repository failures but runs in the collector's
     * context. Every branch throws, so no error is swallowed and no fallback value is emitted.
     */
    fun execute(tin: String): Flow<ClientValidationModel> = registrationRepository.validateClientForRegistration(
        ValidateClientRequestModel(tin)
    ).flowOn(ioDispatcher).catch { exception ->
        // Map known HTTP error codes to domain exceptions
        when (exception) {
            is NetworkException -> {
                // For example, a NetworkException with code 500 falls to else and is rethrown as
                // is, just like any non-network exception.
                when (exception.code) {
                    404 -> throw NifNotAssociatedToAnyClientException()
                    409 -> throw AccountAlreadyExistsWithNifException()
                    else -> throw exception
                }
            }
            else -> throw exception
        }
    }
}
