/*
 * Maps an HTTP error into a NetworkException by parsing the error body as JSON with errorCode and
 * message fields. The HTTP message, status and raw body are kept even when parsing fails.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.HttpException

internal class MapNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    override fun parseHttpException(throwable: HttpException): NetworkException {
        val errorBody = throwable.response()?.errorBody()?.string()
        // Any exception from parsing, including malformed JSON, is swallowed and leaves the parsed
        // error null.
        val apiErrorResponse = try {
            gson.fromJson(errorBody, ApiError::class.java)
        } catch (_: Throwable) {
            null
        }

        return NetworkException(
            message = throwable.message,
            errorCode = apiErrorResponse?.errorCode,
            code = throwable.code(),
            errorMessage = apiErrorResponse?.errorMessage,
            errorBody = errorBody
        )
    }

    private data class ApiError(
        @SerializedName("errorCode")
        val errorCode: String,
        @SerializedName("message")
        val errorMessage: String
    )
}
