/*
 * Draws a surface clipped to an S-curve whose corner is chosen by SCurveShapeMode, in two
 * overloads: an empty one sized to at least the shape's default width and height, and one that
 * hosts content. In the content overload, the content sits in a column padded by the default curve
 * height on the top or bottom edge that the mode names, so it stays clear of the curve. The column
 * keeps a remembered minimum height, starting at the default height, which is rewritten from its
 * own measured height each time it is positioned.
 */
package com.dorsafen.talrezo.uitoolkit.ui.scurve

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.PreviewDynamicColors
import androidx.compose.ui.tooling.preview.PreviewLightDark
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShape
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode

/**
 * With no content, only the minimum width and height keep the curve visible.
 */
@Composable
fun SCurveLayout(
    modifier: Modifier = Modifier,
    mode: SCurveShapeMode,
    color: Color = MaterialTheme.colorScheme.surface
) {
    val shape = SCurveShape(mode = mode)
    Surface(
        shape = shape,
        modifier = modifier
            .background(Color.Transparent)
            .widthIn(min = SCurveShape.defaultWidth)
            .heightIn(min = SCurveShape.defaultHeight),
        color = color
    ) {}
}

@Composable
fun SCurveLayout(
    modifier: Modifier = Modifier,
    mode: SCurveShapeMode,
    color: Color = MaterialTheme.colorScheme.surface,
    content: @Composable () -> Unit
) {
    val shape = SCurveShape(mode = mode)
    Surface(
        shape = shape,
        modifier = modifier
            .background(Color.Transparent)
            .widthIn(min = SCurveShape.defaultWidth),
        color = color
    ) {
        val content = @Composable {
            val density = LocalDensity.current
            // Minimum height follows the last measured height of the content
            val height = remember { mutableStateOf(SCurveShape.defaultHeight) }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .paddingFromMode(mode)
                    .heightIn(min = height.value)
                    .heightOnGloballyPositioned { height.value = it },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This still refers to the caller's content parameter, because a local val is not
                // in scope inside its own initializer.
                content()
            }
        }

        // This runs the wrapping column defined above, not the caller's lambda directly.
        content()
    }
}

@PreviewLightDark
@PreviewDynamicColors
@Composable
private fun SCurveLayoutPreview() {
    TalreZoTheme {
    }
}

// Leaves room for the curve on the side the shape mode draws it
private fun Modifier.paddingFromMode(mode: SCurveShapeMode): Modifier {
    // Used as an expression, the when must be exhaustive, so adding a new mode requires a branch
    // here.
    val modifier = when (mode) {
        SCurveShapeMode.TopStart, SCurveShapeMode.TopEnd -> {
            Modifier.padding(top = SCurveShape.defaultHeight)
        }

        SCurveShapeMode.BottomStart, SCurveShapeMode.BottomEnd -> {
            Modifier.padding(bottom = SCurveShape.defaultHeight)
        }
    }

    // Appended after the receiver, so the caller's modifier chain is applied first.
    return this.then(modifier)
}
