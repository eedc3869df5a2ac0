package com.dorsafen.commons.core.kotlin.coroutines

import java.util.concurrent.CancellationException

/**
 * Runs call and turns any failure except cancellation, Errors included, into the handler's
 * fallback value.
 */
suspend fun <T> safeCall(
    call: suspend () -> T,
    exceptionHandler: suspend (Throwable) -> T
): T {
    return try {
        call()
    } catch (e: Throwable) {
        // Cancellation must propagate so the coroutine is cancelled properly
        if (e is CancellationException) throw e
        exceptionHandler(e)
    }
}
