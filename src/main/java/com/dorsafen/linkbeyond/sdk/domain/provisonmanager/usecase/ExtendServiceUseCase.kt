/*
 * Extends an activity step by sending the step id, an optional feedback answer and the current
 * user access to the repository's extendService.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

internal class ExtendServiceUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    suspend fun execute(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer? = null
    ): LBUserActivityStep {
        val userAccess = userAccessUseCase.execute()
        // The second constructor argument is always null here; feedbackAnswer is null when callers
        // omit it, and the request still carries the user access.
        val requestBody = LBUserActivityStepRequest(
            activityStepId,
            null,
            feedbackAnswer,
            userAccess
        )
        return provisionManagerRepository.extendService(requestBody)
    }
}
