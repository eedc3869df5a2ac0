/*
 * Holds the chooser's fixed item list and a Compose-observable selection that selectItem and
 * clearSelection overwrite.
 */
package com.dorsafen.talrezo.uitoolkit.ui.chooser.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf

import com.dorsafen.talrezo.uitoolkit.ui.chooser.model.ChooserItem

class ChooserState<I> (
    val items: List<ChooserItem<I>>,
    selected: State<ChooserItem<I>?>
) {

    /**
     * Copied once from selected.value at construction, so later changes to selected are not read
     * here.
     */
    private val selectedState: MutableState<ChooserItem<I>?> = mutableStateOf(selected.value)

    val selectedItem: ChooserItem<I>?
        get() = selectedState.value

    fun selectItem(item: ChooserItem<I>) {
        selectedState.value = item
    }

    fun clearSelection() {
        selectedState.value = null
    }
}
