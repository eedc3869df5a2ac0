/*
 * Wraps the fixed feedback content in a Material 3 Surface, giving it themed colors.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable

val FeedbackSurfaceLambda: @Composable () -> Unit =
    {
        Surface(content = FeedbackPreviewLambda)
    }
