/*
 * Error type with an optional message, null when omitted, that also sets Throwable's message.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class TemporaryUnavailabilityException(override val message: String? = null): Throwable(message)
