/*
 * Builds a paged walkthrough screen in Compose from a list of pages, with a top bar, a bottom bar,
 * a horizontal pager and a page indicator. The first overload creates and remembers a PagerState
 * sized to the page list, then forwards to the second overload. The second overload takes its
 * PagerState from the caller, so outside code can watch or drive paging. Both bars and the
 * indicator read pagerState.currentPage: before the last page the bottom bar offers Next and the
 * top bar may offer Skip, and on the last page only a full-width Complete button remains. Each
 * page shows an optional header, an image picked by the page's subtype, a title, optional text and
 * an optional action button.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.PreviewLightDark

import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.indicator.PageIndicator
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageBitmapPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImagePainterPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.ImageVectorPage
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.Page
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model.WalkthroughButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.theme.WalkthroughLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10

import kotlinx.coroutines.launch

/**
 * Convenience overload for callers that don't need to hold the pager state themselves; everything
 * else is forwarded unchanged.
 */
@Composable
fun WalkthroughLayout(
    modifier: Modifier = Modifier,
    theme: WalkthroughLayoutTheme = WalkthroughLayoutTheme.default,
    pages: List<Page>,
    buttonNextText: String,
    buttonCompleteText: String,
    buttonSkipText: String? = null,
    onSkip: (() -> Unit)? = null,
    onComplete: () -> Unit
) {
    // pageCount is passed as a lambda, so the pager reads pages.size when it needs the count
    // rather than being handed a fixed number.
    val pagerState = rememberPagerState(
        pageCount = { pages.size }
    )

    WalkthroughLayout(
        modifier = modifier,
        theme = theme,
        pages = pages,
        pagerState = pagerState,
        buttonNextText = buttonNextText,
        buttonCompleteText = buttonCompleteText,
        buttonSkipText = buttonSkipText,
        onSkip = onSkip,
        onComplete = onComplete
    )
}

/**
 * The caller must supply a pagerState whose page count matches pages.size, because the pager's
 * index is used directly as pages[index].
 */
