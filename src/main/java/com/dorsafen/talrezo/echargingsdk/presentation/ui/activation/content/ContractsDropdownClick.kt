/*
 * Wraps the dropdown callback as a no-argument function object that forwards each click unchanged.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

internal class ContractsDropdownClick(
    private val onContractsDropdownClick: () -> Unit
): () -> Unit {
    override fun invoke() {
        onContractsDropdownClick()
    }
}
