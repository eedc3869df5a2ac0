/*
 * Holds four pairs of reusable composable lambdas that render the active parking session banner
 * preview sized to the available height. Each box lambda opens a BoxWithConstraints and passes its
 * paired content lambda, which reads maxHeight from the constraints scope and hands it to
 * ActiveParkingSessionBannerPreview as screenHeight.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.parking

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable

object ActiveParkingSessionBannerContentSingletons {
    /**
     * maxHeight is the parent's maximum height in Dp, and is Dp.Infinity when the incoming height
     * is unbounded.
     */
    internal val lambdaPreviewA: @Composable BoxWithConstraintsScope.() -> Unit = {
        ActiveParkingSessionBannerPreview(screenHeight = this.maxHeight)
    }
    /**
     * Because it is a stored val, every caller shares this one lambda instance.
     */
    internal val lambdaBannerBox1: @Composable () -> Unit = {
        BoxWithConstraints(content = lambdaPreviewA)
    }
    internal val lambdaPreviewB: @Composable BoxWithConstraintsScope.() -> Unit = {
        ActiveParkingSessionBannerPreview(screenHeight = this.maxHeight)
    }
    internal val lambdaBannerBox2: @Composable () -> Unit = {
        BoxWithConstraints(content = lambdaPreviewB)
    }
    internal val lambdaPreviewC: @Composable BoxWithConstraintsScope.() -> Unit = {
        ActiveParkingSessionBannerPreview(screenHeight = this.maxHeight)
    }
    internal val lambdaBannerBox3: @Composable () -> Unit = {
        BoxWithConstraints(content = lambdaPreviewC)
    }
    internal val lambdaPreviewD: @Composable BoxWithConstraintsScope.() -> Unit = {
        ActiveParkingSessionBannerPreview(screenHeight = this.maxHeight)
    }
    internal val lambdaBannerBox4: @Composable () -> Unit = {
        BoxWithConstraints(content = lambdaPreviewD)
    }
}
