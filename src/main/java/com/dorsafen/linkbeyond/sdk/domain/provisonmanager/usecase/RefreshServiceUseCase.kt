/*
 * Refreshes one activity step without asking for a status change. It uses the same
 * LBUserActivityStepRequest as UpdateServiceStatusUseCase but sets changeRequestStatus to null. It
 * attaches the current user access and an optional feedback answer before calling the repository's
 * refreshService.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

class RefreshServiceUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    /**
     * feedbackAnswer defaults to null, so a plain refresh needs only the step id.
     */
    suspend fun execute(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer? = null
    ): LBUserActivityStep {
        return userAccessUseCase.execute().let {
            val refreshServiceRequest = LBUserActivityStepRequest(
                activityStepId = activityStepId,
                changeRequestStatus = null,
                feedbackAnswer = feedbackAnswer,
                userAccess = it
            )

            provisionManagerRepository.refreshService(refreshServiceRequest)
        }
    }
}
