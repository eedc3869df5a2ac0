/*
 * Asks the repository whether a payment method is available for a profile and returns the
 * validation result as a Flow whose upstream work runs on the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class ValidatePaymentMethodForProfileUseCase @Inject constructor(
    private val servicesCatalogRepository: IServicesCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * A null profile is allowed and passed to the repository unchanged; this use case adds no
     * checks of its own.
     */
    fun execute(
        profile: AvailableProfileModel?
    ): Flow<ProfilePaymentMethodValidation> =
        servicesCatalogRepository
            .validatePaymentMethodForProfile(profile)
            .flowOn(dispatcher)
}
