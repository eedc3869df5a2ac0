/*
 * Internal error type holding an optional message and an optional underlying cause.
 */
package com.dorsafen.talrezo.notificationssdk.domain.exception

internal class InvalidUserException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause)
