/*
 * Supplies the illustrations for error empty states. The three parameterless composables each
 * choose a vector: a themed 32-size error icon tinted red, or one of two drawable illustrations.
 * Each passes its vector to the two-argument DefaultErrorIllustration, which draws it as an Image.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color

/**
 * Only this variant applies a tint. The drawable-based variants below keep their own colours
 * because filter defaults to null.
 */
@Composable
internal fun DefaultErrorIllustration() {
    DefaultErrorIllustration(
        imageVector = TalreZoTheme.icons.error.size32,
        filter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
    )
}

@Composable
internal fun GenericErrorIllustration() {
    DefaultErrorIllustration(
        imageVector = ImageVector.vectorResource(id = R.drawable.illustration_generic_error)
    )
}

@Composable
internal fun NoConnectivityErrorIllustration() {
    DefaultErrorIllustration(
        imageVector = ImageVector.vectorResource(id = R.drawable.illustration_no_connectivity)
    )
}

@Composable
internal fun DefaultErrorIllustration(
    imageVector: ImageVector,
    filter: ColorFilter? = null
) {
    // With contentDescription set to null, accessibility services treat the image as decorative
    // and skip it.
    Image(
        imageVector = imageVector,
        contentDescription = null,
        colorFilter = filter,
    )
}
