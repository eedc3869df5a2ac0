/*
 * Raised by UpdateEmailUseCase in place of a 409 network failure carrying the email-in-use error
 * code.
 */
package com.dorsafen.talrezo.multiservices.domain.accessmanagement.exception

class EmailAlreadyInUseException : Throwable()
