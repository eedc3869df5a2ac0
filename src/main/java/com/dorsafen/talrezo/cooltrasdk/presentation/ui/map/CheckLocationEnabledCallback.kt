/*
 * Adapts MapViewModel's location-enabled check into a plain no-argument callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal class CheckLocationEnabledCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.checkLocationEnabled()
    }
}
