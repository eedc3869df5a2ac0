/*
 * Renders HorizontalPagerLayout with ten pages inside the app theme and a Surface, each page
 * showing a centered label.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

@Composable
fun HorizontalPagerLayoutPreview() {
    TalreZoTheme {
        Surface {
            // The index is zero-based, so index 0 is labelled page 1; the padding value passed to
            // the content lambda is applied only below the text.
            HorizontalPagerLayout(
                modifier = Modifier.fillMaxSize(),
                pageCount = 10,
            ) { index, padding ->
                Text(
                    text = "Banner Page: ${index + 1}",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = padding),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
