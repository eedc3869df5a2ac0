/*
 * Converts a Retrofit HttpException into a NetworkException that keeps the HTTP status and raw
 * body and adds ApiError fields when the body parses.
 */
package com.dorsafen.talrezo.trafficsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.HttpException

class TrafficNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    override fun parseHttpException(throwable: HttpException): NetworkException {
        // string() consumes the body, so it is read once here and reused below.
        val errorBody = throwable.response()?.errorBody()?.string()

        // Malformed JSON becomes null, and Gson also returns null for a null or empty body.
        val apiError = runCatching {
            gson.fromJson(errorBody, ApiError::class.java)
        }.getOrNull()

        return NetworkException(
            message = throwable.message.orEmpty(),
            errorCode = apiError?.errorCode,
            code = throwable.code(),
            errorMessage = apiError?.errorMessage,
            errorBody = errorBody
        )
    }

}
