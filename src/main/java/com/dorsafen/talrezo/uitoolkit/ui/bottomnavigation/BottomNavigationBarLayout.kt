/*
 * Places screen content and a bottom navigation bar in one Surface so they overlap instead of
 * sitting in a column. The outer box aligns the bar to the bottom-start corner. The inner
 * full-size box is composed first, so the bar is drawn over the content's lower edge.
 */
package com.dorsafen.talrezo.uitoolkit.ui.bottomnavigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// content receives the bottom bar's height so it can leave room for it
@Composable
fun BottomNavigationBarLayout(
    modifier: Modifier = Modifier,
    bottomNavigationBar: @Composable () -> Unit = {},
    content: @Composable BoxScope.(Dp) -> Unit
) {

    Surface {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.BottomStart
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The height passed here is the fixed default constant, not a size measured from
                // the bar actually supplied.
                content(BottomNavigationBarDefaults.containerHeight)
            }
            bottomNavigationBar()
        }
    }
}
