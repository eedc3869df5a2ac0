/*
 * Subclasses Throwable rather than Exception, so catching Exception misses it.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.exception

class LocationNotFoundException : Throwable()
