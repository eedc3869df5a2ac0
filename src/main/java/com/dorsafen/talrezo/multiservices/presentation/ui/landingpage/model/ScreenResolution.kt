/*
 * Sorts a screen height in dp into one of four height buckets, using the heights stored in
 * ScreenResolution as inclusive upper bounds. Each check exists both as a Dp extension and as a
 * plain function taking the height, which just calls the extension.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

enum class ScreenResolution(val screenHeight: Dp) {
    EXTRA_SMALL(640.dp),
    SMALL(736.dp),
    MEDIUM(812.dp),
    LARGE(926.dp)
}

/**
 * Covers 0 to 640 dp inclusive; the small bucket starts one dp above, at 641.
 */
internal fun Dp.isVerySmallHeightResolution(): Boolean {
    return  this <= ScreenResolution.EXTRA_SMALL.screenHeight && this >= 0.dp
}

internal fun Dp.isSmallHeightResolution(): Boolean {
    return  this <= ScreenResolution.SMALL.screenHeight && this >= ScreenResolution.EXTRA_SMALL.screenHeight + 1.dp
}

/**
 * The JvmName gives this wrapper a JVM name distinct from the extension of the same Kotlin name,
 * which also compiles to a function taking one Dp.
 */
@JvmName("isVerySmallHeightResolutionOf")
internal fun isVerySmallHeightResolution(screenHeight: Dp): Boolean = screenHeight.isVerySmallHeightResolution()

@JvmName("isSmallHeightResolutionOf")
internal fun isSmallHeightResolution(screenHeight: Dp): Boolean = screenHeight.isSmallHeightResolution()

@JvmName("isMediumHeightResolutionResolutionOf")
internal fun isMediumHeightResolutionResolution(screenHeight: Dp): Boolean = screenHeight.isMediumHeightResolutionResolution()

@JvmName("isLargeHeightResolutionOf")
internal fun isLargeHeightResolution(screenHeight: Dp): Boolean = screenHeight.isLargeHeightResolution()

/**
 * Covers 737 to 812 dp, so 800.dp is medium while 700.dp is small. Large starts at 813 dp and has
 * no upper bound.
 */
internal fun Dp.isMediumHeightResolutionResolution(): Boolean {
    return  this <= ScreenResolution.MEDIUM.screenHeight && this >= ScreenResolution.SMALL.screenHeight + 1.dp
}

internal fun Dp.isLargeHeightResolution(): Boolean {
    return  this >= ScreenResolution.MEDIUM.screenHeight + 1.dp
}
