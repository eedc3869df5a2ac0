/*
 * Copies each Int that a collected flow emits into a Compose MutableIntState, so readers of that
 * state see the latest selected tab.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.compose.runtime.MutableIntState

import kotlinx.coroutines.flow.FlowCollector

internal class DiscountQRTabCollector(
    private val selectedTabState: MutableIntState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        selectedTabState.value = value
    }
}
