/*
 * Declares the Retrofit call that fetches release version data for one app, operating system and
 * release id, each placed into its matching path segment.
 */
package com.dorsafen.commons.versioning.infrastructure.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import versioning.api.model.VersioningApiResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface VersioningApiService {

    @Authentication(type = AuthenticationType.GENERIC)
    @GET("apps/{app-id}/os-versions/{operating-system}/release-versions/{release-id}")
    suspend fun getReleaseVersion(
        @Path("app-id") appId: String,
        @Path("operating-system") operationSystem: String,
        @Path("release-id") releaseId: String,
    ): VersioningApiResponse

    companion object
}
