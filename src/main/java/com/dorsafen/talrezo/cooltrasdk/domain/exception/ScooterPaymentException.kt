/*
 * A marker Throwable with no message or cause, told apart only by its type.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.exception

class ScooterPaymentException : Throwable()
