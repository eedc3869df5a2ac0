package com.dorsafen.commons.core.domain.extension

import com.dorsafen.commons.core.domain.exception.CanceledRequestException
import com.dorsafen.commons.core.domain.exception.isUnauthorized
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/**
 * Catch a flow exception only if it is not a "401 unauthorized" error.
 * Unauthorized errors are rethrown.
 */
fun <T> Flow<T>.catchIfNotUnauthorizedException(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> {
    // catch only sees exceptions from upstream operators, not those thrown in the collector.
    return catch { e ->
        if (e.isUnauthorized()) {
            // Rethrowing sends the error downstream to a later catch or the collector.
            throw e
        }

        action.invoke(this, e)
    }
}

/**
 * Catch a flow exception only if it is a "401 unauthorized" error.
 */
fun <T> Flow<T>.catchUnauthorizedException(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> {
    return catch { e ->
        if (!e.isUnauthorized()) {
            // Non-401 errors go downstream untouched.
            throw e
        }

        action.invoke(this, e)
    }
}

/**
 * Catch flow exceptions, ignoring [CanceledRequestException]s raised when requests are canceled
 * and passing any other exception to [action].
 */
fun <T> Flow<T>.catchAndIgnoreCanceledRequestException(action: suspend FlowCollector<T>.(Throwable) -> Unit): Flow<T> {
    return catch { e ->
        if (e !is CanceledRequestException) {
            action(e)
        }
    }
}
