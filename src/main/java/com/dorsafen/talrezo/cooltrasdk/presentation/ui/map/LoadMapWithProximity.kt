/*
 * Passes the proximity flag and radius unchanged to MapViewModel.loadMap and suspends until it
 * returns.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal suspend fun loadMapWithProximity(viewModel: MapViewModel, shouldValidateProximity: Boolean, proximityRadius: Long) {
    viewModel.loadMap(shouldValidateProximity, proximityRadius)
}
