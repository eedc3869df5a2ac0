/*
 * Reports a click on the search bar, with the current query, whenever the bar gains focus. Loss of
 * focus is ignored.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.parking

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal class SearchBarFocusListener(
    private val onSearchBarClicked: (String?) -> Unit,
    private val searchBarQueryState: MutableState<String?>
) : (FocusState) -> Unit {
    override fun invoke(focusState: FocusState) {
        if (focusState.hasFocus) {
            // The query passed on may be null, for instance after SearchBarClearAction has run.
            onSearchBarClicked.invoke(searchBarQueryState.value)
        }
    }
}
