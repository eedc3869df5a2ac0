/*
 * Holds the top bar setup and the scooter and location callbacks for this map context.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.cooltra

import com.dorsafen.talrezo.mapsdk.domain.feature.property.model.Offers
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextConfiguration
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.MapContextTopBarConfiguration
import com.mapbox.geojson.Point

/**
 * As a data class, equality compares all three fields, and the function fields compare by
 * reference.
 */
data class CooltraMapContextConfiguration(
    val topBarConfiguration: MapContextTopBarConfiguration,
    val onScooterClick: (List<Offers>, Point) -> Unit,
    val onCenterMyLocationButtonClick: () -> Unit
) : MapContextConfiguration
