/*
 * Plays the charging_station Lottie raw resource once and tells the caller when it finishes.
 * Animated progress is held as Compose state: it picks the frame that is drawn and is compared
 * with 1.0f to fire the callback. The second function shows the animation inside the app theme and
 * a Surface, with a no-op callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.animations

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun ChargingStationAnimation(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Crop,
    onAnimationEnded: () -> Unit,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.charging_station))
    // Without an iterations argument this plays one pass, so progress ends at 1.0f and stays
    // there.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
    )
    // This check runs during composition, so the callback is invoked on every recomposition that
    // still sees progress at 1.0f.
    if (progress == 1.0f) {
        onAnimationEnded()
    }
}

@Composable
fun ChargingStationAnimationPreview(
    modifier: Modifier = Modifier,
) {
    TalreZoTheme() {
        Surface(modifier = modifier) {
            ChargingStationAnimation(onAnimationEnded = {  })
        }
    }
}
