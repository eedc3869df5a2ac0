/*
 * Builds a NetworkException from a Retrofit HttpException, taking errorCode and message from an
 * ApiError body when it parses.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

class ConvergenceNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
): NetworkThrowableMapper() {
    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The body is read once and reused for parsing and as the raw errorBody; an IOException
        // from reading is not caught.
        val responseBodyString = throwable.response()?.errorBody()?.string()
        // Malformed or missing JSON yields null, leaving errorCode and errorMessage null while
        // code keeps the status.
        val errorBody = runCatching {
            gson.fromJson(responseBodyString, ApiError::class.java)
        }.getOrNull()

        return NetworkException(
            message = throwable.message,
            errorCode = errorBody?.errorCode,
            code = throwable.code(),
            errorMessage = errorBody?.errorMessage,
            errorBody = responseBodyString
        )
    }
}
