/*
 * Throwable subclass with no message or cause, identified by its type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class GenericSnackBarErrorException : Throwable()
