/*
 * Turns a failed HTTP call into a NetworkException that keeps the status code and raw body, and
 * adds the server's errorCode and message when the body parses as an ApiError.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.HttpException

class PushNotificationNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    override fun parseHttpException(throwable: HttpException): NetworkException {
        val errorBody = throwable.response()?.errorBody()?.string()

        // A missing or malformed body leaves apiError null, so errorCode and errorMessage stay
        // null while code and errorBody still carry the HTTP status and raw text.
        val apiError = runCatching {
            gson.fromJson(errorBody, ApiError::class.java)
        }.getOrNull()

        return NetworkException(
            message = throwable.message,
            errorCode = apiError?.errorCode,
            code = throwable.code(),
            errorMessage = apiError?.errorMessage,
            errorBody = errorBody
        )
    }
}
