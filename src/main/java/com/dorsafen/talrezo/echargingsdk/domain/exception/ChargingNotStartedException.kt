/*
 * Throwable subclass carrying no message or cause; callers distinguish it by type.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class ChargingNotStartedException : Throwable()
