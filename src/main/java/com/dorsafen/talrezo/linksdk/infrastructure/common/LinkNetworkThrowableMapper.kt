/*
 * Turns a Retrofit HttpException into a NetworkException. It reads the raw error body and tries to
 * parse it with Gson as ApiError, so the server's error code and message travel with the HTTP
 * status and the raw body.
 */
package com.dorsafen.talrezo.linksdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class LinkNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
): NetworkThrowableMapper() {

    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // An OkHttp response body can be read only once, so this one string is used both for
        // parsing and for the exception.
        val errorBody = throwable.response()?.errorBody()?.string()
        // An unparseable error body is treated as no API error
        val apiError: ApiError? = try {
            gson.fromJson(errorBody, ApiError::class.java)
        } catch (e: Throwable) {
            null
        }

        // When no ApiError is available, the error code and message are null, but the HTTP code,
        // the message and the raw body are still kept.
        return NetworkException(
            throwable.message,
            apiError?.errorCode,
            throwable.code(),
            apiError?.errorMessage,
            errorBody
        )
    }
}
