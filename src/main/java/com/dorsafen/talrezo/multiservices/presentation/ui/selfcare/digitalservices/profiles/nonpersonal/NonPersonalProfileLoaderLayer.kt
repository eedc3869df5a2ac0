/*
 * Supplies two loader layers, and both draw the same 64-size spinner from the toolkit.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun BoxScope.NonPersonalProfileLoaderLayer() {
    Loader(LoaderSize.SIZE_64)
}

@Composable
fun BoxScope.NonPersonalProfileLoaderLayerAlternate() {
    Loader(LoaderSize.SIZE_64)
}
