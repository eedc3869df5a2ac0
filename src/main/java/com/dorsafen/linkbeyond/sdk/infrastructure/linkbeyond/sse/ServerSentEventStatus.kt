/*
 * States of the event-stream connection, reported through the service's status flow.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.sse

import androidx.annotation.Keep

@Keep
internal enum class ServerSentEventStatus {
    CONNECTED,
    IS_CONNECTING,
    IS_DISCONNECTING,
    DISCONNECTED
}
