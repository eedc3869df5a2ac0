/*
 * Throwable with no message or cause, used to signal an invalid camera id.
 */
package com.dorsafen.talrezo.trafficsdk.domain.exception

class CameraIdNotValidException : Throwable()
