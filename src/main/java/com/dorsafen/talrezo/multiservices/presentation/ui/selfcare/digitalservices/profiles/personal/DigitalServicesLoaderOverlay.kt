/*
 * Shows the toolkit Loader at SIZE_64; because it extends BoxScope, callers must place it inside a
 * Box content lambda.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.DigitalServicesLoaderOverlay() {
    Loader(LoaderSize.SIZE_64)
}
