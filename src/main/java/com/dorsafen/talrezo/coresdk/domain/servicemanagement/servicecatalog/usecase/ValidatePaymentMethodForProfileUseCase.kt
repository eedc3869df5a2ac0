/*
 * Maps an optional profile to a payment-method validation result, delivered as a cold Flow that
 * emits at most one value. The work starts only when the flow is collected. execute branches on
 * the profile type and passes the profile state to one of two private helpers. The helpers are
 * FlowCollector extensions, so they can emit straight into the collector of the flow builder.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.ProfilePaymentMethodValidation
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileState
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.ProfileTypeModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class ValidatePaymentMethodForProfileUseCase @Inject constructor() {
    /**
     * A null profile and a null type both reach the null branch, so the flow completes without
     * emitting; a caller using first() would then get NoSuchElementException.
     */
    fun execute(profile: AvailableProfileModel?): Flow<ProfilePaymentMethodValidation> = flow {
        when (profile?.type) {
            ProfileTypeModel.PRIMARY -> {
                // profile is smart-cast to non-null here because its type was non-null.
                validatePrimaryProfileState(profileState = profile.state)
            }

            ProfileTypeModel.SECONDARY -> {
                validateSecondaryProfileState(profileState = profile.state)
            }

            null -> Unit
        }
    }

    /**
     * VALID and INDEBTED both pass, and only PAYMENT_ISSUES maps to PAYMENT_METHOD_ERROR.
     */
    private suspend fun FlowCollector<ProfilePaymentMethodValidation>.validatePrimaryProfileState(
        profileState: ProfileState
    ) {
        when (profileState) {
            ProfileState.VALID,
            ProfileState.INDEBTED -> {
                emit(ProfilePaymentMethodValidation.VALID)
            }

            ProfileState.PAYMENT_ISSUES -> {
                emit(ProfilePaymentMethodValidation.PAYMENT_METHOD_ERROR)
            }
        }
    }

    /**
     * Same mapping as the primary case except for PAYMENT_ISSUES. A secondary profile with
     * PAYMENT_ISSUES emits CANT_USE_SERVICE, where a primary one emits PAYMENT_METHOD_ERROR.
     */
    private suspend fun FlowCollector<ProfilePaymentMethodValidation>.validateSecondaryProfileState(
        profileState: ProfileState
    ) {
        when (profileState) {
            ProfileState.VALID,
            ProfileState.INDEBTED -> {
                emit(ProfilePaymentMethodValidation.VALID)
            }

            ProfileState.PAYMENT_ISSUES -> {
                emit(ProfilePaymentMethodValidation.CANT_USE_SERVICE)
            }
        }
    }

}
