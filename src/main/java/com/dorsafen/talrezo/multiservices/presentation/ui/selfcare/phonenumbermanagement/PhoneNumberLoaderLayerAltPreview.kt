/*
 * Shows a SIZE_64 Loader; being a BoxScope extension, it can only be called from within a Box's
 * content.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.phonenumbermanagement

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Composable
private fun BoxScope.PhoneNumberLoaderLayerAltPreview() {
    Loader(LoaderSize.SIZE_64)
}
