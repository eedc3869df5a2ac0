/*
 * Runs an optional loading callback when a flow starts, and availableProfilesOnStart wraps it as
 * an onStart-style lambda for any element type.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.map

import kotlinx.coroutines.flow.FlowCollector

class AvailableProfilesLoadingAction(private val onLoading: (() -> Unit)?) {
    suspend operator fun invoke() {
        onLoading?.invoke()
    }
}

internal fun <T> availableProfilesOnStart(onLoading: (() -> Unit)?): suspend FlowCollector<T>.() -> Unit =
    { AvailableProfilesLoadingAction(onLoading)() }
