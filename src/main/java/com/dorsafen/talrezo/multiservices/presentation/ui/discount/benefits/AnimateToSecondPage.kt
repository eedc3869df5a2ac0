/*
 * Suspends the calling coroutine while the given pager animates its scroll to page index one.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun animateToSecondPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(1)
}
