/*
 * Declares the Retrofit endpoints for preferences, all scoped to a system context id in the URL:
 * read, patch or delete one preference, list preferences page by page, and create, read, update or
 * delete a user's whole preference set. Each function is suspend, so callers run it from a
 * coroutine. Every endpoint carries the GENERIC authentication annotation.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.remote.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request.PreferenceUpdateRequestData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.request.UserPreferencesUpdateRequestData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response.PreferenceResponseData
import com.dorsafen.talrezo.preferencessdk.infrastructure.remote.model.response.UserPreferencesResponseData
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface SystemContextsService {

    /**
     * The path needs both ids; the response is a single preference.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @GET(PREFERENCE_PATH)
    suspend fun getPreferenceById(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Path(PREFERENCE_ID) preferenceId: String,
    ): PreferenceResponseData

    /**
     * Only the update body is sent. The preference id travels in the path, so the body does not
     * repeat it.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @PATCH(PREFERENCE_PATH)
    suspend fun patchPreferenceById(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Path(PREFERENCE_ID) preferenceId: String,
        @Body requestData: PreferenceUpdateRequestData,
    ): PreferenceResponseData

    /**
     * Returns Unit, so no response body is read. The converter annotation is applied to delete
     * calls only.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @DELETE(PREFERENCE_PATH)
    suspend fun deletePreferenceById(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Path(PREFERENCE_ID) preferenceId: String,
    )

    /**
     * The page and size values go into the query string, e.g. "?page=0&size=20". The items come
     * back wrapped in ApiPage together with the paging metadata.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @GET(PREFERENCES_PATH)
    suspend fun getPreferences(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ApiPage<List<PreferenceResponseData>>

    /**
     * PUT and the PATCH below share the same users path and body type; only the HTTP method
     * differs.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @PUT(USERS_PATH)
    suspend fun createUserPreferences(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Body requestData: UserPreferencesUpdateRequestData,
    ): UserPreferencesResponseData

    @Authentication(type = AuthenticationType.GENERIC)
    @GET(USERS_PATH)
    suspend fun getUserPreferences(@Path(SYSTEM_CONTEXT_ID) systemContextId: String): UserPreferencesResponseData

    @Authentication(type = AuthenticationType.GENERIC)
    @PATCH(USERS_PATH)
    suspend fun updateUserPreferences(
        @Path(SYSTEM_CONTEXT_ID) systemContextId: String,
        @Body requestData: UserPreferencesUpdateRequestData,
    ): UserPreferencesResponseData

    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @DELETE(USERS_PATH)
    suspend fun deleteUserPreferences(@Path(SYSTEM_CONTEXT_ID) systemContextId: String)

    private companion object {
        private const val SYSTEM_CONTEXT_ID = "systemContextId"
        private const val PREFERENCE_ID = "preferenceId"
        private const val PREFERENCES_PATH = "system-contexts/{$SYSTEM_CONTEXT_ID}/users/preferences"
        private const val PREFERENCE_PATH = "$PREFERENCES_PATH/{$PREFERENCE_ID}"
        private const val USERS_PATH = "system-contexts/{$SYSTEM_CONTEXT_ID}/users"
    }
}
