/*
 * Draws a circular timer progress arc whose sweep is currentProgress in degrees, with a rotated
 * thumb image at the arc's end. Each draw pass writes the canvas center and thumb position into
 * remembered states that are also passed to dragModifier, so the drag handling sees the latest
 * frame's geometry. Angle 0 is the positive x axis, and angles grow clockwise on screen.
 */
package com.dorsafen.talrezo.uitoolkit.ui.timer.layout

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

import com.dorsafen.talrezo.uitoolkit.ui.timer.extensions.dragModifier
import com.dorsafen.talrezo.uitoolkit.ui.timer.extensions.center
import com.dorsafen.talrezo.uitoolkit.ui.timer.extensions.thumbBitmap

/**
 * Added to the progress angle when the thumb image is rotated.
 */
private const val NINETY_DEGREE = 90.0f

@Composable
fun TimerProgress(
    modifier: Modifier = Modifier,
    padding: Dp,
    progressBarWidth: Dp,
    progressColor: Color,
    currentProgress: MutableState<Double>,
    pressedState: MutableState<Boolean>,
    disabled: Boolean
) {
    val radius = remember { mutableStateOf(0.0f) }
    val canvasCenter = remember { mutableStateOf(Offset.Zero) }
    val thumbPosition = remember { mutableStateOf(Offset.Zero) }
    val imageCenter = remember { mutableStateOf(Offset.Zero) }

    val bitmap = thumbBitmap(currentProgress)
    val paddedModifier = modifier
        .padding(progressBarWidth / 2 + padding)
    val draggableModifier = paddedModifier
        .dragModifier(
            handleCenter = thumbPosition,
            shapeCenter = canvasCenter,
            currentProgress = currentProgress,
            pressedState = pressedState,
            enabled = !disabled
        )

    Canvas(
        modifier = draggableModifier
    ) {
        canvasCenter.value = center
        radius.value = size.minDimension / 2
        // For example, progress 90 gives cos 0 and sin 1, so the thumb sits at (centerX, centerY +
        // radius), straight below the center.
        val x = (canvasCenter.value.x + cos(Math.toRadians(currentProgress.value)) * radius.value).toFloat()
        val y = (canvasCenter.value.y + sin(Math.toRadians(currentProgress.value)) * radius.value).toFloat()
        thumbPosition.value = Offset(x, y)
        drawArc(
            color = progressColor,
            startAngle = 0.0f,
            sweepAngle = currentProgress.value.toFloat(),
            useCenter = false,
            style = Stroke(
                width = progressBarWidth.toPx(),
                cap = StrokeCap.Round
            )
        )
        // Draw the thumb
        if (!disabled) {
            // A disabled timer shows only the arc, and dragging is turned off through enabled.
            drawThumb(
                drawScope = this,
                image = bitmap,
                imageCenter = imageCenter,
                xPosition = x,
                yPosition = y,
                angle = currentProgress.value,
                center = thumbPosition.value
            )
        }
    }
}

/**
 * Draws nothing when image is null. Otherwise the image is offset by image.center on both axes
 * from the thumb point, then rotated about the thumb by angle plus 90 degrees.
 */
private fun drawThumb(
    drawScope: DrawScope,
    image: ImageBitmap?,
    imageCenter: MutableState<Offset>,
    xPosition: Float,
    yPosition: Float,
    angle: Double,
    center: Offset
) {
    if (image != null) {
        val x = xPosition - image.center
        val y = yPosition - image.center
        imageCenter.value = Offset(x = x, y = y)
        val rotation = angle.toFloat() + NINETY_DEGREE
        with(drawScope.drawContext) {
            val lastSize = size
            // The try/finally restores the canvas even if drawImage throws, so the rotation cannot
            // reach later drawing, and the draw size is put back.
            canvas.save()
            try {
                transform.rotate(rotation, center)
                drawScope.drawImage(image, imageCenter.value)
            } finally {
                canvas.restore()
                size = lastSize
            }
        }
    }
}
