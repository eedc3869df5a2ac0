/*
 * Maps an UpsellState and outcome callbacks to the composable to display; only onClose is
 * required. As a fun interface, it can be implemented with a lambda.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.UpsellState

fun interface UpsellHandler {
    fun handleUpsell(
        state: UpsellState,
        onActivationRequired: (() -> Unit)?,
        onAllowProceed: (() -> Unit)?,
        onServiceReactivated: (() -> Unit)?,
        onError: ((Throwable) -> Unit)?,
        onClose: () -> Unit
    ): @Composable () -> Unit
}
