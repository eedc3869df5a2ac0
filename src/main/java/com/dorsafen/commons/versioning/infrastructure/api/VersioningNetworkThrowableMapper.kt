/*
 * Turns Retrofit HTTP failures into NetworkException values that carry the status code and any
 * errorCode and message parsed from the JSON error body; status 418 is thrown as
 * ServiceMaintenanceException instead of being returned.
 */
package com.dorsafen.commons.versioning.infrastructure.api

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.ServiceMaintenanceException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

internal class VersioningNetworkThrowableMapper(
    private val gson: Gson,
) : NetworkThrowableMapper() {
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // HTTP 418 signals that the service is under maintenance
        if (throwable.code() == 418) throw ServiceMaintenanceException(message = throwable.message)
        val response: Response<*>? = throwable.response()
        // A response body can be read only once, so it is kept as a string for both parsing and
        // the exception.
        val errorBody = response?.errorBody()?.string()

        val error: ApiError? =
            try {
                // A null body yields null, and malformed JSON is caught, so the exception still
                // carries the code and raw body. For example, a 500 with {"errorCode":"E1"} gives
                // code 500 and errorCode E1.
                gson.fromJson(errorBody, ApiError::class.java)
            } catch (throwable: Throwable) {
                null
            }

        return NetworkException(
            message = throwable.message,
            errorCode = error?.errorCode,
            code = throwable.code(),
            errorMessage = error?.errorMessage,
            errorBody = errorBody
        )
    }
}
