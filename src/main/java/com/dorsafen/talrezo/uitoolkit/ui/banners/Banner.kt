package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The banners' common frame: content stacked in a column inset by values, drawn in color (given
 * to the content as LocalContentColor). The background comes with the caller's modifier.
 */
@Composable
fun Banner(
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(),
    color: Color,
    arrangement: Arrangement.Vertical = Arrangement.Top,
    alignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit,
) {
    CompositionLocalProvider(LocalContentColor provides color) {
        Column(
            modifier = modifier.padding(values),
            verticalArrangement = arrangement,
            horizontalAlignment = alignment,
            content = content,
        )
    }
}

/**
 * Stands in a banner whose caller gave no text.
 */
@Composable
internal fun MissingText() {
    Text(text = "")
}
