/*
 * Draws the toolkit Loader at LoaderSize.SIZE_64, and as a BoxScope extension it can only be
 * called inside a Box.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.DigitalServicesLoaderLayer() {
    Loader(LoaderSize.SIZE_64)
}
