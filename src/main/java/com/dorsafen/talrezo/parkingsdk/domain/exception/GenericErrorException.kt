/*
 * Error type carrying no message or cause, recognised only by class.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class GenericErrorException : Throwable()
