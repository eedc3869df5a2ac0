/*
 * Keeps composable lambdas as single values on an object, so callers can pass the same instance
 * each time instead of building a new one. Two of them draw a 64-size loader inside a box scope.
 * The third draws the theme's 32-size error icon, tinted with the red content color.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.ColorFilter
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

@Suppress("ktlint:standard:annotation")
public object ComposableSingletons {
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(loaderSize = LoaderSize.SIZE_64)
    }

    internal val `lambda-430389418`: @Composable BoxScope.() -> Unit = {
        Loader(loaderSize = LoaderSize.SIZE_64)
    }

    /**
     * With a null content description, accessibility services treat the icon as decorative.
     */
    internal val errorIconContent: @Composable () -> Unit = {
        Image(
            imageVector = TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color),
        )
    }
}
