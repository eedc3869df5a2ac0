/*
 * Turns an HTTP error into a NetworkException by reading the response error body once and trying
 * to parse it as a JSON error object. The parsed numeric status and title fill the exception's
 * error code and message. The HTTP message, status code and raw body are passed through whether or
 * not parsing succeeds.
 */
package com.dorsafen.talrezo.mapsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import javax.inject.Inject
import retrofit2.HttpException

internal class HereServiceNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The body is read once; the same string feeds parsing and errorBody.
        val errorBody = throwable.response()?.errorBody()?.string()
        // A malformed body throws inside Gson and is caught here, and a null body yields null, so
        // the HTTP error is still mapped.
        val apiErrorResponse = try {
            gson.fromJson(errorBody, ApiError::class.java)
        } catch (_: Throwable) {
            null
        }

        return NetworkException(
            message = throwable.message,
            errorCode = apiErrorResponse?.errorCode.toString(),
            code = throwable.code(),
            errorMessage = apiErrorResponse?.errorMessage,
            errorBody = errorBody
        )
    }

    /**
     * Gson fills the private fields from the body's JSON keys through their SerializedName
     * annotations; only errorCode and errorMessage are read by parseHttpException.
     */
    private data class ApiError(
        @SerializedName("status")
        val errorCode: Int,
        @SerializedName("title")
        val errorMessage: String,
        @SerializedName("code")
        val code: String?,
        @SerializedName("cause")
        val cause: String?,
        @SerializedName("action")
        val action: String?,
        @SerializedName("correlationId")
        val correlationId: String?,
        @SerializedName("requestId")
        val requestId: String?
    )
}
