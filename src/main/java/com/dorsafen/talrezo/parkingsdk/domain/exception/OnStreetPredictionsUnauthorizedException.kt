/*
 * Bare Throwable subclass without message or cause, identified by type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class OnStreetPredictionsUnauthorizedException : Throwable()
