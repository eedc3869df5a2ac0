/*
 * Moves one activity step to a new status. The current user access is fetched, then the step id,
 * target status and feedback answer are packed into an LBUserActivityStepRequest. That request is
 * sent to the repository's updateServiceStatus, and the returned step is handed back.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository.IProvisionManagerRepository

class UpdateServiceStatusUseCase(
    private val userAccessUseCase: UserAccessUseCase,
    private val provisionManagerRepository: IProvisionManagerRepository
) {
    /**
     * Unlike RefreshServiceUseCase, feedbackAnswer has no default here, so callers must pass it
     * explicitly, even as null, along with the required new status.
     */
    suspend fun execute(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus,
        feedbackAnswer: LBFeedbackAnswer?
    ): LBUserActivityStep {
        return userAccessUseCase.execute().let {
            val updateServiceStatusRequest = LBUserActivityStepRequest(
                activityStepId = activityStepId,
                changeRequestStatus = newActivityStepStatus,
                feedbackAnswer = feedbackAnswer,
                userAccess = it
            )

            provisionManagerRepository.updateServiceStatus(updateServiceStatusRequest)
        }
    }
}
