/*
 * Error class carrying no message or cause, recognised by its type.
 */
package com.dorsafen.talrezo.parkingsdk.domain.exception

internal class VehicleNotFoundException : Throwable()
