/*
 * mapThrowable rethrows any upstream failure after passing it through the mapper.
 * retryWhenUnauthorized handles a failure that is unauthorized or meets the extra condition: it
 * runs the refresh action and re-collects the upstream, up to the retry count.
 */
package com.dorsafen.commons.core.infrastructure

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.exception.UnauthorizedException
import com.dorsafen.commons.core.domain.exception.isUnauthorized
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.retry

fun <T> Flow<T>.mapThrowable(mapper: NetworkThrowableMapper): Flow<T> {
    return this.catch { throwable ->
        throw mapper.map(throwable)
    }
}

fun <T> Flow<T>.retryWhenUnauthorized(
    retries: Long = 1L,
    additionalCondition: (Throwable) -> Boolean = { false },
    refreshTokenAction: suspend () -> Unit
): Flow<T> {
    return this.retry(retries) { e ->
        if (e.isUnauthorized() || additionalCondition.invoke(e)) {
            refreshTokenAction()
            true
        } else {
            false
        }
    }.catch {
        if (it.isUnauthorized().not() && additionalCondition.invoke(it).not()) {
            throw it
        }
        if (it !is NetworkException) throw it
        throw UnauthorizedException(it.errorBody, it.errorCode)
    }
}
