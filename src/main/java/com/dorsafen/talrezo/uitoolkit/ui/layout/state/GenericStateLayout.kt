/*
 * Renders a full-screen status message with a heading, optional description, an illustration and
 * an optional bottom action button. Three convenience overloads (ImageVector, Painter, composable
 * illustration) turn their own top-bar parameters into a TopNavigationBar lambda and delegate to
 * the last overload, which does all the layout. In that core layout a weighted inner column
 * absorbs the leftover height, so the top bar stays at the top and the button stays at the bottom.
 * The preview functions at the end render sample screens inside TalreZoTheme.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme.GenericStateLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Wraps the vector in a decorative Image with no content description, then delegates to the core
 * overload. A top bar is always passed, even when topBarNavigationConfiguration is null; only its
 * title and close callback come from the configuration.
 */
@Composable
fun GenericStateLayout(
    modifier: Modifier = Modifier,
    theme: GenericStateLayoutTheme = GenericStateLayoutTheme.Companion.default,
    title: String,
    description: String? = null,
    image: ImageVector,
    topBarNavigationTheme: TopNavigationBarTheme = TopNavigationBarTheme.close,
    topBarNavigationConfiguration: TopBarNavigationConfiguration? = null,
    buttonConfiguration: ButtonConfiguration? = null
) = GenericStateLayout(
    message = title,
    description = description,
    modifier = modifier,
    illustration = {
        Image(imageVector = image, contentDescription = null)
    },
    theme = theme,
    topNavigationBar = {
        TopNavigationBar(
            title = topBarNavigationConfiguration?.title.orEmpty(),
            onNavigationIconClicked = topBarNavigationConfiguration?.onClose,
            theme = topBarNavigationTheme,
            colors = TopNavigationBarColors.secondaryDark500Colors
        )
    },
    buttonConfiguration = buttonConfiguration
)

/**
 * Same delegation as the ImageVector overload, but the illustration is drawn from a Painter, such
 * as one loaded with painterResource in the previews.
 */
@Composable
fun GenericStateLayout(
    modifier: Modifier = Modifier,
    theme: GenericStateLayoutTheme = GenericStateLayoutTheme.Companion.default,
    title: String,
    description: String? = null,
    image: Painter,
    topBarNavigationTheme: TopNavigationBarTheme = TopNavigationBarTheme.close,
    topBarNavigationConfiguration: TopBarNavigationConfiguration? = null,
    buttonConfiguration: ButtonConfiguration? = null
) = GenericStateLayout(
    message = title,
    description = description,
    modifier = modifier,
    illustration = {
        Image(painter = image, contentDescription = null)
    },
    theme = theme,
    topNavigationBar = {
        TopNavigationBar(
            title = topBarNavigationConfiguration?.title.orEmpty(),
            onNavigationIconClicked = topBarNavigationConfiguration?.onClose,
            theme = topBarNavigationTheme,
            colors = TopNavigationBarColors.secondaryDark500Colors
        )
    },
    buttonConfiguration = buttonConfiguration
)

/**
 * Passes the caller's illustration through unchanged and, like the image overloads, always builds
 * a top bar from topBarNavigationTheme and the optional configuration.
 */
@Composable
fun GenericStateLayout(
    modifier: Modifier = Modifier,
    theme: GenericStateLayoutTheme = GenericStateLayoutTheme.Companion.default,
    message: String,
    description: String? = null,
    illustration: @Composable () -> Unit,
    topBarNavigationTheme: TopNavigationBarTheme = TopNavigationBarTheme.close,
    topBarNavigationConfiguration: TopBarNavigationConfiguration? = null,
    buttonConfiguration: ButtonConfiguration? = null
) = GenericStateLayout(
    message = message,
    description = description,
    modifier = modifier,
    illustration = illustration,
    theme = theme,
    topNavigationBar = {
        TopNavigationBar(
            title = topBarNavigationConfiguration?.title.orEmpty(),
            onNavigationIconClicked = topBarNavigationConfiguration?.onClose,
            theme = topBarNavigationTheme,
            colors = TopNavigationBarColors.secondaryDark500Colors
        )
    },
    buttonConfiguration = buttonConfiguration
)

/**
 * Core overload that the others reach. topNavigationBar defaults to null here, so calling this one
 * directly shows no bar unless one is supplied; buttonConfiguration being null likewise drops the
 * bottom button section.
 */
