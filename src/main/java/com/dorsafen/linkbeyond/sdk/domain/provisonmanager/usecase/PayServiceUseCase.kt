/*
 * Submits a payment for one activity step. The current user access is combined with the step id
 * and validation attachment into an LBPayActivityStepRequest. That request is passed to the
 * repository, and the step it returns is handed back.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

class PayServiceUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    suspend fun execute(
        activityStepId: String,
        paymentValidationAttachment: String
    ): LBUserActivityStep {
        // Access is requested once per call, before the request exists, so a failure here stops
        // the payment from being sent.
        return userAccessUseCase.execute().let {
            val payServiceRequest = LBPayActivityStepRequest(
                activityStepId = activityStepId,
                paymentValidationAttachment = paymentValidationAttachment,
                userAccess = it
            )

            provisionManagerRepository.payService(payServiceRequest)
        }
    }
}
