package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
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
import kotlinx.coroutines.flow.Flow

/**
 * activateService puts the defaulted offerId before the required serviceInfo and locationId, so
 * callers must pass arguments by name unless they also give offerId positionally. Both
 * getHistoryList overloads default everything except paging. When only filter and paging are
 * given, both overloads apply, so naming a date parameter (beginStartedDate or beginDate) selects
 * one explicitly. The two event getters are not suspend: obtaining the Flow does not suspend, but
 * collecting it must happen inside a coroutine.
 */
interface IProvisionManagerApi {

    /**
     * Activate a service specific for the given parameters
     *
     * @param offerId
     * @param serviceInfo
     * @param locationId
     * @param productInfo
     * @param accountId
     * @param vehicleId
     * @param walletId
     * @return [LBUserActivityStep]
     */
    suspend fun activateService(
        offerId: String? = null,
        serviceInfo: LBServiceInfo,
        locationId: String,
        productInfo: LBProductInfo? = null,
        accountId: String? = null,
        vehicleId: String? = null,
        walletId: String? = null,
    ): LBUserActivityStep

    /**
     * Pay an active service
     *
     * @param activityStepId
     * @param paymentValidationAttachment
     * @return
     */
    suspend fun payService(
        activityStepId: String,
        paymentValidationAttachment: String,
    ): LBUserActivityStep

    /**
     * Extend an active service
     *
     * @param activityStepId
     * @param feedbackAnswer
     * @return
     */
    suspend fun extendService(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer? = null
    ): LBUserActivityStep

    /**
     * Abort an active service with status
     *
     * @param activityStepId
     * @param paymentValidationAttachment
     * @return
     */
    suspend fun abortService(
        activityStepId: String,
        paymentValidationAttachment: String
    ): LBUserActivityStep

    /**
     * Refresh service status
     *
     * @param activityStepId
     * @param feedbackAnswer
     * @return
     */
    suspend fun refreshService(
        activityStepId: String,
        feedbackAnswer: LBFeedbackAnswer? = null
    ): LBUserActivityStep

    /**
     * Update service status
     *
     * @param activityStepId
     * @param newActivityStepStatus
     * @param feedbackAnswer
     * @return
     */
    suspend fun updateServiceStatus(
        activityStepId: String,
        newActivityStepStatus: LBActivityStepStatus,
        feedbackAnswer: LBFeedbackAnswer? = null
    ): LBUserActivityStep

    /**
     * Get the Active Service(s) List of current User
     *
     * @return
     */
    suspend fun getActiveServiceList(): List<LBServiceData>

    /**
     * Get the Service(s) History List of current User with Started Date
     *
     * @param beginStartedDate
     * @param endStartedDate
     * @param beginTerminatedDate
     * @param endTerminatedDate
     * @param filter
     * @param paging
     * @return
     */
    suspend fun getHistoryList(
        beginStartedDate: Long? = null,
        endStartedDate: Long? = null,
        beginTerminatedDate: Long? = null,
        endTerminatedDate: Long? = null,
        filter: LBFilterRequest? = null,
        paging: LBPaging
    ): List<LBHistory>?

    @Deprecated("New History List has been created with new parameters")
    suspend fun getHistoryList(
        beginDate: Long? = null,
        endDate: Long? = null,
        filter: LBFilterRequest? = null,
        paging: LBPaging
    ): List<LBHistory>?

    /**
     * Get a Flow for Activity Updates
     *
     * @return Flow<LBActivityStep>
     */
    fun getActivityUpdateEvents(): Flow<LBActivityStep>

    /**
     * Get a Flow for Activity Messages
     *
     * @return Flow<LBActivityMessage>
     */
    fun getActivityMessageEvents(): Flow<LBActivityMessage>

    companion object {
        internal fun getInstance(): IProvisionManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectProvisionManagerApi()
        }
    }
}
