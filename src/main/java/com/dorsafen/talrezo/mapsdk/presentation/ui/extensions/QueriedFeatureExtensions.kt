/*
 * Returns the first queried feature from source id, or null when the list is null or nothing
 * matches.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import com.mapbox.maps.QueriedFeature

fun List<QueriedFeature>?.getFeatureBySourceId(id: String) = this?.find { it.source == id }
