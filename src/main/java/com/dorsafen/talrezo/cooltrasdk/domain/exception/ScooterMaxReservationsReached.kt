/*
 * A marker Throwable with no message or cause; callers match it by class.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.exception

class ScooterMaxReservationsReached : Throwable()
