/*
 * Draws a vertical list of bulleted strings, optionally headed by a title, inside a Surface that
 * takes the caller's modifier. Colors, typography and the bullet prefix parts all come from a
 * BulletGuidelinesTheme, and PreviewBulletGuidelines wraps a Surface in TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bulletguidelines

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.bulletguidelines.theme.BulletGuidelinesTheme
import com.dorsafen.talrezo.uitoolkit.ui.bulletguidelines.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

@Composable
fun BulletGuidelines(
    modifier: Modifier = Modifier,
    title: String? = null,
    items: List<String>,
    theme: BulletGuidelinesTheme = BulletGuidelinesTheme.default
) {
    Surface(
        modifier = modifier
    ) {
        LazyColumn {
            // A null title adds no lazy item, so the list starts directly with the first bullet;
            // any non-null title adds the title item and its spacer.
            if (title != null) {
                item {
                    Text(
                        text = title,
                        color = theme.titleColor,
                        style = theme.titleTypography
                    )
                    VerticalSpacer03()
                }
            }
            // Each string becomes one Row, so an empty list with no title renders an empty
            // LazyColumn.
            items(items) { item ->
                Row {
                    // Bullet prefix: indent, bullet glyph and spacing before the item text
                    Text(
                        "${theme.annotatedStringIndent}${theme.annotatedStringBullet}${theme.annotatedStringSpacing}",
                        color = theme.itemsColor,
                        style = theme.itemsTypography
                    )
                    // Because the prefix and the item are separate Texts in a Row, a wrapping item
                    // wraps within its own column rather than back under the bullet.
                    Text(
                        item,
                        color = theme.itemsColor,
                        style = theme.itemsTypography
                    )
                }
            }
        }
    }
}

@Composable
fun PreviewBulletGuidelines(
    modifier: Modifier = Modifier,
) {
    TalreZoTheme {
        Surface(
            modifier = modifier
        ) {

        }
    }
}
