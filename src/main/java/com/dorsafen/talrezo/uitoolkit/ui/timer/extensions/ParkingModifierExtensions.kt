/*
 * Turns drag gestures into a dial angle from 0 to 360 degrees. Each drag step moves the stored
 * handle position by the offset, measures its angle around the shape center, and pins it at an end
 * when it would wrap past 0/360. It then writes the angle to the shared progress state.
 * pressedState stays true from drag start until the drag ends or is cancelled.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.extensions

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.pointerInput
import kotlin.math.atan2

internal const val MAXIMUM_ANGLE = 360.0
internal const val MINIMUM_ANGLE = 0.0
/**
 * Degrees from either end within which a jump across the half turn counts as wrapping.
 */
private const val ROTATION_SAFE_THRESHOLD = 10.0
private const val HALF_ROTATION = 180.0
private const val MAXIMUM_ANGLE_THRESHOLD = MAXIMUM_ANGLE - ROTATION_SAFE_THRESHOLD
private const val MINIMUM_ANGLE_THRESHOLD = MINIMUM_ANGLE + ROTATION_SAFE_THRESHOLD

internal fun Modifier.dragModifier(
    handleCenter: MutableState<Offset>,
    shapeCenter: MutableState<Offset>,
    currentProgress: MutableState<Double>,
    pressedState: MutableState<Boolean>,
    enabled: Boolean
): Modifier {
    // When disabled, no pointer input is attached, so drags change no state.
    if (!enabled) {
        return this
    }
    // With key Unit the handler is not restarted on recomposition; it reads the states through
    // value on each event.
    return this.pointerInput(Unit) {
        detectDragGestures(
            onDragStart = {
                pressedState.value = true
            },
            onDragEnd = {
                pressedState.value = false
            },
            onDragCancel = {
                pressedState.value = false
            },
            onDrag = { pointerInputChange, offset ->
                handleCenter.value = handleCenter.value + offset

                var nextAngle = getRotationAngle(handleCenter.value, shapeCenter.value)

                val isNearMaximum = currentProgress.value >= MAXIMUM_ANGLE_THRESHOLD
                val isNearMinimum = currentProgress.value <= MINIMUM_ANGLE_THRESHOLD

                // Keep the handle pinned at the ends instead of wrapping around past 0/360
                if (isNearMaximum && nextAngle <= HALF_ROTATION) {
                    // E.g. at progress 355, a drag just past 3 o'clock gives 5, which becomes 360.
                    nextAngle = MAXIMUM_ANGLE
                } else if (isNearMinimum && nextAngle >= HALF_ROTATION) {
                    nextAngle = MINIMUM_ANGLE
                }

                pointerInputChange.updateCurrentAngleAndConsume(
                    currentProgress = currentProgress,
                    angle = nextAngle
                )
            }
        )
    }
}

private fun PointerInputChange.updateCurrentAngleAndConsume(
    currentProgress: MutableState<Double>,
    angle: Double
) {
    currentProgress.value = angle
    // Marks the change consumed so other pointer handlers see it was used.
    this.consume()
}

private fun getRotationAngle(currentPosition: Offset, center: Offset): Double {
    val delta = currentPosition - center
    // Screen y grows downward, so the angle runs clockwise from 3 o'clock: delta (0, 10) gives 90,
    // below the center.
    val rad = atan2(
        y = delta.y,
        x = delta.x
    ).toDouble()

    val angle = Math.toDegrees(rad)
    // Moves atan2's negative half into range, e.g. -90 becomes 270.
    return if (angle < 0) angle + 360 else angle
}
