package com.dorsafen.talrezo.trafficsdk.presentation.ui.alert.edit

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Content shown inside the loader layer while the screen is busy.
internal val loaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}
