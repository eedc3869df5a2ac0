/*
 * Suspends the calling coroutine while the given pager animates its scroll back to page index
 * zero.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.discount.benefits

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState

@OptIn(ExperimentalFoundationApi::class)
internal suspend fun animateToFirstPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(0)
}
