/*
 * Renders a full-size banner for a scooter trip in progress. It first picks the header theme,
 * title text style, vertical spacing and button theme from `screenHeight` using three height
 * predicates from the landing-page model. A `Box` then layers a scooter illustration behind a
 * centred column. The column holds a header, the title, a brand and licence-plate row, and two
 * full-width buttons pushed to the bottom. The composable keeps no state: its output depends only
 * on its parameters and the theme, and both button clicks go straight to the caller's callbacks.
 * Four previews render it at fixed heights in light and dark.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.cooltra

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.cooltraBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledXS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.cooltraOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingOutlinedS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer02

/**
 * The sizes are worked out again on every recomposition from `screenHeight`, so a new height
 * passed by the caller restyles the banner on the next composition.
 */
@Composable
internal fun CooltraActiveServiceBannerContent(
    screenHeight: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    title: String?,
    licensePlate: String,
    onNavigateToCooltraWebChat: () -> Unit,
    onTerminateTrip: () -> Unit
) {
    // These defaults apply when no height predicate matches: the large header, `displayLarge`
    // text, spacing level 06 and medium buttons. They are plain local vars rather than remembered
    // state, so each composition starts from them again.
    var headerTheme = HeaderTheme.cooltraOutlinedL
    var textStyle = TalreZoTheme.typography.displayLarge
    var contentSpacing = TalreZoTheme.spacingDimensions.spacingLevel06
    var buttonTheme = ButtonTheme.filledM

    // Shrink header, text, spacing and buttons on shorter screens
    when {
        // Only the first predicate that returns true takes effect. If a height satisfied several
        // predicates, the earlier branch would win, so reordering these branches can change the
        // result.
        isVerySmallHeightResolution(screenHeight) -> {
            headerTheme = HeaderTheme.echargingOutlinedS
            textStyle = TalreZoTheme.typography.displaySmall
            contentSpacing = TalreZoTheme.spacingDimensions.spacingLevel03
            buttonTheme = ButtonTheme.filledXS
        }

        // This branch differs from the very-small one only in using `filledS` instead of
        // `filledXS` for the buttons.
        isSmallHeightResolution(screenHeight) -> {
            headerTheme = HeaderTheme.echargingOutlinedS
            textStyle = TalreZoTheme.typography.displaySmall
            contentSpacing = TalreZoTheme.spacingDimensions.spacingLevel03
            buttonTheme = ButtonTheme.filledS
        }

        // Here the large header and the medium button theme from the defaults are kept, and only
        // the text style and spacing shrink.
        isMediumHeightResolutionResolution(screenHeight) -> {
            textStyle = TalreZoTheme.typography.displayMedium
            contentSpacing = TalreZoTheme.spacingDimensions.spacingLevel05
        }
    }

    // The top and bottom padding apply to the box's content, so both the image and the column sit
    // inside them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .cooltraBannerBackground()
            .padding(top = topPadding, bottom = bottomPadding)
    ) {
        // The image is declared before the column, so the column's text and buttons are drawn over
        // it. Its height is 40% of the box's padded height, and Crop scales it to fill its bounds,
        // cutting off any overflow. A null `contentDescription` marks it as decorative for
        // accessibility services.
        Image(
            painter = TalreZoTheme.illustrations.cooltra.bannerScooter,
            contentDescription = null,
            modifier = Modifier
                .fillMaxHeight(0.4f)
                .align(Alignment.CenterEnd),
            contentScale = ContentScale.Crop
        )

        // `spacedBy(contentSpacing)` places the gap between every pair of children, including
        // around the weighted spacer below. A smaller spacing level therefore tightens the whole
        // stack.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            verticalArrangement = Arrangement.spacedBy(contentSpacing),
            horizontalAlignment = Alignment.CenterHorizontally

        ) {
            // `copy` keeps the size-specific parts of the chosen header theme and replaces only
            // the icon, text and icon-background colours with `surfaceTint`.
            Header(
                title = stringResource(R.string.cooltra_trip_in_progress),
                theme = headerTheme.copy(
                    iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
                    textColor = TalreZoTheme.colorScheme.surfaceTint,
                    iconBackgroundColor = TalreZoTheme.colorScheme.surfaceTint
                )
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null title becomes an empty string, so this `Text` is still composed rather
                // than skipped.
                Text(
                    text = title ?: "",
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = textStyle
                )
                // Bottom alignment lines up the lower edges of the semi-bold brand label and the
                // regular licence plate, whose text styles differ.
                Row(
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = stringResource(R.string.cooltra),
                        color = TalreZoTheme.colorScheme.surfaceTint,
                        style = TalreZoTheme.typography.textSemiBoldS
                    )

                    HorizontalSpacer02()

                    Text(
                        text = licensePlate,
                        color = TalreZoTheme.colorScheme.surfaceTint,
                        style = TalreZoTheme.typography.textRegularS
                    )
                }

            }
            // The weight gives this spacer all leftover height in the column, which pushes both
            // buttons to the bottom. When the content above already fills the column, the spacer
            // gets no height.
            Spacer(modifier = Modifier.weight(1f))

            // `pressedColors` repeats the normal colours, so the container colour stays the same
            // while pressed. The top padding adds to the column's spacing above this button.
            CustomButton(
                onClick = onNavigateToCooltraWebChat,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = TalreZoTheme.paddingDimensions.default),
                text = stringResource(R.string.cooltra_contact_button),
                theme = buttonTheme.copy(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.background
                    ),
                    pressedColors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.background
                    )
                )
            )
            // The bottom padding keeps this button off the column's lower edge, on top of any
            // `bottomPadding` the caller applied to the box.
            CustomButton(
                onClick = onTerminateTrip,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = TalreZoTheme.paddingDimensions.default),
                text = stringResource(R.string.cooltra_end_trip_button),
                theme = buttonTheme.copy(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color
                    ),
                    pressedColors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color
                    )
                )
            )
        }
    }
}

