/*
 * Shows a Lottie loading animation that loops forever, sized from a LoaderSize. Loader picks a raw
 * animation by size group and theme and loads it with rememberLottieComposition. It drives the
 * animation's progress with animateLottieCompositionAsState and sets its size through
 * getLoaderModifier. The preview draws loaders at several sizes in light and dark UI modes.
 */
package com.dorsafen.talrezo.uitoolkit.ui.loader

import android.content.res.Configuration
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Maps each size to the same number of dp. Because the when covers every case, adding a LoaderSize
 * value will not compile until a size is given here.
 */
private fun getLoaderModifier(loaderSize: LoaderSize): Modifier = Modifier.size(
    when (loaderSize) {
        LoaderSize.SIZE_16 -> 16.dp
        LoaderSize.SIZE_20 -> 20.dp
        LoaderSize.SIZE_24 -> 24.dp
        LoaderSize.SIZE_32 -> 32.dp
        LoaderSize.SIZE_40 -> 40.dp
        LoaderSize.SIZE_56 -> 56.dp
        LoaderSize.SIZE_64 -> 64.dp
    }
)

/**
 * Seven sizes share three animations: 16–24 use the 24 file, 32–40 use the 40 file, and 56–64 use
 * the 64 file. For example, SIZE_20 in dark theme resolves to loader_light_24.
 */
private fun getAnimationResource(
    loaderSize: LoaderSize,
    isDarkTheme: Boolean
): Int = when (loaderSize) {
    LoaderSize.SIZE_16,
    LoaderSize.SIZE_20,
    LoaderSize.SIZE_24 -> if (isDarkTheme) {
        R.raw.loader_light_24
    } else {
        R.raw.loader_dark_24
    }

    LoaderSize.SIZE_32,
    LoaderSize.SIZE_40 -> if (isDarkTheme) {
        R.raw.loader_light_40
    } else {
        R.raw.loader_dark_40
    }

    LoaderSize.SIZE_56,
    LoaderSize.SIZE_64 -> if (isDarkTheme) {
        R.raw.loader_light_64
    } else {
        R.raw.loader_dark_64
    }
}

@Composable
fun Loader(loaderSize: LoaderSize, isDarkTheme: Boolean = TalreZoTheme.isSystemInDarkTheme()) {
    val animationResource = getAnimationResource(loaderSize, isDarkTheme)

    // The composition stays null until the resource has loaded, and LottieAnimation draws nothing
    // until then.
    val composition by rememberLottieComposition(
        spec = LottieCompositionSpec.RawRes(animationResource)
    )

    // IterateForever makes progress loop without end. Progress is read inside a lambda, so
    // changing frames are picked up when drawing.
    val progressState = animateLottieCompositionAsState(
        composition = composition,
        iterations = LottieConstants.IterateForever
    )

    val modifier = getLoaderModifier(loaderSize)
    LottieAnimation(
        composition = composition,
        progress = { progressState.progress },
        modifier = modifier
    )
}

@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_NO,
    name = "LoaderPreview-Light",
)
@Preview(
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    name = "LoaderPreview-Dark"
)
@Composable
fun LoaderPreview() {
    TalreZoTheme {
        Loader(loaderSize = LoaderSize.SIZE_64)
        Loader(loaderSize = LoaderSize.SIZE_56)
        Loader(loaderSize = LoaderSize.SIZE_40)
        Loader(loaderSize = LoaderSize.SIZE_32)
        Loader(loaderSize = LoaderSize.SIZE_24)
        Loader(loaderSize = LoaderSize.SIZE_20)
    }
}
