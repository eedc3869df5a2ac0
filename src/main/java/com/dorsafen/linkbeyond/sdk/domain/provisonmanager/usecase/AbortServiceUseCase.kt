/*
 * Aborts a service step by getting user access, wrapping it with the step id and payment
 * attachment into an LBPayActivityStepRequest, and passing that to the repository's abortService.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

internal class AbortServiceUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    suspend fun execute(
        activityStepId: String,
        paymentValidationAttachment: String
    ): LBUserActivityStep {
        // User access is fetched again on every call before the request is built, so a failure
        // there throws before the repository is reached.
        val userAccess = userAccessUseCase.execute()
        val payActivityStepRequest = LBPayActivityStepRequest(
            activityStepId = activityStepId,
            paymentValidationAttachment = paymentValidationAttachment,
            userAccess = userAccess
        )
        return provisionManagerRepository.abortService(payActivityStepRequest)
    }
}
