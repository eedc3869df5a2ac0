package com.dorsafen.talrezo.cooltrasdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Loader shown inside a loader layer of the walkthrough screen.
internal val secondLoaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

// Loader shown inside a loader layer of the walkthrough screen.
internal val firstLoaderLayerContent: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}
