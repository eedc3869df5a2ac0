/*
 * Shows a 64-size Loader; as a BoxScope extension it is only callable from a Box's content lambda.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.ui.trafficcamera.manage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
internal fun BoxScope.LoaderOverlayContent() {
    Loader(
        loaderSize = LoaderSize.SIZE_64
    )
}
