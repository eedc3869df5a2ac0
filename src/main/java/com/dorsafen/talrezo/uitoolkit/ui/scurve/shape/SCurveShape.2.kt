package com.dorsafen.talrezo.uitoolkit.ui.scurve.shape

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

/**
 * The first four previews each show one SCurveShapeMode on the same 200 by 300 dp box, so the
 * modes can be compared at one size.
 */
@Preview(showBackground = true, name = "Shape: BottomStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300BottomStartPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // fillMaxSize makes the Surface bounds equal the box, so the shape's outline is computed
        // from the full box size. The half-transparent fill lets the preview background show
        // outside the curve. The content is empty because only the shape's outline is being shown.
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.BottomStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: BottomEnd displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300BottomEndPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.BottomEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300TopStartPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopEnd displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x300TopEndPreview() {
    Box(
        modifier = Modifier.size(200.dp, 300.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopStart displayed on a 200x87 size")
@Composable
private fun SCurveLayout200x87Preview() {
    // This box is 200 by 86.5439 dp, a fractional height passed to size as-is.
    Box(
        modifier = Modifier.size(200.dp, 86.5439.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopStart),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}

@Preview(showBackground = true, name = "Shape: TopEnd displayed on a 70x87 size")
@Composable
private fun SCurveLayout70x87Preview() {
    // Because the Surface fills the box, TopEnd alignment does not move it, and the shape covers
    // the whole 70 by 87 dp box.
    Box(
        modifier = Modifier.size(70.dp, 87.dp),
        contentAlignment = Alignment.TopEnd,
    ) {
        Surface(
            modifier =
                Modifier
                    .fillMaxSize(),
            shape = SCurveShape(SCurveShapeMode.TopEnd),
            color = Color.Blue.copy(alpha = 0.5F),
        ) {}
    }
}
