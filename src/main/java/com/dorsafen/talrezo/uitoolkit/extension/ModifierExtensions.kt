/*
 * Adds Modifier extensions that report a composable's laid-out height in Dp each time it is
 * globally positioned. The S-curve variant wraps the plain one, subtracts
 * SCurveShape.defaultHeight and passes on both values.
 */
package com.dorsafen.talrezo.uitoolkit.extension

import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.toSize

import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShape

fun Modifier.heightOnGloballyPositioned(onHeightValue: (Dp) -> Unit) = composed {
    val density = LocalDensity.current
    // The callback is remembered with density and onHeightValue as keys, so it is rebuilt only
    // when either changes.
    onGloballyPositioned(
        remember(density, onHeightValue) {
            { layoutCoordinates: LayoutCoordinates ->
                val heightDp = run {
                    // The layout size is in whole pixels, and toSize turns it into floats before
                    // the density converts it to Dp.
                    val heightSize = layoutCoordinates.size.toSize().height
                    with(density) { heightSize.toDp() }
                }
                onHeightValue(heightDp)
            }
        }
    )
}

// Reports the measured height minus the S-curve height, together with the S-curve height.
fun Modifier.heightOnSCurveGloballyPositioned(onHeightValue: (Dp, Dp) -> Unit)
= heightOnGloballyPositioned { heightDp ->
    val sCurveHeight = SCurveShape.defaultHeight
    // For example, if the content measures 200.dp and defaultHeight is 24.dp, the callback gets
    // 176.dp and 24.dp. Nothing stops the first value going negative.
    val height = heightDp - sCurveHeight
    onHeightValue(height, sCurveHeight)
}
