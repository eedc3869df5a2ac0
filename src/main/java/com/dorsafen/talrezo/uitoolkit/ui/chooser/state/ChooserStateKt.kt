/*
 * Builds a ChooserState kept across recompositions after checking the item count, seeding its
 * selection from item.
 */
@file:JvmName("ChooserStateKt")

package com.dorsafen.talrezo.uitoolkit.ui.chooser.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState

import com.dorsafen.talrezo.uitoolkit.ui.chooser.model.ChooserItem

@Composable
fun <I> rememberChooserState(
    items: List<ChooserItem<I>>,
    item: ChooserItem<I>? = null,
): ChooserState<I> {
    val state = rememberUpdatedState(item)
    // An empty list or five or more items throws IllegalArgumentException.
    require(items.size in 1..4) { "ChooserItems below or above the limit, should be between 1 and 4 items" }
    // Has no keys, so the state is built only once.
    return remember {
        ChooserState(
            items = items,
            selected = state
        )
    }
}
