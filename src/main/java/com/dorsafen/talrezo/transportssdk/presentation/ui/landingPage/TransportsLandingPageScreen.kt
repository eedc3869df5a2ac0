/*
 * Renders a transports landing screen with Jetpack Compose: a full-size scaffold with a closing
 * top bar hosts a column of header text and two service cards. The public screen keeps no state
 * and only forwards its three callbacks, so all navigation is decided by the caller. Each card
 * goes through one of two overloads, one for an ImageVector and one for a Painter. Both wrap the
 * graphic in a composable slot and delegate to one shared layout overload. In that layout, the
 * isClickableText flag chooses between an underlined text link and a filled button, and both fire
 * the same callback.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.landingPage

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.tooling.preview.Preview

import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * The top bar's navigation icon, themed as a close action, is the only caller of onClose. The
 * other two callbacks reach the cards unchanged through LandingPageScreenContent.
 */
@Composable
fun TransportsLandingPageScreen(
    onChargeCard: () -> Unit,
    onNavigateToTransportsWebView: () -> Unit,
    onClose: () -> Unit
) {
    // navigationBarsPadding keeps the whole scaffold clear of the system navigation bar. The inner
    // Box takes only the top and bottom values from the scaffold's padding. Horizontal spacing
    // comes from the content column's own padding.
    Scaffold(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding(),
        topBar = {
            TopNavigationBar(
                title = stringResource(id = R.string.transports_landing_screen_title),
                theme = TopNavigationBarTheme.close,
                colors = TopNavigationBarColors.secondaryDark500Colors,
                onNavigationIconClicked = { onClose() }
            )
        },

        content = { padding ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = padding.calculateTopPadding(),
                        bottom = padding.calculateBottomPadding()
                    )
            ) {
                LandingPageScreenContent(
                    onChargeCard = onChargeCard,
                    onNavigateToTransportsWebView = onNavigateToTransportsWebView
                )
            }
        })
}

@Composable
private fun LandingPageScreenContent(
    onChargeCard: () -> Unit,
    onNavigateToTransportsWebView: () -> Unit
) {
    // The theme's single default padding value is applied to all four sides of the column.
    Column(modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)) {
        Text(
            text = stringResource(id = R.string.transports_landing_screen_header),
            color = TalreZoTheme.colorScheme.secondaryDark300,
            style = TalreZoTheme.typography.textRegularS
        )

        VerticalSpacer07()

        // The first card resolves to the ImageVector overload because it passes an icon. With
        // isClickableText false it shows a filled button, and that button calls onChargeCard.
        ServiceInformationCard(
            icon = TalreZoTheme.icons.andanteFull.size24,
            title = stringResource(id = R.string.transports_charging_andante_label),
            description = stringResource(id = R.string.transports_charging_andante_description),
            isClickableText = false,
            buttonText = stringResource(id = R.string.charge_card_label),
            onButtonClick = onChargeCard,
        )

        VerticalSpacer06()

        // The drawable is read from the uitoolkit module's R class, not this module's. The
        // argument is a Painter, so the Painter overload is chosen. With isClickableText true, the
        // action is an underlined text link that calls onNavigateToTransportsWebView.
        ServiceInformationCard(
            painter = painterResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.ic_carris),
            title = stringResource(id = R.string.transports_travel_with_carris_label),
            description = stringResource(id = R.string.transports_travel_with_carris_description),
            isClickableText = true,
            buttonText = stringResource(id = R.string.know_more_label),
            onButtonClick = onNavigateToTransportsWebView
        )
    }
}

/**
 * Draws the vector as an Icon sized to spacingLevel08 and passes everything else through
 * unchanged. Color.Unspecified turns off the tint, so the vector's own colors are drawn. The null
 * contentDescription marks the icon as decorative for accessibility services.
 */
@Composable
private fun ServiceInformationCard(
    icon: ImageVector,
    title: String,
    description: String,
    buttonText: String,
    isClickableText: Boolean,
    onButtonClick: () -> Unit
) {
    ServiceInformationCard(
        iconComposable = {
            Icon(
                modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel08),
                imageVector = icon,
                contentDescription = null,
                tint = Color.Unspecified
            )
        },
        title = title,
        description = description,
        buttonText = buttonText,
        isClickableText = isClickableText,
        onButtonClick = onButtonClick
    )
}

/**
 * Same as the vector overload, but it draws an Image. ContentScale.Inside scales the painter down
 * only when it is larger than the box and never scales it up.
 */
@Composable
private fun ServiceInformationCard(
    painter: Painter,
    title: String,
    description: String,
    buttonText: String,
    isClickableText: Boolean,
    onButtonClick: () -> Unit,
) {
    ServiceInformationCard(
        iconComposable = {
            Image(
                modifier = Modifier.size(TalreZoTheme.spacingDimensions.spacingLevel08),
                painter = painter,
                contentDescription = null,
                contentScale = ContentScale.Inside
            )
        },
        title = title,
        description = description,
        buttonText = buttonText,
        isClickableText = isClickableText,
        onButtonClick = onButtonClick
    )
}

/**
 * This is the shared layout behind both overloads, which differ only in their first parameter
 * type. Because iconComposable defaults to an empty lambda, a call that passes no icon argument
 * would resolve here and render with no graphic.
 */
@Composable
private fun ServiceInformationCard(
    iconComposable: @Composable () -> Unit = {},
    title: String,
    description: String,
    buttonText: String,
    isClickableText: Boolean,
    onButtonClick: () -> Unit
) {
    CustomCard {
        Row(
            modifier = Modifier.padding(
                TalreZoTheme.paddingDimensions.default,
            )
        ) {
            // Aligning the icon column to the top of the row keeps the icon beside the title when
            // the text column grows taller than the icon.
            Column(
                modifier = Modifier.align(Alignment.Top)
            ) {
                iconComposable()
            }

            HorizontalSpacer04()

            // spacedBy places spacingLevel04 between the title, the description and the action, so
            // no explicit spacers are needed between them.
            Column(
                verticalArrangement = Arrangement.spacedBy(
                    TalreZoTheme.spacingDimensions.spacingLevel04
                )
            ) {
                Text(
                    text = title,
                    color = TalreZoTheme.colorScheme.secondaryDark400,
                    style = TalreZoTheme.typography.textRegularL
                )
                Text(
                    text = description,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )

                // Both branches call the same onButtonClick, so the flag changes only how the
                // action looks, not what it does.
                if (isClickableText) {
                    Text(
                        modifier = Modifier.clickable(onClick = { onButtonClick() }),
                        text = buttonText,
                        color = TalreZoTheme.colorScheme.primary600,
                        textDecoration = TextDecoration.Underline,
                        style = TalreZoTheme.typography.componentLabelMediumM
                    )
                } else {
                    CustomButton(
                        onClick = onButtonClick,
                        theme = ButtonTheme.filledM,
                        text = buttonText
                    )
                }
            }
        }
    }
}

/**
 * Previews the full screen with no-op callbacks. It is wrapped in TalreZoTheme because the screen
 * reads its colors, typography, icons and dimensions from that theme.
 */
@Preview
@Composable
private fun PreviewLandingPageContent() {
    TalreZoTheme {
        TransportsLandingPageScreen(
            onChargeCard = {},
            onNavigateToTransportsWebView = {},
            onClose = {}
        )
    }
}
