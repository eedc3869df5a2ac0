/*
 * Draws the toolkit Loader at LoaderSize.SIZE_64; as a BoxScope extension, it can only be called
 * inside a Box's content.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.movementdetail

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun BoxScope.MovementDetailLoader() {
    Loader(LoaderSize.SIZE_64)
}
