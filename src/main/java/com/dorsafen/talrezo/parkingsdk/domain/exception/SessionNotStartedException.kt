/*
 * Throwable subclass carrying no message or cause, matched by class.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class SessionNotStartedException : Throwable()
