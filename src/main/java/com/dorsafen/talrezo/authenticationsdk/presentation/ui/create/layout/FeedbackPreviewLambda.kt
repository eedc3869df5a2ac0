/*
 * Renders FeedbackContent with fixed title and button strings and passes no other arguments.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.layout

import androidx.compose.runtime.Composable

val FeedbackPreviewLambda: @Composable () -> Unit =
    {
        FeedbackContent(
            title = "Preview",
            buttonText = "Preview Button"
        )
    }
