package com.dorsafen.talrezo.transportssdk.presentation.ui.walkthrough

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

// Content of a LoaderLayer: a single 64 size loader.
internal val TransportsWalkthroughLoaderLambda1: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

// Content of a LoaderLayer: a single 64 size loader.
internal val TransportsWalkthroughLoaderLambda2: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}
