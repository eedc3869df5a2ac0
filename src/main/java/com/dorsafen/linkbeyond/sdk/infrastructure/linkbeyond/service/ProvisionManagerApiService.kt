/*
 * Retrofit endpoints for the lifecycle of a user's services: listing active ones, activating,
 * extending, paying, aborting, refreshing, updating status and reading history. Each is a suspend
 * POST that takes a request body. Each also carries a HeaderValueValidator that marks a header
 * named user as required. The step operations all answer with the same
 * UserActivityStepApiResponse, so callers read one shape whichever step they ran.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.service

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator.HeaderValue
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator.HeaderValueValidator
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.ActivateActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.HistoryApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.PayActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserActivitiesApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.request.provisionmanager.UserActivityStepApiRequest
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.UserActivitiesApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.UserActivityStepApiResponse
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.history.HistoryApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface ProvisionManagerApiService {
    /**
     * Only this method and getServiceHistory carry Http204ToEmptyHttp200Converter; the other
     * endpoints in this interface are declared without it.
     */
    @Http204ToEmptyHttp200Converter
    @POST("activeservices")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun getActiveServices(
        @Body userActivitiesRequest: UserActivitiesApiRequest
    ): UserActivitiesApiResponse

    /**
     * activateService is the only step here that takes an ActivateActivityStepApiRequest.
     */
    @POST("activateservice")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun activateService(
        @Body activateActivityStepRequest: ActivateActivityStepApiRequest
    ): UserActivityStepApiResponse

    /**
     * extendService, updateServiceStatus and refreshService all send a UserActivityStepApiRequest
     * and differ only by path.
     */
    @POST("extendservice")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun extendService(
        @Body userActivityStepRequest: UserActivityStepApiRequest
    ): UserActivityStepApiResponse

    /**
     * Returns a bare list rather than a wrapper, so history entries are decoded straight from a
     * JSON array body.
     */
    @Http204ToEmptyHttp200Converter
    @POST("getservicehistory")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun getServiceHistory(
        @Body historyRequest: HistoryApiRequest
    ): List<HistoryApiResponse>

    @POST("payservice")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun payService(
        @Body payActivityStepRequest: PayActivityStepApiRequest
    ): UserActivityStepApiResponse

    /**
     * abortService takes the same PayActivityStepApiRequest body as payService and differs only in
     * the path it posts to.
     */
    @POST("abortservice")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun abortService(
        @Body payActivityStepRequest: PayActivityStepApiRequest
    ): UserActivityStepApiResponse

    @POST("updateservicestatus")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun updateServiceStatus(
        @Body userActivityStepRequest: UserActivityStepApiRequest
    ): UserActivityStepApiResponse

    @POST("refreshservice")
    @HeaderValueValidator(headerValue = [HeaderValue(name = "user", isRequired = true)])
    suspend fun refreshService(
        @Body userActivityStepRequest: UserActivityStepApiRequest
    ): UserActivityStepApiResponse
}
