/*
 * Bare error class with no message or cause, identified by type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class SessionNotFoundException : Throwable()
