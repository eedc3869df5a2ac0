/*
 * Lists the connection states, including the two that are still in progress.
 */
package com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.sse

internal enum class ServerSentEventStatus {
    CONNECTED,
    IS_CONNECTING,
    IS_DISCONNECTING,
    DISCONNECTED
}
