/*
 * Converts low-level failures into domain exceptions. HTTP errors are parsed by the subclass, and
 * a 401 is thrown as UnauthorizedException rather than returned. Unknown hosts become
 * InvalidConnectionException, and IOExceptions are unwrapped by their cause. Anything else is
 * returned unchanged.
 */
package com.dorsafen.commons.core.infrastructure.api

import com.dorsafen.commons.core.domain.exception.CanceledRequestException
import com.dorsafen.commons.core.domain.exception.InvalidConnectionException
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.UnauthorizedException
import com.dorsafen.commons.core.domain.exception.isRetrofitCanceledRequest
import retrofit2.HttpException
import java.io.IOException
import java.net.UnknownHostException

abstract class NetworkThrowableMapper {
    @Throws(IOException::class)
    abstract fun parseHttpException(throwable: HttpException): NetworkException

    fun map(throwable: Throwable): Throwable {
        if (throwable is HttpException) {
            val networkException = parseHttpException(throwable)
            // Because this throws, callers that rethrow map's result see the UnauthorizedException
            // directly.
            if (networkException.code == 401) {
                throw UnauthorizedException(networkException.message, networkException.errorCode)
            }
            return networkException
        }
        // This is checked before IOException because UnknownHostException is a subclass of it and
        // would otherwise fall into the cause-based branch.
        if (throwable is UnknownHostException) {
            return InvalidConnectionException(throwable.message)
        }
        if (throwable is IOException) {
            // An HTTP cause parsed here is returned even when it is a 401, unlike in the direct
            // HttpException branch.
            return when (val exceptionCause = throwable.cause) {
                is HttpException -> parseHttpException(exceptionCause)
                is NetworkException -> exceptionCause
                else -> when {
                    throwable.isRetrofitCanceledRequest() ->
                        CanceledRequestException(throwable.message)

                    else -> throwable
                }
            }
        }
        return throwable
    }
}
