/*
 * Runs a suspending request and sends any Throwable it throws through a mapper. The first two
 * overloads rethrow the mapped error, while the third passes it to a handler whose return value
 * replaces the result.
 */
package com.dorsafen.commons.core.infrastructure.api

class NetworkRequestHandler(
    private val networkThrowableMapper: NetworkThrowableMapper
) {
    /**
     * Uses the NetworkThrowableMapper, which may itself throw UnauthorizedException for a 401
     * instead of returning a value.
     */
    suspend fun <T> apiRequest(request: suspend () -> T): T {
        return apiRequest(
            request = request,
            exceptionMapper = ::defaultExceptionMapper
        )
    }

    suspend fun <T> apiRequest(
        request: suspend () -> T,
        exceptionMapper: (Throwable) -> Throwable
    ): T {
        try {
            return request()
        } catch (e: Throwable) {
            throw exceptionMapper(e)
        }
    }

    suspend fun <T> apiRequest(
        request: suspend () -> T,
        exceptionMapper: ((Throwable) -> Throwable)? = null,
        exceptionHandler: suspend (Throwable) -> T
    ): T {
        try {
            return request()
        } catch (e: Throwable) {
            // With no mapper, the handler receives the original throwable.
            val updatedException = exceptionMapper?.invoke(e) ?: e
            return exceptionHandler(updatedException)
        }
    }

    internal fun defaultExceptionMapper(throwable: Throwable): Throwable {
        return networkThrowableMapper.map(throwable)
    }
}
