package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.dorsafen.talrezo.uitoolkit.ui.banners.modifier.bannerBackground

/**
 * The banners' common frame: content stacked in a column over the banner background of color,
 * inset by values.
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
    Column(
        modifier = modifier
            .bannerBackground(color)
            .padding(values),
        verticalArrangement = arrangement,
        horizontalAlignment = alignment,
        content = content,
    )
}

/**
 * Stands in a banner whose caller gave no text.
 */
@Composable
internal fun MissingText() {
    Text(text = "")
}
