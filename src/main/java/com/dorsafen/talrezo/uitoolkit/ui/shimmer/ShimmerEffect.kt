/*
 * Shows content with a shimmer animation and a light gray placeholder on top while loading is
 * true, and shows the content alone otherwise. The outer Box saves its pixel size into remembered
 * state each time it is positioned. The placeholder turns that size into Dp through the current
 * density whenever no explicit width or height is given. The content is composed even while
 * loading, so it is measured and sets the placeholder's size.
 */
package com.dorsafen.talrezo.uitoolkit.ui.shimmer

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import com.valentinilk.shimmer.shimmer

@Composable
fun ShimmerEffect(
    modifier: Modifier = Modifier,
    loading: Boolean,
    width: Dp? = null,
    height: Dp? = null,
    content: @Composable () -> Unit
) {
    // Starts at zero, so until the first layout reports a size, a placeholder without explicit
    // dimensions has zero width and height.
    val size = remember { mutableStateOf(IntSize.Zero) }
    val density = LocalDensity.current

    Box(
        modifier = modifier
            .then(
                if (loading) {
                    Modifier.shimmer()
                } else {
                    Modifier
                })
            .onGloballyPositioned {
                size.value = it.size
            }
    ) {
        content()

        if (loading) {
            // Placeholder sized to the measured content unless an explicit size is given
            Box(
                modifier = Modifier
                    .height(height ?: with(density) { size.value.height.toDp() })
                    .width(width ?: with(density) { size.value.width.toDp() })
                    .align(Alignment.Center)
                    .background(color = Color.LightGray)
            )
        }
    }
}
