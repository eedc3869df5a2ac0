/*
 * Turns a Retrofit HttpException into a NetworkException holding the HTTP status, the raw error
 * body and, when that body parses as ApiError JSON, its errorCode and message.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.api

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class TransportsNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
): NetworkThrowableMapper() {

    /**
     * OkHttp lets an error body be read only once, so it is read here and the same text is both
     * parsed and passed on as errorBody.
     */
    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        val errorBody = throwable.response()?.errorBody()?.string()

        // Malformed JSON makes Gson throw, and runCatching turns that into null; a null or empty
        // body also gives null, so the result still keeps the status and raw text.
        val apiError: ApiError? = runCatching {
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
