package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Holds the list screen that shows each radio button sample in turn.
 */
internal object PreviewCustomRadioButtonContent {

    // Lays out every radio button sample in a spaced column.
    @Composable
    fun invoke() {
        // LazyColumn composes only the items in view, so off-screen samples are built on scroll.
        // The 40.dp gap goes between items, not before the first or after the last.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(40.dp)
        ) {
            // Each item reuses one content lambda of the sample items beside this file.
            // The order of these calls is the order on screen.
            item(content = unselectedItem)
            item(content = unselectedWithHelperTextItem)
            item(content = unselectedWithIconsItem)
            item(content = disabledWithHelperTextItem)
            item { with(UnselectedWithIconsAndHelperTextItem) { invoke() } }
            item(content = ErrorNotSelectedItem.content)
            item { with(SelectedItem) { invoke() } }
            item { with(LongTextItem) { invoke() } }
            item { with(SelectedWithHelperTextItem) { invoke() } }
            item { with(SelectedWithIconsItem) { invoke() } }
            item(content = SelectedWithIconsAndHelperTextItem.content)
            item { with(ErrorAndSelectedItem) { invoke() } }
            item(content = errorNotSelectedDisabledItem)
        }
    }
}
