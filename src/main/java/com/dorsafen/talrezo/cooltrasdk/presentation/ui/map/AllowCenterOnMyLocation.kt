/*
 * Wraps MapViewModel.allowCenterOnMyLocation as a no-argument function object for callbacks.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal class AllowCenterOnMyLocation(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.allowCenterOnMyLocation()
    }
}
