/*
 * Chooses the timer thumb image from the shared angle state and gives a bitmap's horizontal
 * midpoint. The angle read here is the one dragModifier writes, so the start and final images
 * appear only at exactly 0.0 or 360.0, which the drag pinning sets at the ends.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.extensions

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.dorsafen.commons.core.presentation.toBitmap
import com.dorsafen.talrezo.uitoolkit.R

@Composable
internal fun thumbBitmap(
    progress: MutableState<Double>
): ImageBitmap? {
    val context = LocalContext.current
    val startTimerThumb = ContextCompat.getDrawable(context, R.drawable.ic_timer_thumb_40_start)
    val intermediaryTimerThumb = ContextCompat.getDrawable(
        context,
        R.drawable.ic_timer_thumb_40_intermediary
    )
    val finalTimerThumb = ContextCompat.getDrawable(context, R.drawable.ic_timer_thumb_40_final)

    // Exact Double matches, so 359.9 still gets the intermediary image.
    val thumbDrawable = when (progress.value) {
        MINIMUM_ANGLE -> startTimerThumb
        MAXIMUM_ANGLE -> finalTimerThumb
        else -> intermediaryTimerThumb
    }

    return thumbDrawable?.toBitmap()?.asImageBitmap()
}

/**
 * Half the width with integer division, e.g. 41 px gives 20.
 */
internal val ImageBitmap.center: Int
    get() = width / 2
