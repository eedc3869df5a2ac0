/*
 * Plays the splash Lottie animation from a raw resource and calls onSplashEnded when its progress
 * reaches the end. The composable re-reads the animated progress each frame, so the end check
 * below runs on every recomposition. The preview only opens an empty theme block.
 */
package com.dorsafen.talrezo.uitoolkit.ui.animations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun SplashScreenAnimation(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Crop,
    onSplashEnded: () -> Unit
) {
    // The composition is null while the resource loads, and LottieAnimation draws nothing until it
    // arrives.
    val composition by rememberLottieComposition(
        LottieCompositionSpec.RawRes(
            R.raw.splash
        )
    )

    // Progress stays at 0 while the composition is null, so the end check cannot fire before
    // loading.
    val progress by animateLottieCompositionAsState(
        composition = composition,
        isPlaying = true,
        restartOnPlay = false
    )

    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = alignment,
        contentScale = scale
    )

    // Notify once the animation has played to the end
    if (progress == 1f) {
        onSplashEnded()
    }
}

@Composable
fun SplashScreenAnimationPreview() {
    TalreZoTheme {

    }
}
