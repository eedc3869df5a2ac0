/*
 * Turns a Retrofit HttpException into a NetworkException. The result keeps the HTTP status code
 * and the raw error body text. When that body parses as JSON into ApiError, it also carries the
 * body's status and message.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.api

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.IOException
import retrofit2.HttpException

class LinkBeyondNetworkThrowableMapper(private val gson: Gson) : NetworkThrowableMapper() {
    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The body is read into a string once so the same text serves both JSON parsing and the
        // raw errorBody field. Reading can throw IOException, hence @Throws.
        val responseBody = throwable.response()?.errorBody()?.string()
        // A missing body or a parse failure leaves errorBody null, so errorCode and errorMessage
        // become null while code and the raw text are still set.
        val errorBody = try {
            gson.fromJson(responseBody, ApiError::class.java)
        } catch (ignored: Throwable) {
            null
        }

        return NetworkException(
            message = throwable.message,
            errorCode = errorBody?.errorCode,
            code = throwable.code(),
            errorMessage = errorBody?.message,
            errorBody = responseBody
        )
    }

    /**
     * The JSON "status" key lands in errorCode as a string. The timestamp and debugMessage fields
     * are parsed but never copied into NetworkException.
     */
    data class ApiError(
        @SerializedName("status")
        val errorCode: String? = null,

        @SerializedName("timestamp")
        val timestamp: String? = null,

        @SerializedName("message")
        val message: String? = null,

        @SerializedName("debugMessage")
        val debugMessage: String? = null
    )
}
