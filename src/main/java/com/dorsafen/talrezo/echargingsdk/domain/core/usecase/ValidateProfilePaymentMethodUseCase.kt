/*
 * Checks whether a profile's payment method is valid by asking the core repository, running the
 * upstream flow on the injected IO dispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.core.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.domain.core.repository.ICoreSDKRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ValidateProfilePaymentMethodUseCase @Inject constructor(
    private val coreSDKRepository: ICoreSDKRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * Only a non-null AvailableProfileModel can be passed, and it is forwarded unchanged; the flow
     * yields the repository's ProfilePaymentMethodValidation result.
     */
    fun execute(
        profile: AvailableProfileModel,
    ): Flow<ProfilePaymentMethodValidation> = coreSDKRepository.validatePaymentMethodValidForProfile(profile)
        .flowOn(ioDispatcher)
}
