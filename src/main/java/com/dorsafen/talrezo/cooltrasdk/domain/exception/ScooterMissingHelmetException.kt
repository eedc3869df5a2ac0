/*
 * A marker Throwable with no message or cause, recognised only by its type.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.exception

class ScooterMissingHelmetException : Throwable()
