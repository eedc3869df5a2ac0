/*
 * Throwable subclass with no message or cause, distinguished by class.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class PassPurchaseFailedException : Throwable()
