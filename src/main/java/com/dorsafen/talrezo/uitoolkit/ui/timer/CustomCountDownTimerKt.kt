/*
 * Draws a circular countdown timer. A sized, centered Box stacks the background circle layers, a
 * progress indicator fed by an angle state, and a caller content slot. CountDown turns the
 * configured duration into milliseconds, writes the tick into tickState and writes the sweep per
 * tick into angleState. TimerProgressBox and the content lambda then read those states.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.CountDownTimerConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.timer.configuration.TimeFormat
import com.dorsafen.talrezo.uitoolkit.ui.timer.layout.CircleLayersBox
import com.dorsafen.talrezo.uitoolkit.ui.timer.layout.TimerProgressBox
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.defaultStyle
import java.util.concurrent.TimeUnit

/**
 * Implementation of a CountDown Timer with customizable
 * design
 *
 * @param modifier a Compose [Modifier]
 * @param maximumTime configuration data class for the customizable timer
 * @param theme theme data class for customizing the design of the timer
 * @param content composable lambda providing the tickrate of timer
 */
@Composable
fun CustomCountDownTimer(
    modifier: Modifier = Modifier,
    maximumTime: CountDownTimerConfiguration,
    theme: CustomTimerTheme = CustomTimerTheme.defaultStyle,
    content: @Composable (Long) -> Unit
) {
    // Saved with rememberSaveable, so the value survives configuration changes. CountDown
    // overwrites it on each composition.
    val tickState = rememberSaveable { mutableStateOf(0.0) }
    val angleState = rememberSaveable { mutableStateOf(0.0) }
    // Held with plain remember, so unlike the two states above it resets to false after a
    // configuration change.
    val stateFlag = remember { mutableStateOf(false) }

    Box(
        modifier = modifier
            .size(theme.size),
        contentAlignment = Alignment.Center,
    ) {
        // Children of this Box are stacked in call order, so the circle layers sit beneath the
        // progress box and the content.
        CircleLayersBox(theme)

        TimerProgressBox(angleState, stateFlag, theme, true)

        // Runs before content, so the content lambda reads the tick value CountDown has just
        // written.
        CountDown(maximumTime.time, maximumTime.tickInSeconds, tickState, angleState, maximumTime.format)

        // The tick is stored as a Double and truncated toward zero here. With the preview's tick
        // of 1 the lambda receives 1.
        content(tickState.value.toLong())
    }
}

/**
 * Both states are written from inside composition, so every recomposition resets them to the same
 * values from the configuration.
 */
@Composable
private fun CountDown(time: Long, tickInSeconds: Long, tickState: MutableState<Double>, angleState: MutableState<Double>, format: TimeFormat) {
    // Converts the whole duration to milliseconds. For example, 2 in MINUTES gives 120000.
    val formattedTime = when (format) {
        TimeFormat.SECONDS -> TimeUnit.SECONDS.toMillis(time)
        TimeFormat.MINUTES -> TimeUnit.MINUTES.toMillis(time)
        TimeFormat.HOURS -> TimeUnit.HOURS.toMillis(time)
    }

    tickState.value = tickInSeconds.toDouble()
    // The sweep per tick is the tick times 360 divided by the total duration in seconds. For 60
    // seconds with a tick of 1, that is 60000 / 1000 = 60, so 1.0 * 360 / 60 = 6.0 degrees. The
    // divisor is a Long, but the division itself is done on Doubles. A time of 0 therefore gives
    // Infinity, or NaN when the tick is also 0, and does not throw.
    angleState.value = (tickInSeconds.toDouble() * CIRCLE_ANGLE) / (formattedTime / ONE_SECOND)
}

@Preview
@Composable
fun PreviewCountDownTimer(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface(
            modifier = modifier
        ) {
            CustomCountDownTimer(maximumTime = CountDownTimerConfiguration(60, TimeFormat.SECONDS, 1)) {
                CountDownTime(it)
            }
        }
    }
}

@Composable
private fun CountDownTime(it: Long) {
    // The count is set in displaySmall. It is followed by two apostrophes in the smaller
    // titleSmall, raised with a baseline shift of 1.1.
    val formattedText = buildAnnotatedString {
        withStyle(TalreZoTheme.typography.displaySmall.toSpanStyle()) {
            append(it.toString())
        }
        withStyle(
            TalreZoTheme.typography.titleSmall.toSpanStyle().copy(
                baselineShift = BaselineShift(1.1f)
            )
        ) {
            append("''")
        }
    }
    Text(
        text = formattedText,
        color = TalreZoTheme.colorScheme.onSecondary
    )
}

private const val CIRCLE_ANGLE = 360
private const val ONE_SECOND = 1000
