/*
 * Shows the read_transports_card Lottie raw resource, looping by default, and can tell the caller
 * when a finite run ends. Progress is animated as Compose state for the given iteration count. It
 * picks the frame that is drawn and is compared with 1.0f to fire the callback. The second
 * function shows the animation at the top start of a themed Column, with a no-op callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.animations

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun ReadTransportsCardAnimation(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.Center,
    scale: ContentScale = ContentScale.Crop,
    iterations: Int = LottieConstants.IterateForever,
    onAnimationEnded: () -> Unit,
) {
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.read_transports_card))
    // Iterations default to endless looping, and only a finite count gives the run an end. After
    // the last of a finite number of passes, progress holds at 1.0f.
    val progress by animateLottieCompositionAsState(
        composition,
        isPlaying = true,
        iterations = iterations
    )
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier,
        alignment = alignment,
        contentScale = scale,
    )
    // This check runs during composition, so the callback runs on each recomposition that sees
    // progress at 1.0f.
    if (progress == 1.0f) {
        onAnimationEnded()
    }
}

@Composable
fun ReadTransportsCardAnimationPreview(
    modifier: Modifier = Modifier,
) {
    TalreZoTheme() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ReadTransportsCardAnimation(
                modifier = modifier,
                onAnimationEnded = { }
            )
        }
    }
}
