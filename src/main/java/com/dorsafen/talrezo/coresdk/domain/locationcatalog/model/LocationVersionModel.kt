/*
 * Wraps an optional catalog version number that defaults to null, so an instance can be built with
 * no arguments.
 */
package com.dorsafen.talrezo.coresdk.domain.locationcatalog.model

import java.io.Serializable

data class LocationVersionModel(
    val version: Long? = null
): Serializable
