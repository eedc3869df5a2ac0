package com.dorsafen.talrezo.multiservices.presentation.ui.splash

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

internal val loaderLayer: @Composable BoxScope.() -> Unit = {
    Loader(LoaderSize.SIZE_64)
}

internal val deviceRootedLayout: @Composable () -> Unit = {
    ShowDeviceRootedLayout(Modifier) {}
}

internal val surfaceWithDeviceRootedLayout: @Composable () -> Unit = {
    Surface(
        content = deviceRootedLayout
    )
}

/**
 * Navigation bar padding keeps this content out from under the system navigation bar; both
 * callbacks are no-ops.
 */
private val updateLayoutContent: @Composable () -> Unit = {
    UpdateLayout(
        androidx.compose.ui.Modifier.navigationBarsPadding(),
        true,
        {},
        {}
    )
}

internal val surfaceWithUpdateLayout: @Composable () -> Unit = {
    Surface(
        content = updateLayoutContent
    )
}

/**
 * Loading is fixed on and the callback does nothing, so this shows only the loading state.
 */
internal val splashScreenContent: @Composable () -> Unit = {
    SplashScreenContent(isLoading = true) {}
}
