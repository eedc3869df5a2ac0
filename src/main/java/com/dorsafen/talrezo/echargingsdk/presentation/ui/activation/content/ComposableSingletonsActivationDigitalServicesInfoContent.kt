package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

/**
 * Each lambda is built once in this object and reused, so every caller gets the same instance.
 */
internal object ComposableSingletonsActivationDigitalServicesInfoContent {
    /**
     * Null annotated strings, empty title and disabled button; every callback does nothing.
     */
    @JvmField
    val content: @Composable () -> Unit = {
        ActivationDigitalServicesInfoContent(
            buildAnnotatedString = null,
            headerTitle = "",
            hasAdministrativeCost = true,
            hasAdvisoryBook = true,
            buildAnnotatedLink = null,
            enableButton = false,
            onSelectEstimativeCostButton = {},
            onSelectHowWorksLink = {},
            onSelectAdvisoryBookLink = {},
            onSelectPriceValueLink = {},
            onSelectClose = {}
        )
    }

    /**
     * Wraps the same content lambda in a Surface.
     */
    @JvmField
    val surfaceContent: @Composable () -> Unit = {
        Surface(
            content = content
        )
    }
}
