/*
 * Internal marker error with no message or cause; only its type signals.
 */
package com.dorsafen.talrezo.notificationssdk.domain.exception

internal class SSEMessagesConnectionNotEstablishedException : Throwable()
