/*
 * Loads modality subscription info for a service type and turns certain repository failures into
 * domain exceptions. The catchIfNotUnauthorizedException block always rethrows whatever error it
 * receives. A NetworkException with code 404 and a matching errorCode becomes
 * ServiceAvailableException, ServiceActivationRequiredException or
 * ServiceReActivationRequiredException, and any other error is thrown as it arrived. Callers
 * therefore tell these states apart by exception type, not by a model value.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.extension.catchIfNotUnauthorizedException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceActivationRequiredException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceAvailableException
import com.dorsafen.talrezo.coresdk.domain.account.exception.ServiceReActivationRequiredException
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ModalitySubscriptionInfoModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetModalitySubscriptionInfoUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
    private val dispatcher: CoroutineDispatcher,
) {
    fun execute(serviceTypeId: Int): Flow<ModalitySubscriptionInfoModel> {
        return repository.getModalitySubscriptionInfo(serviceTypeId)
            .catchIfNotUnauthorizedException { throwable ->
                throw when (throwable) {
                    is NetworkException -> {
                        // All three checks require code 404 and compare against different
                        // constants, so at most one can match and their order does not affect the
                        // result. For example, a 404 with errorCode "-3" fails the first check and
                        // yields ServiceActivationRequiredException. A 404 with "-5", or a 500
                        // with "-2", rethrows the original exception.
                        when {
                            isServiceAvailable(throwable) -> ServiceAvailableException()
                            isOnboardingRequired(throwable) -> ServiceActivationRequiredException()
                            isReactivationRequired(throwable) -> ServiceReActivationRequiredException()
                            else -> throwable
                        }
                    }

                    else -> throwable
                }
            }
            .flowOn(dispatcher)
    }

    private fun isServiceAvailable(networkException: NetworkException): Boolean {
        return networkException.code == 404 && networkException.errorCode == SERVICE_AVAILABLE_ERROR_CODE
    }

    private fun isOnboardingRequired(networkException: NetworkException): Boolean {
        return networkException.code == 404 && networkException.errorCode == ONBOARDING_ERROR_CODE
    }

    private fun isReactivationRequired(networkException: NetworkException): Boolean {
        return networkException.code == 404 && networkException.errorCode == REACTIVATION_ERROR_CODE
    }

    companion object {
        private const val SERVICE_AVAILABLE_ERROR_CODE = "-2"
        private const val ONBOARDING_ERROR_CODE = "-3"
        private const val REACTIVATION_ERROR_CODE = "-4"
    }
}
