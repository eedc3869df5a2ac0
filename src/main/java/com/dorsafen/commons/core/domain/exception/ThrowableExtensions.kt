package com.dorsafen.commons.core.domain.exception

import java.io.IOException

/**
 * Checks if the [Throwable] corresponds to an unauthorized error.
 *
 * @receiver the throwable retrieved from network call
 * @return true if the [Throwable] is a [NetworkException] with [NetworkException.code] equal to 401,
 * or an [UnauthorizedException]
 */
fun Throwable.isUnauthorized(): Boolean {
    // && binds tighter than ||, so this reads (NetworkException with code 401) or
    // UnauthorizedException.
    return this is NetworkException && this.code == 401 || this is UnauthorizedException
}

/**
 * Check if this retrofit [IOException] was generated due to request cancellation. This issue
 * will be generated when the caller cancels a coroutine that is going to execute requests.
 *
 * @return true if the request has been canceled, false otherwise
 */
fun IOException.isRetrofitCanceledRequest(): Boolean {
    // Depends on the exact message text; other wording or a null message gives false.
    return this.message == "Canceled"
}

/**
 * Creates a new instance of this throwable's class with the given message, using the first constructor
 * whose parameter count matches. Returns this throwable if no instance can be created.
 */
fun Throwable.newInstance(message: String? = null): Throwable {
    val args = listOfNotNull(message)
    return try {
        // With a message only one-parameter constructors match, without one only no-argument ones.
        val constructor = this::class.constructors.firstOrNull { it.parameters.size == args.size }
        constructor?.call(*args.toTypedArray()) ?: this
    } catch (e: Exception) {
        // A failing call, such as a non-String parameter, falls back to this.
        this
    }
}
