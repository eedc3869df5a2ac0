/*
 * Draws a circular timer whose progress is held as an angle in degrees, and hands the value
 * derived from that angle to caller-supplied content. CustomTimer turns the starting value into an
 * angle in saveable state and stacks the layers box and the progress box in a fixed-size centered
 * Box. It then converts the angle back to a whole number for the content lambda. The remaining
 * composables are previews styled with TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer

import android.text.format.DateUtils
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableDoubleStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.ui.timer.layout.CircleLayersBox
import com.dorsafen.talrezo.uitoolkit.ui.timer.layout.TimerProgressBox
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.defaultStyle
import kotlin.math.roundToInt

@Composable
fun CustomTimer(
    modifier: Modifier = Modifier,
    max: Int,
    value: Int = 0,
    pressedState: MutableState<Boolean>,
    theme: CustomTimerTheme = CustomTimerTheme.defaultStyle,
    content: @Composable (Int) -> Unit,
) {
    // Progress is kept as an angle in degrees (0..360)
    val progress = rememberSaveable {
        // With max 60 and value 15 this gives 90.0 degrees; the max == 0 guard avoids a division
        // by zero. Because rememberSaveable has no keys, this runs only on first composition, so
        // later changes to value or max do not reset the angle.
        mutableDoubleStateOf(if (max == 0) 0.0 else (value * 360.0) / max)
    }

    Box(
        modifier = modifier
            .size(theme.size),
        contentAlignment = Alignment.Center
    ) {
        CircleLayersBox(theme)
        // The same state object is passed here, so a write to it from TimerProgressBox is read
        // back below on the next recomposition.
        TimerProgressBox(progress, pressedState, theme, false)

        // This is the inverse of the initial mapping: 90 degrees with max 60 gives 15. With max 0
        // it yields 0.
        val animatedValue = (progress.value * max / 360.0).roundToInt()
        content(animatedValue)
    }
}


@Composable
fun PreviewTimer(modifier: Modifier = Modifier) {
    TalreZoTheme {
        Surface(modifier = modifier) {
        }
    }
}

@Composable
private fun ParkingTimerLayoutPreview(value: Long) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = TalreZoTheme.icons.clock.size24,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.primary200
        )
        Text(
            text = DateUtils.formatElapsedTime(value),
            color = Color.White,
            fontSize = 34.sp
        )

        Box(
            modifier = Modifier
                .padding(top = 8.dp)
                .size(width = 98.dp, height = 37.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(TalreZoTheme.colorScheme.primary200),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "${String.format("%.2f", (value * 0.01))} €",
                fontSize = 22.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}
