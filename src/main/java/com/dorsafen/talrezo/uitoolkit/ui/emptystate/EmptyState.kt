/*
 * Renders an empty-state screen: a centered inner column with an optional illustration, title and
 * message, followed by an optional single action button. Styling comes from an EmptyStateTheme,
 * while horizontal padding, border width and border color come from TalreZoTheme, so callers must
 * compose it inside TalreZoTheme. The theme's fillLayout flag drives three things together: the
 * inner column takes the leftover height, the button area gets a top border, and the button's top
 * padding switches to the shared default. PreviewEmptyState shows a filled-in example on five
 * identical pager pages.
 */
package com.dorsafen.talrezo.uitoolkit.ui.emptystate

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.banners.pager.HorizontalPagerLayout
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer

/**
 * Each nullable parameter independently drops its part of the layout, so passing all of them as
 * null leaves just the padded, empty inner column.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    illustration: (@Composable () -> Unit)? = null,
    title: String? = null,
    message: String? = null,
    buttonConfiguration: ButtonConfiguration? = null,
    theme: EmptyStateTheme = EmptyStateTheme.default,
) {
    // The caller's modifier applies only to this outer column; the inner content and the button
    // area each build their own modifiers from scratch.
    Column(
        modifier = modifier,
        verticalArrangement = theme.defaultVerticalArrangement,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = 0.dp)
                .then(if (theme.fillLayout) Modifier.weight(1f) else Modifier),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The spacer lives inside the same let block, so a missing illustration leaves no
            // stray gap above the title.
            illustration?.let {
                illustration()
                VerticalSpacer(height = theme.illustrationBottomMargin)
            }

            title?.let {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth(),
                    color = theme.titleTextColor,
                    textAlign = TextAlign.Center,
                    style = theme.titleTextStyle,
                )
                // This gap is added whenever a title exists, even if message is null, so a
                // title-only state ends with paddingBetweenTitleMessage of empty space.
                VerticalSpacer(height = theme.paddingBetweenTitleMessage)
            }

            message?.let {
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth(),
                    color = theme.messageTextColor,
                    textAlign = TextAlign.Center,
                    style = theme.messageTextStyle,
                )
            }
        }

        buttonConfiguration?.let {
            // The separating border is only drawn when the content fills the layout
            val topBorderModifier = if (theme.fillLayout) {
                val backgroundColor = TalreZoTheme.colorScheme.secondaryLight300
                Modifier.topBorder(
                    strokeWidth = TalreZoTheme.borderDimensions.borderM,
                    color = backgroundColor,
                )
            } else {
                Modifier
            }

            // Outside fillLayout mode the gap above the button comes entirely from the theme,
            // letting callers control the distance to the text block.
            val buttonTopPadding = if (theme.fillLayout) {
                TalreZoTheme.paddingDimensions.default
            } else {
                theme.buttonTopPaddingModifier
            }

            // Centering in a full-width Box matters when the button is not stretched: it then sits
            // in the middle of the row.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .then(topBorderModifier),
                contentAlignment = Alignment.Center,
            ) {
                // Padding comes before fillMaxWidth, so the stretched button fills the width left
                // inside the padding; with a 360dp row and a 16dp default, it would be 328dp wide.
                val paddedModifier = Modifier
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = buttonTopPadding,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = TalreZoTheme.paddingDimensions.default,
                    )

                val buttonModifier = if (theme.actionButtonsFillMaxWidth) {
                    paddedModifier.fillMaxWidth()
                } else {
                    paddedModifier
                }

                CustomButton(
                    onClick = buttonConfiguration.onClick,
                    modifier = buttonModifier,
                    text = buttonConfiguration.text,
                    theme = theme.buttonTheme
                )
            }
        }
    }
}

@Composable
fun PreviewEmptyState(modifier: Modifier = Modifier) {
    // EmptyState reads TalreZoTheme values, so the preview must run inside TalreZoTheme.
    TalreZoTheme {
        // The page lambda ignores both of its arguments, so all five pages render the same empty
        // state.
        HorizontalPagerLayout(
            pageCount = 5,
            modifier = modifier.fillMaxSize()
        ) { _, _ ->
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                // No theme is passed, so the preview shows EmptyStateTheme.default, including
                // whatever fillLayout and button-width settings that default carries.
                EmptyState(
                    illustration = {
                        Image(
                            modifier = Modifier.fillMaxHeight(),
                            painter = painterResource(id = R.drawable.asset_services),
                            contentDescription = null
                        )
                    },
                    title = "Ainda não possui uma automóvel associada à conta",
                    message = "Adiciona um agora e não percas a oportunidade de retirares o melhor partido do teu carro",
                    buttonConfiguration = ButtonConfiguration(
                        onClick = { },
                        text = "Adicionar automóvel"
                    )
                )
            }
        }
    }
}
