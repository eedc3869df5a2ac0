/*
 * Declares the authenticated GET that fetches energy tariff options. The body is converted into
 * ElectricDataApiResponse, which ElectricDataMapper later turns into the domain model.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.servicemanagement.lookupcatalog.model.response.ElectricDataApiResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface ServiceLookupCatalogService {

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null language sends the
     * request with no language parameter at all.
     */
    @Http204ToEmptyHttp200Converter
    @GET(ENERGY_TARIFF_OPTIONS_PATH)
    @Authentication(type = AuthenticationType.GENERIC)
    suspend fun getElectricData(
        @Query("language") language: String?
    ): ElectricDataApiResponse

    companion object {
        /**
         * A relative path, resolved against the Retrofit base URL.
         */
        private const val ENERGY_TARIFF_OPTIONS_PATH = "energy-tariff-options"
    }
}
