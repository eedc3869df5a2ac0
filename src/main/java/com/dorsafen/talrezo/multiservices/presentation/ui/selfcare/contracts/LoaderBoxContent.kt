/*
 * Shows the toolkit Loader at SIZE_64; the BoxScope receiver means it can be called only inside a
 * Box's content.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun BoxScope.LoaderBoxContent() {
    Loader(LoaderSize.SIZE_64)
}
