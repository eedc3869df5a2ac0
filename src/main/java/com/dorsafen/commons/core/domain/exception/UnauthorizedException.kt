package com.dorsafen.commons.core.domain.exception

/**
 * Error thrown when an authorisation problem occurs
 *
 * @param message the message explaining the problem
 * @param errorCode the code that defines the specific authorisation error.
 */
class UnauthorizedException(override val message: String?, override val errorCode: String?): NetworkException(
    message = message,
    errorCode = errorCode,
    code = 401,
    errorMessage = null,
    errorBody = null
)
