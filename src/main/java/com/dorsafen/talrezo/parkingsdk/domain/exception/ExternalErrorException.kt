/*
 * Bare Throwable subclass with no message or cause, matched by type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class ExternalErrorException : Throwable()
