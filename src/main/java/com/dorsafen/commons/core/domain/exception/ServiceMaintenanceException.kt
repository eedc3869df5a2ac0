package com.dorsafen.commons.core.domain.exception

/**
 * Error thrown when the service is under maintenance (http status code 503)
 *
 * @param message the message explaining the problem
 */
class ServiceMaintenanceException(override val message: String?): NetworkException(
    message = message,
    errorCode = null,
    503,
    null,
    null
)
