/*
 * Throwable subclass with no message or cause; only its type carries meaning.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class ChargingStationUnavailableException : Throwable()
