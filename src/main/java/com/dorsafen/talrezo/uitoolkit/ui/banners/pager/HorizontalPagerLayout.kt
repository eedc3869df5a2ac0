/*
 * Shows a swipeable horizontal pager with an optional page indicator laid over its bottom center.
 * HorizontalPagerLayout creates one pager state, starting at page 0, and shares it with both the
 * pager and the indicator, so the indicator tracks swipes. The indicator's measured height is kept
 * in local state and passed to every page's content lambda, so pages can leave room for it. That
 * height starts at 0.dp and stays 0.dp while showIndicator is false.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.google.accompanist.pager.HorizontalPagerIndicator

@Composable
fun HorizontalPagerLayout(
    pageCount: Int,
    modifier: Modifier = Modifier,
    showIndicator: Boolean = true,
    indicatorModifier: Modifier = Modifier,
    content: @Composable (currentPage: Int, indicatorHeight: Dp) -> Unit,
) {
    // The remembered state keeps the current page across recompositions of this layout.
    val state = rememberPagerState(
        initialPage = 0,
        pageCount = { pageCount }
    )

    // Children are stacked in order, so the indicator, composed after the pager, is drawn on top
    // of it at the bottom center.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.BottomCenter
    ) {
        // Measured height of the indicator, handed to each page so it can leave room for it
        var horizontalPagerIndicatorHeightDp by remember { mutableStateOf(0.dp) }

        HorizontalPager(
            state = state,
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(0.dp)
        ) { currentPage ->
            content(currentPage, horizontalPagerIndicatorHeightDp)
        }

        if (showIndicator) {
            HorizontalPagerIndicatorContent(
                pagerState = state,
                modifier = indicatorModifier
                    .heightOnGloballyPositioned {
                        // Each write changes the height handed to pages, which recomposes them
                        // with the new value.
                        horizontalPagerIndicatorHeightDp = it
                    }
            )
        }
    }
}


@Composable
private fun HorizontalPagerIndicatorContent(
    pagerState: PagerState,
    modifier: Modifier = Modifier
) {
    // The dots take the theme's matching content color for the surface color.
    val contentColor = contentColorFor(backgroundColor = TalreZoTheme.colorScheme.surface)
    HorizontalPagerIndicator(
        pagerState = pagerState,
        pageCount = pagerState.pageCount,
        modifier = modifier.padding(16.dp),
        activeColor = contentColor
    )
}

@Preview
@Composable
private fun BannersPagerPreview() {
    TalreZoTheme {

    }
}
