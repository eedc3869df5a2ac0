/*
 * The empty constructor parentheses add nothing, so there is no message or cause.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class SessionNotExtendedException() : Throwable()
