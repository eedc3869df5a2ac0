/*
 * Adapts MapViewModel's permission-denied or location-disabled dialog trigger into a no-argument
 * callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal class ShowPermissionDeniedDialogCallback(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showPermissionDeniedOrLocationDisabledDialog()
    }
}
