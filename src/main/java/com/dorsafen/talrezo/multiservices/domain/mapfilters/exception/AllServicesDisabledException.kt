/*
 * Signals a failure as a bare Throwable with no message or cause.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.exception

class AllServicesDisabledException : Throwable()
