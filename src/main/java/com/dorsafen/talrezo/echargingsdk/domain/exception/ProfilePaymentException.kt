/*
 * Throwable subclass carrying no message or cause; callers tell it by type.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class ProfilePaymentException : Throwable()
