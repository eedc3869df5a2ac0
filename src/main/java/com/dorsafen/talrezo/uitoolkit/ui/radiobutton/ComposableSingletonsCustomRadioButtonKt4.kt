package com.dorsafen.talrezo.uitoolkit.ui.radiobutton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * Holds the list screen that shows each radio button sample in turn.
 */
internal object ComposableSingletonsCustomRadioButtonKt4 {

    // Lays out every radio button sample in a spaced column.
    @Composable
    fun invoke() {
        // LazyColumn composes only the items in view, so off-screen samples are built on scroll.
        // The 40.dp gap goes between items, not before the first or after the last.
        LazyColumn(
            verticalArrangement = Arrangement.spacedBy(40.dp)
        ) {
            // Each item reuses one content lambda from ComposableSingletonsCustomRadioButtonKt.
            // The order of these calls is the order on screen.
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-650205315`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-1672266828`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$758483637`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-1105733194`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$1325017271`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-539199560`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$1891550905`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$27334074`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-1836882757`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$593867708`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-1765945610`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$664804855`)
            item(content = ComposableSingletonsCustomRadioButtonKt.`lambda$-1199411976`)
        }
    }
}
