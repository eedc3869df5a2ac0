/*
 * Turns a Retrofit HttpException into a NetworkException by overriding the HTTP case of
 * NetworkThrowableMapper. It reads the raw error body once and tries to parse it with Gson as an
 * ApiError. It then combines the parsed code and message with the HTTP status, the exception
 * message and the raw body text.
 */
package com.dorsafen.talrezo.preferencessdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.HttpException

class PreferencesNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper(){

    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The body stream can be read only once, so the text is kept here and reused for parsing
        // and for errorBody. It is null when there is no response or no error body.
        val errorBody = throwable.response()?.errorBody()?.string()
        // A body that is not a valid ApiError is ignored
        val error = runCatching { gson.fromJson(errorBody, ApiError::class.java) }.getOrNull()

        // If parsing failed or the body was null, errorCode and errorMessage stay null while code
        // still comes from the exception. For example, a 404 with an HTML body gives code 404, no
        // errorCode and the HTML as errorBody.
        return NetworkException(
            message = throwable.message,
            errorCode = error?.errorCode,
            code = throwable.code(),
            errorMessage = error?.errorMessage,
            errorBody = errorBody
        )
    }
}
