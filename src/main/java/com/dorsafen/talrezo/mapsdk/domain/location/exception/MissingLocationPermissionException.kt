/*
 * Internal Throwable subclass, so handlers for Exception will not catch it.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.exception

internal class MissingLocationPermissionException : Throwable()
