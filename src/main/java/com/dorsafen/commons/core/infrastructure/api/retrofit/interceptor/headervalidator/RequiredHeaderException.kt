/*
 * Thrown by the interceptor when a required header has no usable value.
 */
package com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.headervalidator

class RequiredHeaderException(override val message: String): Throwable(message)
