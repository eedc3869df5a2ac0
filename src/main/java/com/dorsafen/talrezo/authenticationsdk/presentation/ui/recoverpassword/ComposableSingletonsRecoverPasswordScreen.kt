/*
 * Holds one composable lambda that draws a Loader of size SIZE_64 inside a BoxScope; as a val in
 * an object, the lambda is created once and shared.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal object RecoverPasswordScreenComposables {
    // Content shown inside the recover password screen's loader layer
    val loaderLayerContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }
}
