/*
 * Keeps the consumption screen's fixed composable lambdas as single values in an object, so
 * callers reuse one instance of each lambda instead of building a new one at each call. Two are
 * title texts run in a column scope, for extracts and movements. One is a red-tinted error icon,
 * and one is a 64-size loader run in a box scope.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

/**
 * Shared composable contents used by the consumption screen.
 */
object ComposableSingletonsConsumptionScreen {

    /**
     * The ColumnScope receiver means it can only be invoked inside a column-scoped slot; vertical
     * padding comes from the theme spacing.
     */
    internal val extractsTitleContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.extracts_title),
            modifier = Modifier
                .padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
            style = MaterialTheme.typography.textRegularL
        )
    }

    /**
     * No receiver, so it fits any composable slot; a null contentDescription keeps the icon out of
     * accessibility announcements, and the tint recolours the 32-size icon red.
     */
    internal val errorIconContent: @Composable () -> Unit = {
        Image(
            TalreZoTheme.icons.error.size32,
            contentDescription = null,
            colorFilter = ColorFilter.tint(TalreZoTheme.colorScheme.contentRed300Color)
        )
    }

    /**
     * The BoxScope receiver ties it to box-scoped slots; it shows only the loader, with no text.
     */
    internal val loaderContent: @Composable BoxScope.() -> Unit = {
        Loader(LoaderSize.SIZE_64)
    }

    /**
     * Same padding and style as the extracts title, with only the string resource differing, so
     * the two titles match only while they are edited together.
     */
    internal val movementsTitleContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.movements_title),
            modifier = Modifier
                .padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
            style = MaterialTheme.typography.textRegularL
        )
    }
}
