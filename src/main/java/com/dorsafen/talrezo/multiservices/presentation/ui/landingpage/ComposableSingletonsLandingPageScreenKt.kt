/*
 * Holds two reusable composable lambdas for the landing page, a size-32 QR code icon and a size-64
 * loader, kept as values.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.loader.Loader
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderSize

object ComposableSingletonsLandingPageScreenKt {
    /**
     * A null content description marks the icon as decorative for accessibility services.
     */
    internal val qrCodeIconContent: @Composable () -> Unit = {
        Icon(
            TalreZoTheme.icons.qrCode.size32,
            contentDescription = null,
        )
    }
    /**
     * Typed to take a BoxScope so it fits box content slots; the scope itself is discarded.
     */
    internal val loaderContent: @Composable (BoxScope) -> Unit = { _ ->
        Loader(LoaderSize.SIZE_64)
    }
}