@Composable
fun WalkthroughLayout(
    modifier: Modifier = Modifier,
    theme: WalkthroughLayoutTheme = WalkthroughLayoutTheme.default,
    pages: List<Page>,
    pagerState: PagerState,
    buttonNextText: String,
    buttonCompleteText: String,
    buttonSkipText: String? = null,
    onSkip: (() -> Unit)? = null,
    onComplete: () -> Unit
) {
    // animateScrollToPage suspends and button onClick handlers don't, so clicks launch scrolls in
    // this scope, which is tied to the composition.
    val scope = rememberCoroutineScope()

    Scaffold(
        modifier = modifier,
        topBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                contentAlignment = Alignment.TopStart,
            ) {
                // Skip needs both a non-last page and a label; with three pages lastIndex is 2, so
                // it shows on pages 0 and 1. With an empty list lastIndex is -1 and it never
                // shows.
                if (pagerState.currentPage < pages.lastIndex && buttonSkipText != null) {
                    CustomButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        text = buttonSkipText,
                        onClick = {
                            if (onSkip != null) {
                                // A supplied onSkip replaces the default behaviour entirely, so no
                                // scroll happens.
                                onSkip()
                            } else {
                                // Without onSkip, Skip animates to the last page, where the check
                                // above then hides Skip and the bottom bar switches to Complete.
                                scope.launch {
                                    pagerState.animateScrollToPage(
                                        page = pages.lastIndex
                                    )
                                }
                            }
                        },
                        theme = theme.buttonSkipStyle
                    )
                }
            }
        },
        bottomBar = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(TalreZoTheme.paddingDimensions.default),
                contentAlignment = Alignment.TopStart
            ) {
                // Uses the same test as Skip: every page before the last gets Next, and the last
                // gets Complete. For an empty list, currentPage 0 is not below -1, so Complete is
                // shown.
                if (pagerState.currentPage < pages.lastIndex) {
                    CustomButton(
                        modifier = Modifier.align(Alignment.CenterEnd),
                        text = buttonNextText,
                        onClick = {
                            scope.launch {
                                // Because this button exists only while currentPage < lastIndex,
                                // currentPage + 1 is at most lastIndex; on page 1 of 3 it scrolls
                                // to page 2.
                                pagerState.animateScrollToPage(
                                    page = pagerState.currentPage + 1
                                )
                            }
                        },
                        theme = theme.buttonNextTheme,
                        endIcon = theme.buttonNextEndIcon
                    )
                } else {
                    // Complete is centred, spans the full width and calls onComplete directly
                    // without scrolling.
                    CustomButton(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .fillMaxWidth(),
                        text = buttonCompleteText,
                        onClick = onComplete,
                        theme = theme.buttonCompleteTheme
                    )
                }
            }
        }
    ) { paddingValues: PaddingValues ->
        Box(
            modifier = Modifier.padding(paddingValues),
            contentAlignment = Alignment.TopStart
        ) {
            // The pager composes pages on demand, and each page's index is looked up in pages.
            HorizontalPager(
                state = pagerState
            ) { index ->
                val page = pages[index]
                // Content is centred both ways, so short pages sit in the middle of the area left
                // between the bars.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The header and its spacer are emitted together only when headerTitle is
                    // non-null, so a page without a header leaves no gap.
                    page.headerTitle?.let {

                        // The header uses the default padding, while title and text below use
                        // spacing level 10, so their horizontal insets can differ.
                        Text(
                            modifier = Modifier.padding(
                                horizontal = TalreZoTheme.paddingDimensions.default
                            ),
                            text = it,
                            style = theme.headerTitleStyle,
                            color = theme.headerTitleColor,
                            textAlign = TextAlign.Center
                        )

                        VerticalSpacer08()
                    }

                     // The Page subtype decides which Image overload is used: bitmap, painter or
                     // vector. contentDescription is null, so accessibility services treat the
                     // image as decorative.
                     when(page) {
                        is ImageBitmapPage -> Image(
                            bitmap = page.bitmap,
                            contentDescription = null
                        )
                        is ImagePainterPage -> Image(
                            painter = page.painter,
                            contentDescription = null
                        )
                        is ImageVectorPage -> Image(
                            imageVector = page.imageVector,
                            contentDescription = null
                        )
                    }

                    // Fixed gap between the image and the title, present on every page.
                    VerticalSpacer10()

                    // The title is the only text that is always shown.
                    Text(
                        modifier = Modifier.padding(
                            horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                        ),
                        text = page.title,
                        style = theme.titleStyle,
                        color = theme.titleColor,
                        textAlign = TextAlign.Center
                    )

                    // The spacer sits inside let, so the title-to-text gap appears only when text
                    // exists.
                    page.text?.let {
                        VerticalSpacer05()

                        Text(
                            modifier = Modifier
                                .padding(
                                    horizontal = TalreZoTheme.spacingDimensions.spacingLevel10
                                ),
                            text = it,
                            style = theme.textStyle,
                            color = theme.textColor,
                            textAlign = TextAlign.Center
                        )
                    }

                    // An optional per-page button whose label, click handler and theme all come
                    // from the page's action configuration, independent of the bar buttons.
                    page.action?.let { action ->
                        VerticalSpacer08()

                        CustomButton(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    horizontal = TalreZoTheme.paddingDimensions.default
                                ),
                            text = action.text,
                            onClick = action.onClickAction,
                            theme = action.buttonTheme
                        )
                    }
                }
            }

            // The indicator is drawn only for two or more pages. It is aligned to the bottom of
            // the content box, so it overlays the pager above the bottom bar.
            if (pages.size > 1) {
                PageIndicator(
                    modifier = Modifier.align(Alignment.BottomCenter),
                    selectedPage = pagerState.currentPage,
                    pageCount = pages.size,
                    theme = theme.indicatorTheme
                )
            }
        }
    }
}

/**
 * Preview rendered in both light and dark modes, with one page of each image type so every branch
 * of the when above is exercised.
 */
@PreviewLightDark
@Composable
fun WalkthroughLayoutPreview() {
    // Wrapped in TalreZoTheme because the layout reads TalreZoTheme padding and spacing values.
    TalreZoTheme {
        // No onSkip is passed, so pressing Skip in the preview falls back to scrolling to the
        // third page.
        WalkthroughLayout(
            pages = listOf(
                ImageVectorPage(
                    title = "Page 1",
                    text = "Page 1 Text",
                    action = WalkthroughButtonConfiguration(
                        text = "Action 1",
                        onClickAction = { },
                        buttonTheme = ButtonTheme.filledS
                    ),
                    imageVector = ImageVector.vectorResource(R.drawable.image_place_holder)
                ),
                ImagePainterPage(
                    headerTitle = "Page 2 Header",
                    title = "Page 2",
                    text = "Page 2 Text",
                    painter = painterResource(R.drawable.image_place_holder)
                ),
                ImageBitmapPage(
                    title = "Page 3",
                    text = "Page 3 Text",
                    bitmap = ImageBitmap.imageResource(R.drawable.image_place_holder)
                )
            ),
            onComplete = {},
            buttonSkipText = "Skip",
            buttonCompleteText = "Complete",
            buttonNextText = "Next",
        )
    }
}
