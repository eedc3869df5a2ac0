package com.dorsafen.talrezo.uitoolkit.ui.layout.review

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.talrezo.uitoolkit.extension.heightOnSCurveGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.warning300Color
import com.dorsafen.talrezo.uitoolkit.theme.warning500Color
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.vvFilledL
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.warningPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme.ReviewLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.scurve.SCurveLayout
import com.dorsafen.talrezo.uitoolkit.ui.scurve.shape.SCurveShapeMode
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Review layout component that can be used to show a review of a task or a process. The [title]
 * will be displayed in a [Header], with the [statusText] styled according to [labelTheme] below it,
 * in a [Label]. The [content] composable will be displayed below the header and receives the
 * [ReviewLayoutTheme.color]. The [bottomContent] composable will be displayed at the bottom of the
 * screen, in a [SCurveLayout] with the [ReviewLayoutTheme.curveColor], or the [ReviewLayoutTheme.color]
 * if the former is not provided.
 */
@Composable
fun ReviewLayout(
    modifier: Modifier = Modifier,
    theme: ReviewLayoutTheme,
    headerTheme: HeaderTheme,
    labelTheme: LabelTheme = LabelTheme.warningPrimaryM,
    title: String,
    statusText: String,
    onCloseAction: () -> Unit,
    content: @Composable (headerColor: Color) -> Unit = {},
    bottomContent: @Composable () -> Unit = {}
) {
    // This overload builds the header from a Header and a Label separated by VerticalSpacer06,
    // then delegates the layout to the headerContent overload.
    ReviewLayout(
        modifier = modifier,
        theme = theme,
        onCloseAction = onCloseAction,
        headerContent = {
            Header(title = title, theme = headerTheme)
            VerticalSpacer06()
            Label(text = statusText, theme = labelTheme)
        },
        content = content,
        bottomContent = bottomContent
    )
}

/**
 * Review layout component that can be used to show a review of a task or a process. The
 * [headerContent] composable will be displayed below the [TopNavigationBar] to allow to specify
 * the component that must be shown in the header. The [content] composable will be displayed below
 * the header and receives the [ReviewLayoutTheme.color]. The [bottomContent] composable will be
 * displayed at the bottom of the screen, in a [SCurveLayout] with the [ReviewLayoutTheme.curveColor],
 * or the [ReviewLayoutTheme.color] if the former is not provided.
 */
@Composable
fun ReviewLayout(
    modifier: Modifier = Modifier,
    theme: ReviewLayoutTheme,
    onCloseAction: () -> Unit,
    headerContent: @Composable () -> Unit = {},
    content: @Composable (headerColor: Color) -> Unit = {},
    bottomContent: @Composable () -> Unit = {}
) {
    // Starts at 0.dp, so the first frame lays out the scrolling content with no bottom padding.
    // The bottom bar's positioning callback then writes the S-curve's topHeight here, which
    // triggers a recomposition.
    var contentBottomPadding by remember { mutableStateOf(0.dp) }

    // The content column takes start, top and end from Scaffold's paddings. Its bottom padding
    // comes from contentBottomPadding rather than Scaffold's bottom inset, so how far the content
    // clears the bottom bar depends on the reported topHeight.
    Scaffold(
        modifier = modifier,
        topBar = {
            // Top navigation bar
            TopNavigationBar(
                title = "",
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onCloseAction,
                colors = TopNavigationBarColors.secondaryDark500Colors,
            )
        },
        bottomBar = {
            // Bottom fixed content
            SCurveLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightOnSCurveGloballyPositioned { topHeight, _ ->
                        contentBottomPadding = topHeight
                    },
                mode = SCurveShapeMode.TopEnd,
                color = theme.curveColor ?: theme.color
            ) {
                // This is drawn on curveColor, or on color when curveColor is null. Content placed
                // here should contrast with whichever of the two applies.
                bottomContent()
            }
        }
    ) { paddings ->
        // Content that must be scrolled
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
                .padding(
                    start = paddings.calculateStartPadding(LocalLayoutDirection.current),
                    top = paddings.calculateTopPadding(),
                    end = paddings.calculateEndPadding(LocalLayoutDirection.current),
                    bottom = contentBottomPadding
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            headerContent()

            // Body
            VerticalSpacer08()
            // The body receives theme.color, never curveColor, even when a distinct curveColor is
            // set. The full-width wrapper lets callers align within the screen width.
            Column(modifier = Modifier.fillMaxWidth()) {
                content(theme.color)
            }
        }
    }
}

/**
 * The bottom content adds 70.dp of bottom padding to a 100.dp block. This makes the bar taller,
 * which exercises the measured padding path.
 */
@Preview
@Composable
private fun PreviewReview() {
    TalreZoTheme {
        ReviewLayout(
            title = "Excelente! Está na boa direção.",
            statusText = "Aguardando aprovação da Operadora Exemplo",
            headerTheme = HeaderTheme.vvFilledL,
            onCloseAction = { },
            theme = ReviewLayoutTheme(
                color = TalreZoTheme.colorScheme.warning500Color,
                icon = TalreZoTheme.icons.check,
                curveColor = TalreZoTheme.colorScheme.warning300Color
            ),
            content = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.LightGray)
                ) {
                    // it is theme.color, which here is Warning500, not the curve's Warning300.
                    Text(text = "Content", modifier = Modifier.align(Alignment.CenterHorizontally), color = it)
                }
            },
            bottomContent = {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(bottom = 70.dp)
                        .height(100.dp)
                        .background(Color.DarkGray)
                ) {
                    Text(text = "Rating", modifier = Modifier.align(Alignment.CenterHorizontally))
                }
            }
        )
    }
}
