/*
 * Exposes the provision manager operations to SDK callers by passing each call's arguments by
 * name, unchanged, to one injected use case and returning that use case's result. Each suspend
 * method wraps its call in withContext(Dispatchers.IO). Callers may therefore invoke these methods
 * from the main thread, and they resume on their own dispatcher once the use case returns. Any
 * exception a use case throws reaches the caller. The two event methods do not suspend and return
 * the use case's Flow as it is. The class holds no state beyond the use case references and
 * enforces no order between calls.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.provisionmanager

import com.dorsafen.linkbeyond.sdk.application.IProvisionManagerApi
import com.dorsafen.linkbeyond.sdk.domain.common.LBFilterRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBProductInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBFeedbackAnswer
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPaging
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.AbortServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.ActivateServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.ExtendServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActiveServiceListUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActivityMessageEventsUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetActivityUpdateEventsUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.GetHistoryListUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.PayServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.RefreshServiceUseCase
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.usecase.UpdateServiceStatusUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

internal class ProvisionManagerApi(
    private val abortServiceUseCase: AbortServiceUseCase,
    private val payServiceUseCase: PayServiceUseCase,
    private val activateServiceUseCase: ActivateServiceUseCase,
    private val extendServiceUseCase: ExtendServiceUseCase,
    private val refreshServiceUseCase: RefreshServiceUseCase,
    private val updateServiceStatusUseCase: UpdateServiceStatusUseCase,
    private val getActiveServiceListUseCase: GetActiveServiceListUseCase,
    private val getHistoryListUseCase: GetHistoryListUseCase,
    private val getActivityUpdateEventsUseCase: GetActivityUpdateEventsUseCase,
    private val getActivityMessageEventsUseCase: GetActivityMessageEventsUseCase
) : IProvisionManagerApi {

    /**
     * Returns the LBUserActivityStep from the abort use case for the given step id, and passes the
     * attachment string through without checks.
     */
    override suspend fun abortService(
        activityStepId: String,
        paymentValidationAttachment: String
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        abortServiceUseCase.execute(
            activityStepId = activityStepId,
            paymentValidationAttachment = paymentValidationAttachment
        )
    }

    /**
     * Takes the same arguments as abortService but calls the pay use case, so the two methods
     * differ only in which use case handles the step.
     */
    override suspend fun payService(
        activityStepId: String,
        paymentValidationAttachment: String,
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        payServiceUseCase.execute(
            activityStepId = activityStepId,
            paymentValidationAttachment = paymentValidationAttachment
        )
    }

    /**
     * Nullable arguments are passed on as null, not replaced with defaults, so the use case
     * decides how to handle a missing offer, product, account, vehicle or wallet. Only serviceInfo
     * and locationId are required by the signature.
     */
    override suspend fun activateService(
        offerId: String?,
        serviceInfo: LBServiceInfo,
        locationId: String,
        productInfo: LBProductInfo?,
        accountId: String?,
        vehicleId: String?,
        walletId: String?,
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        activateServiceUseCase.execute(
            offerId = offerId,
            serviceInfo = serviceInfo,
            locationId = locationId,
            productInfo = productInfo,
            accountId = accountId,
            vehicleId = vehicleId,
            walletId = walletId
        )
    }

    /**
     * A null feedbackAnswer is passed on unchanged.
     */
    override suspend fun extendService(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer?,
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        extendServiceUseCase.execute(
            activityStepId = activityStepId,
            feedbackAnswer = feedbackAnswer
        )
    }

    /**
     * Takes the same arguments and returns the same type as extendService, but calls the refresh
     * use case.
     */
    override suspend fun refreshService(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer?,
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        refreshServiceUseCase.execute(
            activityStepId = activityStepId,
            feedbackAnswer = feedbackAnswer
        )
    }

    /**
     * This layer does not check status transitions, so any LBActivityStepStatus value reaches the
     * use case.
     */
    override suspend fun updateServiceStatus(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus,
        feedbackAnswer: LBFeedbackAnswer?,
    ): LBUserActivityStep = withContext(Dispatchers.IO) {
        updateServiceStatusUseCase.execute(
            activityStepId = activityStepId,
            newActivityStepStatus = newActivityStepStatus,
            feedbackAnswer = feedbackAnswer
        )
    }

    override suspend fun getActiveServiceList(): List<LBServiceData> = withContext(Dispatchers.IO) {
        getActiveServiceListUseCase.execute()
    }

    /**
     * Filters by start date only. beginDate and endDate become the started-date range, and both
     * terminated-date bounds are set to null. For example, beginDate 1000 and endDate 2000 produce
     * the same use case call as the full overload given (1000, 2000, null, null, filter, paging).
     */
    override suspend fun getHistoryList(
        beginDate: Long?,
        endDate: Long?,
        filter: LBFilterRequest?,
        paging: LBPaging,
    ): List<LBHistory> = withContext(Dispatchers.IO) {
        getHistoryListUseCase.execute(
            beginStartedDate = beginDate,
            endStartedDate = endDate,
            beginTerminatedDate = null,
            endTerminatedDate = null,
            filter = filter,
            paging = paging
        )
    }

    /**
     * Exposes both date ranges. All four bounds are nullable and passed through, so the use case
     * interprets any combination of open bounds.
     */
    override suspend fun getHistoryList(
        beginStartedDate: Long?,
        endStartedDate: Long?,
        beginTerminatedDate: Long?,
        endTerminatedDate: Long?,
        filter: LBFilterRequest?,
        paging: LBPaging
    ): List<LBHistory> = withContext(Dispatchers.IO) {
        getHistoryListUseCase.execute(
            beginStartedDate = beginStartedDate,
            endStartedDate = endStartedDate,
            beginTerminatedDate = beginTerminatedDate,
            endTerminatedDate = endTerminatedDate,
            filter = filter,
            paging = paging
        )
    }

    /**
     * Does not switch dispatcher. The Flow is returned as the use case builds it, and it is
     * collected in the collector's context unless that Flow changes the context itself.
     */
    override fun getActivityUpdateEvents(): Flow<LBActivityStep> {
        return getActivityUpdateEventsUseCase.execute()
    }

    /**
     * Follows the same pattern as getActivityUpdateEvents, but returns message events instead of
     * step updates.
     */
    override fun getActivityMessageEvents(): Flow<LBActivityMessage> {
        return getActivityMessageEventsUseCase.execute()
    }
}
