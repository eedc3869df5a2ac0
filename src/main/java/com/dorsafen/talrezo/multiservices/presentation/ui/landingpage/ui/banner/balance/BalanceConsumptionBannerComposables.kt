/*
 * Holds composable lambdas that draw BalanceConsumptionBannerPreview at the height its parent
 * allows. Each preview wrapper opens a BoxWithConstraints and passes it a content lambda, which
 * reads maxHeight from that scope and hands it to the preview.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.balance

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object BalanceConsumptionBannerComposables {

    /**
     * Draws nothing, for slots that take a composable but should stay empty.
     */
    val emptyContent: @Composable () -> Unit = {}

    // Each wrapper renders the banner preview inside a box that supplies its max height.
    val firstPreview : @Composable () -> Unit = {
        BoxWithConstraints(
            content = firstPreviewContent
        )
    }
    val secondPreview : @Composable () -> Unit = {
        BoxWithConstraints(
            content = secondPreviewContent
        )
    }
    val thirdPreview : @Composable () -> Unit = {
        BoxWithConstraints(
            content = thirdPreviewContent
        )
    }
    val fourthPreview : @Composable () -> Unit = {
        BoxWithConstraints(
            content = fourthPreviewContent
        )
    }

    /**
     * The wrappers read this property only when they are composed, after the object has finished
     * initializing, so it is safe to declare these contents below them. maxHeight is the parent's
     * maximum height constraint and is Dp.Infinity when that height is unbounded.
     */
    val firstPreviewContent : @Composable BoxWithConstraintsScope.() -> Unit = {
        BalanceConsumptionBannerPreview(maxHeight)
    }
    val secondPreviewContent : @Composable BoxWithConstraintsScope.() -> Unit = {
        BalanceConsumptionBannerPreview(maxHeight)
    }
    val thirdPreviewContent : @Composable BoxWithConstraintsScope.() -> Unit = {
        BalanceConsumptionBannerPreview(maxHeight)
    }
    /**
     * All four contents have the same body, so each preview draws the same banner when given the
     * same constraints.
     */
    val fourthPreviewContent : @Composable BoxWithConstraintsScope.() -> Unit = {
        BalanceConsumptionBannerPreview(maxHeight)
    }
}
