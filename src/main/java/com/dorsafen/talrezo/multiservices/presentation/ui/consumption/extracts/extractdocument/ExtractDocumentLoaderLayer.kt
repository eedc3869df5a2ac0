/*
 * Draws the toolkit loader at its 64 size. As a BoxScope extension, it can only be called inside a
 * Box content block.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.extracts.extractdocument

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.ExtractDocumentLoaderLayer() {
    Loader(LoaderSize.SIZE_64)
}
