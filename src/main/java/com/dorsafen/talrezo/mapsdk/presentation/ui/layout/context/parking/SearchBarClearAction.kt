/*
 * Clears the search bar query by setting its state to null rather than to an empty string.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState

internal class SearchBarClearAction(
    private val searchBarQueryState: MutableState<String?>
) : () -> Unit {
    override fun invoke() {
        searchBarQueryState.value = null
    }
}
