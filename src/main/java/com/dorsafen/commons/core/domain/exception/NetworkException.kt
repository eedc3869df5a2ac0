package com.dorsafen.commons.core.domain.exception

/**
 * Network exception specialized in network errors.
 *
 * @property code the http status code
 * @property errorCode the specific error code for a certain http status code. When its value is null means that
 * there is not enough information from backend to provide it
 * @property errorMessage the message sent by the backend to client when a network error occurs. When its value
 * is null means that there is not enough information from backend to provide it
 * @property errorBody the body sent by the server. It can contain any information that contains more information
 * about the error encountered.
 */
open class NetworkException(
    override val message: String?,
    open val errorCode: String?,
    val code: Int,
    val errorMessage: String?,
    val errorBody: String?
) : Throwable(message)
