/*
 * Shows a 64-size toolkit loader. Because it is a BoxScope extension, it can only be called inside
 * a Box.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
fun BoxScope.ActiveServiceReviewLoaderLayer() {
    Loader(loaderSize = LoaderSize.SIZE_64)
}
