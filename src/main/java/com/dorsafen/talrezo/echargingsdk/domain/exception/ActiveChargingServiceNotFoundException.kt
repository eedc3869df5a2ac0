/*
 * A Throwable subclass with no message or cause; only its type matters.
 */
package com.dorsafen.talrezo.echargingsdk.domain.exception

class ActiveChargingServiceNotFoundException : Throwable()
