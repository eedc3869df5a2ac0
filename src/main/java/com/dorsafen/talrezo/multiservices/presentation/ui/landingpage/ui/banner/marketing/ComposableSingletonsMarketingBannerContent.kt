/*
 * Holds four pairs of composable lambdas as single shared instances. Each outer lambda lays out a
 * BoxWithConstraints and passes it the matching inner lambda as content. That inner lambda reads
 * maxHeight from its scope and passes it to MarketingImageBannerContentPreview. All four pairs
 * have the same body, so they differ only in which instance is used.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.marketing

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsMarketingBannerContent {
    /**
     * maxHeight is the largest height the parent's constraints allow, in Dp, and is Dp.Infinity
     * when that height is unbounded.
     */
    val `lambda-601415850`: @Composable BoxWithConstraintsScope.() -> Unit = {
        MarketingImageBannerContentPreview(maxHeight)
    }

    val lambda_743030164: @Composable () -> Unit = {
        BoxWithConstraints(content = ComposableSingletonsMarketingBannerContent.`lambda-601415850`)
    }

    val `lambda-297820046`: @Composable BoxWithConstraintsScope.() -> Unit = {
        MarketingImageBannerContentPreview(maxHeight)
    }

    val lambda_439434360: @Composable () -> Unit = {
        BoxWithConstraints(content = ComposableSingletonsMarketingBannerContent.`lambda-297820046`)
    }

    val lambda578699699: @Composable BoxWithConstraintsScope.() -> Unit = {
        MarketingImageBannerContentPreview(maxHeight)
    }

    val lambda437085385: @Composable () -> Unit = {
        BoxWithConstraints(content = ComposableSingletonsMarketingBannerContent.lambda578699699)
    }

    val lambda967499787: @Composable BoxWithConstraintsScope.() -> Unit = {
        MarketingImageBannerContentPreview(maxHeight)
    }

    val lambda825885473: @Composable () -> Unit = {
        BoxWithConstraints(content = ComposableSingletonsMarketingBannerContent.lambda967499787)
    }
}