/**
 * `PreviewLightDark` renders this preview in both light and dark themes. Zero paddings give the
 * content the full box, and only `screenHeight` differs between the four previews.
 */
@PreviewLightDark
@Composable
private fun PreviewCooltraBanner926() {
    TalreZoTheme {
        // At 926.dp, the branch taken depends on the height predicates defined in the landing-page
        // model.
        CooltraActiveServiceBannerContent(
            screenHeight = 926.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            title = "Mota #1234",
            licensePlate = "EG-64-NR",
            onNavigateToCooltraWebChat = {},
            onTerminateTrip = {}
        )
    }
}

/**
 * This is the same call at 812.dp, to compare how the layout shifts as the height drops.
 */
@Composable
@PreviewLightDark
private fun PreviewCooltraBanner812() {
    TalreZoTheme {
        CooltraActiveServiceBannerContent(
            screenHeight = 812.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            title = "Mota #1234",
            licensePlate = "EG-64-NR",
            onNavigateToCooltraWebChat = {},
            onTerminateTrip = {}
        )
    }
}

/**
 * This is the same call at 736.dp.
 */
@Composable
@PreviewLightDark
private fun PreviewCooltraBanner736() {
    TalreZoTheme {
        CooltraActiveServiceBannerContent(
            screenHeight = 736.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            title = "Mota #1234",
            licensePlate = "EG-64-NR",
            onNavigateToCooltraWebChat = {},
            onTerminateTrip = {}
        )
    }
}

/**
 * This preview uses the lowest height of the four, 640.dp, and otherwise the same arguments.
 */
@Composable
@PreviewLightDark
private fun PreviewCooltraBanner640() {
    TalreZoTheme {
        CooltraActiveServiceBannerContent(
            screenHeight = 640.dp,
            topPadding = 0.dp,
            bottomPadding = 0.dp,
            title = "Mota #1234",
            licensePlate = "EG-64-NR",
            onNavigateToCooltraWebChat = {},
            onTerminateTrip = {}
        )
    }
}
