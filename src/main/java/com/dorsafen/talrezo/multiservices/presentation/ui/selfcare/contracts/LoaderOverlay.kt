/*
 * Draws the same SIZE_64 Loader as LoaderBoxContent and, like it, can be called only from inside a
 * Box's content.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun BoxScope.LoaderOverlay() {
    Loader(LoaderSize.SIZE_64)
}
