/*
 * Throwable with no message or cause, used to signal an invalid alert form.
 */
package com.dorsafen.talrezo.trafficsdk.domain.exception

class AlertFormNotValidException(): Throwable()
