/*
 * Declares the data-access contract for provisioned services: suspending request/response calls
 * that each take one request object and return either a single LBUserActivityStep or a list, plus
 * two non-suspending methods that expose LBActivityMessage and LBActivityStep streams as Flow.
 */
package com.dorsafen.linkbeyond.sdk.domain.provisonmanager.repository

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityMessage
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBHistory
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBServiceData
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBActivateActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBHistoryRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBPayActivityStepRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivitiesRequest
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBUserActivityStepRequest
import kotlinx.coroutines.flow.Flow

interface IProvisionManagerRepository {
    suspend fun getActiveServices(userActivitiesRequest: LBUserActivitiesRequest): List<LBServiceData>
    suspend fun activateService(activateActivityStepRequest: LBActivateActivityStepRequest): LBUserActivityStep
    /**
     * Extend, refresh and status-update all take the same LBUserActivityStepRequest, so an
     * implementation tells them apart only by which method is called.
     */
    suspend fun extendService(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep
    suspend fun refreshService(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep
    suspend fun updateServiceStatus(userActivityStepRequest: LBUserActivityStepRequest): LBUserActivityStep
    /**
     * Abort uses the same LBPayActivityStepRequest as payService.
     */
    suspend fun abortService(payActivityStepRequest: LBPayActivityStepRequest): LBUserActivityStep
    suspend fun payService(payActivityStepRequest: LBPayActivityStepRequest): LBUserActivityStep
    suspend fun getHistory(historyRequest: LBHistoryRequest): List<LBHistory>
    /**
     * These return Flow from plain functions, so callers collect them inside a coroutine instead
     * of suspending on the call.
     */
    fun getActivityMessageEvents(): Flow<LBActivityMessage>
    fun getActivityUpdateEvents(): Flow<LBActivityStep>
}
