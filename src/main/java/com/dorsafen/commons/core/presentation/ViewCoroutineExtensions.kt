/*
 * Suspends a coroutine until a view tree event: awaitGlobalLayout waits for a layout pass where
 * the condition holds, and awaitPreDraw waits for the next pre-draw. Each registers a listener
 * that removes itself before resuming. Cancellation removes the listener as well, so it does not
 * outlive the coroutine.
 */
package com.dorsafen.commons.core.presentation

import android.view.View
import android.view.ViewTreeObserver

import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun View.awaitGlobalLayout(
    awaitCondition: (view: View) -> Boolean = { true }
) = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            // On a layout where the condition is false, the listener stays registered and the
            // coroutine stays suspended.
            if (awaitCondition(this@awaitGlobalLayout)) {
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                continuation.resume(Unit, null)
            }
        }
    }
    continuation.invokeOnCancellation { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    viewTreeObserver.addOnGlobalLayoutListener(listener)
}

suspend fun View.awaitPreDraw() = suspendCancellableCoroutine<Unit> { continuation ->
    val listener = object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            viewTreeObserver.removeOnPreDrawListener(this)
            continuation.resume(Unit, null)
            // Returning true lets the pending draw go ahead.
            return true
        }
    }
    continuation.invokeOnCancellation { viewTreeObserver.removeOnPreDrawListener(listener) }
    viewTreeObserver.addOnPreDrawListener(listener)
}
