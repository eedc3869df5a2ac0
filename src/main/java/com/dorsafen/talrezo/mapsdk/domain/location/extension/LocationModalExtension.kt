/*
 * Reads a location's name from its feature's string property, or null without a feature.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.extension

import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel

private const val NAME = "name"

fun LocationModel.getName(): String? {
    return feature?.getStringProperty(NAME)
}
