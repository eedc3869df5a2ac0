package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse

/**
 * Signals that the server-sent events (SSE) connection is disconnected.
 *
 * @param message A detailed message describing the error.
 * @param cause An optional [Throwable] that caused this exception.
 */
internal class ServerSentEventDisconnectedThrowable(
    override val message: String? = null,
    override val cause: Throwable? = null
) : Throwable(message, cause)
