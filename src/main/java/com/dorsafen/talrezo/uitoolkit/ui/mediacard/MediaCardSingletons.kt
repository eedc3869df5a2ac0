/*
 * Each media card composable is kept as a lambda value created once with the object, so every read
 * returns the same instance.
 */
package com.dorsafen.talrezo.uitoolkit.ui.mediacard

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

// Shared composable lambdas used by the media card and its demo.
internal object MediaCardSingletons {
    val demoColumnLambda: @Composable () -> Unit = { MediaCardDemoColumn.invoke() }

    /**
     * The ColumnScope receiver lambdas pass this on to the content objects.
     */
    val emptyScopeLambda: @Composable ColumnScope.() -> Unit = { MediaCardEmptyScopeContent(this) }

    val imageLambda: @Composable ColumnScope.() -> Unit = { MediaCardImageContent(this) }

    val customContentLambda: @Composable ColumnScope.() -> Unit = { MediaCardCustomContent(this) }
}
