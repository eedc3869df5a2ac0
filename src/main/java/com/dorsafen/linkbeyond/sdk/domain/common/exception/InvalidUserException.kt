package com.dorsafen.linkbeyond.sdk.domain.common.exception

/**
 * Thrown when a user id is needed and none is set.
 */
internal class InvalidUserException(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause)
