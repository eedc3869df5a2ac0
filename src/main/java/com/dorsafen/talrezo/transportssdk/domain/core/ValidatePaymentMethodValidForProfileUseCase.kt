/*
 * Asks ICoreRepository to validate a profile's payment method and emits the resulting
 * ProfilePaymentMethodValidation, with the repository flow running on ioDispatcher.
 */
package com.dorsafen.talrezo.transportssdk.domain.core

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ValidatePaymentMethodValidForProfileUseCase @Inject constructor(
    private val coreRepository: ICoreRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * The profile must be non-null, so a null from GetTransportsPrimaryProfileUseCase has to be
     * handled before calling this.
     */
    fun execute(
        profile: AvailableProfileModel
    ): Flow<ProfilePaymentMethodValidation> =
        coreRepository.validatePaymentMethodValidForProfile(profile).flowOn(ioDispatcher)

}
