package com.dorsafen.commons.core.domain.exception

/**
 * Exception thrown when a network call is canceled
 */
class CanceledRequestException(override val message: String?): Throwable(message)
