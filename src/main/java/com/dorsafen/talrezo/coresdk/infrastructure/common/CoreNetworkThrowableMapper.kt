/*
 * Turns a Retrofit HttpException into a NetworkException, reading the HTTP error body and trying
 * to parse it as ApiError with the injected Gson.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class CoreNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // string() consumes the body stream, so it can be read only once; an IOException while
        // reading escapes, as @Throws declares.
        val errorBody = throwable.response()?.errorBody()?.string()
        // A missing body or non-matching JSON gives a null error, so errorCode and message stay
        // null while the status code and raw body are kept.
        return runCatching {
            gson.fromJson(errorBody, ApiError::class.java)
        }.getOrNull().let { error ->
            NetworkException(
                throwable.message,
                error?.errorCode,
                throwable.code(),
                error?.errorMessage,
                errorBody
            )
        }
    }
}
