/*
 * Declares the Retrofit calls that fetch the lookup catalogs: modality types, categories, service
 * types, service type information and vehicle classes. Each is a suspend GET whose relative path
 * is joined to the base URL of the Retrofit instance that builds it. Each is tagged with the
 * GENERIC authentication type. The first four wrap results in ApiPage so callers can page through
 * them; vehicle classes come back as a bare list that may be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.lookup.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.CategoryApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ModalityTypeApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ServiceTypeAdditionalInformationApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.ServiceTypeApiResponse
import com.dorsafen.talrezo.coresdk.infrastructure.lookup.model.response.VehicleClassApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface LookupCatalogService {

    @GET(LOOKUP_MODALITY_TYPE)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getModalityTypes(
        @Query("language")
        language: String?,
        @Query("page")
        page: Int?,
        @Query("size")
        size: Int?,
    ): ApiPage<List<ModalityTypeApiResponse>>

    /**
     * Adds an optional name filter to the same language and page parameters; the ApiPage result is
     * what CategoryMapper.mapItems consumes.
     */
    @GET(LOOKUP_CATEGORIES)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getCategories(
        @Query("name")
        name: String?,
        @Query("language")
        language: String?,
        @Query("page")
        page: Int?,
        @Query("size")
        size: Int?,
    ): ApiPage<List<CategoryApiResponse>>

    @GET(LOOKUP_SERVICE_TYPES)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getServiceTypes(
        @Query("name")
        name: String?,
        @Query("language")
        language: String?,
        @Query("page")
        page: Int?,
        @Query("size")
        size: Int?,
    ): ApiPage<List<ServiceTypeApiResponse>>

    /**
     * Has the same parameters as getServiceTypes but returns the richer information records that
     * ServiceTypeAdditionalInformationMapper turns into models.
     */
    @GET(LOOKUP_SERVICE_TYPES_INFORMATION)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getServiceTypesInformation(
        @Query("name")
        name: String?,
        @Query("language")
        language: String?,
        @Query("page")
        page: Int?,
        @Query("size")
        size: Int?,
    ): ApiPage<List<ServiceTypeAdditionalInformationApiResponse>>

    /**
     * Has no paging parameters, and the return type is nullable, so callers must handle a null
     * list as well as an empty one.
     */
    @GET(LOOKUP_VEHICLE_CLASSES)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getVehicleClasses(
        @Query("language")
        language: String?,
    ): List<VehicleClassApiResponse>?

    companion object {
        // The paths have no leading slash, so Retrofit resolves them relative to the base URL's
        // path rather than its host root.
        private const val LOOKUP_MODALITY_TYPE = "modality-types"
        private const val LOOKUP_CATEGORIES = "categories"
        private const val LOOKUP_SERVICE_TYPES = "service-types"
        private const val LOOKUP_SERVICE_TYPES_INFORMATION = "service-types-information"
        private const val LOOKUP_VEHICLE_CLASSES = "vehicle-classes"
    }
}
