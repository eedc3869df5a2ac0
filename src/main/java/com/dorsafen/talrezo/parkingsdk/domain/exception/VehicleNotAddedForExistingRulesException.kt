/*
 * Throwable subclass without message or cause, identified only by class.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class VehicleNotAddedForExistingRulesException : Throwable()