@Composable
fun GenericStateLayout(
    modifier: Modifier = Modifier,
    theme: GenericStateLayoutTheme = GenericStateLayoutTheme.Companion.default,
    message: String,
    description: String? = null,
    illustration: @Composable () -> Unit,
    topNavigationBar: (@Composable () -> Unit)? = null,
    buttonConfiguration: ButtonConfiguration? = null
) {
    // The caller's modifier sizes the Surface, while the inner Column fills whatever space that
    // Surface gets.
    Surface(modifier = modifier) {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxSize()
        ) {
            // Top bar first, so it sits above the message; nothing is drawn here when the lambda
            // is null.
            topNavigationBar?.invoke()
            // Spacing after the top bar is added whether or not a bar was drawn.
            VerticalSpacer08()

            // Message and description share the same horizontal padding and centre alignment, but
            // take colour and style from separate theme fields.
            Text(
                text = message,
                color = theme.messageTextColor,
                textAlign = TextAlign.Center,
                style = theme.messageTextStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel05)
            )

            // This gap follows the message even when description is null, so it then sits just
            // above the illustration area.
            VerticalSpacer05()

            // A null description adds no Text and takes no height.
            description?.let {
                Text(
                    text = description,
                    color = theme.descriptionTextColor,
                    textAlign = TextAlign.Center,
                    style = theme.descriptionTextStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel05)
                )
            }

            // weight(1f) gives this column all height left after the texts and the button box,
            // which is what pushes the button to the bottom edge.
            Column(
                modifier = Modifier.weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The illustration starts at the top of the weighted area after this spacer
                // instead of being vertically centred.
                VerticalSpacer10()
                illustration()
            }

            // Only when a configuration is given does the bordered button strip appear; its text
            // and onClick come from that configuration.
            buttonConfiguration?.let {
                // topBorder draws a line along the top edge to separate the button strip from the
                // content above, then default padding surrounds the button.
                Box(
                    modifier = Modifier
                        .topBorder(
                            strokeWidth = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        )
                        .padding(TalreZoTheme.paddingDimensions.default)
                ) {
                    // Button text colour and button theme both come from GenericStateLayoutTheme,
                    // so restyling the layout theme also restyles the button.
                    CustomButton(
                        text = buttonConfiguration.text,
                        onClick = buttonConfiguration.onClick,
                        textColor = theme.buttonTextColor,
                        theme = theme.buttonTheme,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}

/**
 * Stacks two 256 dp grey boxes to compare a Painter illustration with a button against an
 * ImageVector illustration without one.
 */
@Composable
@Preview
private fun PreviewServicesSuccessLayouts() = TalreZoTheme {
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel05)
    ) {
        // The grey background shows the bounds the layout has to fit in, which matters because the
        // weighted illustration area shrinks to whatever height is left.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(256.dp)
                .background(Color.Gray)
        ) {
            // painterResource must be called inside composition, so the painter is loaded here
            // within the Box content.
            val illustration = painterResource(id = R.drawable.img_signup_2)
            GenericStateLayout(
                title = "Seu serviço de estacionamento foi ativado com sucesso!",
                image = illustration,
                buttonConfiguration = ButtonConfiguration(
                    text = "Ok, entendi",
                    onClick = {}
                )
            )
        }

        Box(
            modifier = Modifier
                .fillMaxWidth()
                .size(256.dp)
                .background(Color.Gray)
        ) {
            // With no buttonConfiguration the bordered strip is omitted and the weighted
            // illustration area extends to the bottom.
            GenericStateLayout(
                title = "Seu serviço de estacionamento foi ativado com sucesso!",
                image = Icons.Outlined.CheckCircle
            )
        }
    }
}

@Composable
@Preview
private fun PreviewParkingServiceActivatedLayout() = TalreZoTheme {
    // 360 by 640 dp gives a phone-sized frame to check the full vertical layout with a drawable
    // illustration and button.
    Box(modifier = Modifier.size(width = 360.dp, height = 640.dp)) {
        val illustration = painterResource(id = R.drawable.img_parking_service_activated)

        GenericStateLayout(
            title = "Seu serviço de estacionamento foi ativado com sucesso!",
            image = illustration,
            buttonConfiguration = ButtonConfiguration(
                text = "Ok, entendi",
                onClick = {}
            )
        )
    }
}


/**
 * The only preview that passes a description, showing the second centred text line between the
 * message and the illustration.
 */
@Composable
@Preview
private fun PreviewPasswordUpdatedLayout() = TalreZoTheme {
    Box(modifier = Modifier.size(width = 360.dp, height = 640.dp)) {
        val illustration = painterResource(id = R.drawable.img_password_updated)

        GenericStateLayout(
            title = "A sua senha foi alterada com sucesso!",
            description = "Por motivos de segurança iremos terminar a sessão.",
            image = illustration,
            buttonConfiguration = ButtonConfiguration(
                text = "Ok, entendi",
                onClick = {}
            )
        )
    }
}
