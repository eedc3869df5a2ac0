/*
 * Maps an HTTP error to a NetworkException, decoding the error body with the OAuthApiError shape
 * rather than ApiError.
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
class OAuthNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {
    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The body string is read once and reused both for decoding and as errorBody; reading it
        // can throw the declared IOException.
        val errorBody = throwable.response()?.errorBody()?.string()
        // Decoding failures are swallowed, leaving errorCode and errorMessage null.
        val apiError = runCatching { gson.fromJson(errorBody, OAuthApiError::class.java) }.getOrNull()
        return NetworkException(
            message = throwable.message,
            errorCode = apiError?.errorCode,
            code = throwable.code(),
            errorMessage = apiError?.errorMessage,
            errorBody = errorBody
        )
    }
}
