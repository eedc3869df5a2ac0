/*
 * A () -> Unit function object that calls MapViewModel.showTerminateDialog when invoked.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal class ShowTerminateDialog(private val viewModel: MapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showTerminateDialog()
    }
}
