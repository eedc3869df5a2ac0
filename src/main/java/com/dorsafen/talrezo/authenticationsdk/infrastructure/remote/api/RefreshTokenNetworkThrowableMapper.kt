/*
 * Turns any HTTP error, whatever its status, into an UnauthorizedException that carries the raw
 * body as its message and the status code as text.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.UnauthorizedException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import retrofit2.HttpException
import java.io.IOException
import javax.inject.Inject

class RefreshTokenNetworkThrowableMapper @Inject constructor() : NetworkThrowableMapper() {
    @Throws(IOException::class)
    override fun parseHttpException(throwable: HttpException): NetworkException {
        // The status is passed as a string, so a 401 reply gives errorCode "401"; with no
        // response, both values are null.
        val code = throwable.response()?.code()?.toString()
        val body = throwable.response()?.errorBody()?.string()
        return UnauthorizedException(message = body, errorCode = code)
    }
}
