/*
 * Collects a Boolean flow and runs the dismiss action for each false value, ignoring true ones.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileUnauthorizedDialogCollector<T>(
    private val onDismissAction: () -> Unit
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (!value) {
            onDismissAction()
        }
    }
}
