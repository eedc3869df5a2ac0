/*
 * Declares the Retrofit endpoints that read active services and paged activity transactions. Both
 * calls send appId and merchant as headers and filter by an optional service type and a list of
 * profile ids. Both also pass a language and are tagged with GENERIC authentication. Neither
 * endpoint formats anything itself, so callers must build header, id and date values beforehand.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.activeservice.ActiveServicesApiResponse
import com.dorsafen.talrezo.linksdk.infrastructure.remote.model.response.transactions.TransactionApiResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface LinkService{
    /**
     * A null serviceTypeId drops that query parameter. Each entry of profileIdList goes out as its
     * own repeated profileId parameter, and an empty list sends none.
     */
    @GET(ACTIVITIES)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getActivities(
        @Header("appId") appId: String,
        @Header("merchant") merchant: String,
        @Query("serviceTypeId") serviceTypeId: Int?,
        @Query("profileId") profileIdList: List<String>,
        @Query("language") language: String,
    ): List<ActiveServicesApiResponse>

    /**
     * fromDate and toDate go out as the raw strings the caller supplies, such as those from
     * HistoryMapper's parse methods. A null page omits the parameter. The reply is wrapped in
     * ApiPage for paged mapping.
     */
    @GET(ACTIVITIES_TRANSACTIONS)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getActivityTransactions(
        @Header("appId") appId: String,
        @Header("merchant") merchant: String,
        @Query("serviceTypeId") serviceTypeId: Int?,
        @Query("profileId") profileIdList: List<String>,
        @Query("fromDate") fromDate: String,
        @Query("toDate") toDate: String,
        @Query("language") language: String,
        @Query("page") page: Int?,
    ): ApiPage<List<TransactionApiResponse>>


    /**
     * Relative paths, resolved against the injected Retrofit base URL.
     */
    companion object {
        private const val ACTIVITIES = "activities"
        private const val ACTIVITIES_TRANSACTIONS = "activity-transactions"

    }
}
