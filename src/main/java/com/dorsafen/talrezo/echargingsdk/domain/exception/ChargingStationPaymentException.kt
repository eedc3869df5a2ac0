/*
 * A bare Throwable subclass with no message or cause, identified by type.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class ChargingStationPaymentException : Throwable()
