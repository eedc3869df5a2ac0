/*
 * Forwards the soft-terminate flag and dialog type unchanged to MapViewModel's terminateScooter as
 * a two-argument callback.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

internal class TerminateScooterCallback(private val viewModel: MapViewModel): (Boolean, MapDialogType) -> Unit{
    override fun invoke(softTerminate: Boolean, dialog: MapDialogType) {
        viewModel.terminateScooter(softTerminate, dialog)
    }
}
