/*
 * Bare error class with no message or cause, matched by type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class LocationNotFoundException : Throwable()
