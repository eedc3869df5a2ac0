package com.dorsafen.commons.core.presentation.compose.brush

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

/**
 * A linear gradient across the whole drawn area at [angle] degrees: 0 runs left to right, 90 bottom
 * to top.
 */
fun Brush.Companion.linearGradient(colors: List<Color>, angle: Float): Brush = object : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val radians = Math.toRadians(angle.toDouble())
        val x = cos(radians).toFloat()
        val y = -sin(radians).toFloat()
        // Half the length of the gradient line that just covers the area in that direction.
        val halfLength = (abs(size.width * x) + abs(size.height * y)) / 2
        val center = size.center
        return LinearGradientShader(
            from = Offset(center.x - x * halfLength, center.y - y * halfLength),
            to = Offset(center.x + x * halfLength, center.y + y * halfLength),
            colors = colors
        )
    }
}

private val Size.center: Offset
    get() = Offset(width / 2, height / 2)
