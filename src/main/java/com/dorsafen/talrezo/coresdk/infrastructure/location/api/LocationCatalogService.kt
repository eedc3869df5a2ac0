/*
 * Declares the Retrofit calls for the location catalog: one location by id, and a paged summary
 * list wrapped in ApiPage, later unpacked by LocationModelPageEntityMapper. Both are suspend
 * functions tagged with the GENERIC authentication type.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.location.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.coresdk.infrastructure.location.model.response.LocationApiResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface LocationCatalogService {

	@Authentication(type = AuthenticationType.GENERIC)
	@GET(LOCATIONS)
	suspend fun getLocationById(
		@Path(value = "location-id") locationId: String,
		@Query(value = "version") version: Long?
	): LocationApiResponse

	@Authentication(type = AuthenticationType.GENERIC)
	@GET(LOCATION_SUMMARY)
	suspend fun getLocationsSummaryList(
		@Query(value = "version") version: Long?,
		@Query(value = "serviceTypeId") serviceTypeId: Int?,
		@Query(value = "page") page: Int?,
		@Query(value = "size") size: Int?
	): ApiPage<List<LocationApiResponse>>

	companion object {
		private const val LOCATIONS = "locations/{location-id}"
		private const val LOCATION_SUMMARY = "locations-summary"
	}
}
