package com.dorsafen.commons.core.domain.exception

/**
 * Exception thrown when a network call is retrieved when the conditions are not right
 *
 * @param message the exception message that explains the error
 */
class InvalidConnectionException(override val message: String?): Throwable(message)
