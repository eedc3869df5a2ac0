/*
 * Declares the Retrofit suspend endpoints for the digital-service catalog. It lists services and
 * reads a service's available profiles. It activates, updates, deactivates and reactivates a
 * service by its numeric type id, adds an additive, and activates or deactivates complementary
 * services by a string id. Every method carries the same Http204ToEmptyHttp200Converter and
 * Authentication(GENERIC) annotations. Each path is a relative template built from the private
 * companion constants, and the same constant serves as both the brace placeholder and the @Path
 * key, so the two always match.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.model.response.PrimaryDigitalServiceApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ActivateServiceApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.request.ServiceUpdateApiRequest
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.AvailableProfileApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.servicecatalog.model.response.DigitalServiceApiResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ServiceCatalogService {

    /**
     * The list comes wrapped in ApiPage, the same wrapper getAvailableProfileList uses.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @GET(DIGITAL_SERVICES_PATH)
    suspend fun getDigitalServices(): ApiPage<List<DigitalServiceApiResponse>>

    /**
     * The id fills the path segment, so serviceTypeId 7 posts to "digital-services/7", with
     * requestBody as the serialized body.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @POST("$DIGITAL_SERVICES_PATH/{$SERVICE_TYPE_ID}")
    suspend fun activateDigitalServiceById(
        @Path(SERVICE_TYPE_ID) serviceTypeId: Int,
        @Body requestBody: ActivateServiceApiRequest,
    )

    /**
     * Null page or size values are left out of the query string by Retrofit. For example, id 3 and
     * page 0 give "digital-services/3/available-profiles?service-usage-date-time=…&page=0".
     * serviceUsageDate is sent exactly as passed, with no format checked here.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @GET("$DIGITAL_SERVICES_PATH/{$SERVICE_TYPE_ID}/$AVAILABLE_PROFILES_PATH")
    suspend fun getAvailableProfileList(
        @Path(SERVICE_TYPE_ID) serviceTypeId: Int,
        @Query("service-usage-date-time") serviceUsageDate: String,
        @Query("page") page: Int? = null,
        @Query("size") size: Int? = null,
    ): ApiPage<List<AvailableProfileApiResponse>>

    /**
     * This uses the same path as activateDigitalServiceById and differs only by the PUT method and
     * its ServiceUpdateApiRequest body.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @PUT("$DIGITAL_SERVICES_PATH/{$SERVICE_TYPE_ID}")
    suspend fun updateDigitalServiceById(
        @Path(SERVICE_TYPE_ID) serviceTypeId: Int,
        @Body requestBody: ServiceUpdateApiRequest
    )

    /**
     * This shares the activate and update path but uses DELETE. It also decodes a
     * PrimaryDigitalServiceApiResponse, unlike those two calls, which return nothing.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @DELETE("$DIGITAL_SERVICES_PATH/{$SERVICE_TYPE_ID}")
    suspend fun deactivateDigitalServiceById(
        @Path(SERVICE_TYPE_ID) serviceTypeId: Int,
    ): PrimaryDigitalServiceApiResponse

    /**
     * The POST sends no body; only the id in the path selects the service.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @POST("$DIGITAL_SERVICES_PATH/{$SERVICE_TYPE_ID}/$REACTIVATE_PATH")
    suspend fun reactivateDigitalServiceById(
        @Path(SERVICE_TYPE_ID) serviceTypeId: Int,
    ): PrimaryDigitalServiceApiResponse

    /**
     * iai is a free String, and Retrofit URL-encodes it before placing it in the path segment.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @POST("$ADD_ADDITIVE_PATH/{$IAI}")
    suspend fun addAdditive(
        @Path(IAI) iai: String
    )

    /**
     * Complementary services use their own path and a String id. POST here activates and the
     * DELETE below deactivates the same URL.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @POST("$COMPLEMENTARY_SERVICES_PATH/{$SERVICE_ID}")
    suspend fun activateComplementaryServiceById(
        @Path(SERVICE_ID) serviceId: String
    )

    @Http204ToEmptyHttp200Converter
    @Authentication(AuthenticationType.GENERIC)
    @DELETE("$COMPLEMENTARY_SERVICES_PATH/{$SERVICE_ID}")
    suspend fun deactivateComplementaryServiceById(
        @Path(SERVICE_ID) serviceId: String
    )

    /**
     * These are const vals because annotation arguments must be compile-time constants.
     */
    private companion object {

        const val DIGITAL_SERVICES_PATH = "digital-services"
        const val SERVICE_TYPE_ID = "service-type-id"
        const val AVAILABLE_PROFILES_PATH = "available-profiles"
        const val REACTIVATE_PATH = "reactivate"
        const val IAI = "iai"
        const val ADD_ADDITIVE_PATH = "add-additive"
        const val COMPLEMENTARY_SERVICES_PATH = "complementary-services"
        const val SERVICE_ID = "service-id"
    }
}
