/*
 * Shows the toolkit loader at SIZE_64; the BoxScope receiver restricts calls to a Box's content
 * lambda.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.history

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.HistoryLoaderLayer() {
    Loader(LoaderSize.SIZE_64)
}
