/*
 * Turns an HTTP error into a NetworkException that keeps the status code and raw body and adds the
 * error code and message decoded from the body as ApiError.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api

import androidx.annotation.Keep
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

@Keep
class AuthenticationNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        val body = throwable.response()?.errorBody()?.string()
        // If the body fails to parse, apiError is null, so errorCode and errorMessage are null
        // while the raw text is still passed on.
        val apiError: ApiError? = runCatching { gson.fromJson(body, ApiError::class.java) }.getOrNull()
        return NetworkException(
            message = throwable.message,
            errorCode = apiError?.errorCode,
            code = throwable.code(),
            errorMessage = apiError?.errorMessage,
            errorBody = body
        )
    }
}
