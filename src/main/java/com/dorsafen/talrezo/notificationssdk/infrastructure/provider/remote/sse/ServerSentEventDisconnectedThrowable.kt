/*
 * A Throwable that reports a server-sent event disconnect and passes its optional message and
 * cause to the base class.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse

internal class ServerSentEventDisconnectedThrowable(
    override val message: String? = null,
    override val cause: Throwable? = null,
) : Throwable(message = message, cause = cause)
