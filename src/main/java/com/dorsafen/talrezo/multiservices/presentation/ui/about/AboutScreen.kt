package com.dorsafen.talrezo.multiservices.presentation.ui.about

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.getAppVersion
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.bodyXSRegular
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer01
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

@Composable
fun AboutScreen(
    modifier: Modifier = Modifier,
    model: AboutViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onTermsAndConditionsClick: (String, String) -> Unit,
    onRateAppClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The bottomPadding is applied to the whole Scaffold, so the screen as a whole sits above
    // whatever the caller reserves at the bottom. The Scaffold's own insets are handled separately
    // inside.
    AboutContent(
        modifier = modifier
            .fillMaxSize()
            .padding(bottom = bottomPadding),
        onTermsAndConditionsClick = { label, endpoint ->
            model.logTermsAndConditionsClick()
            onTermsAndConditionsClick(label, endpoint)
        },
        onRateAppClick = {
            model.logRateAppClick()
            onRateAppClick()
        },
        onBackClick = {
            model.logAboutAppBackClick()
            onBackClick()
        }
    )
}

/**
 * Takes only plain lambdas and a modifier, which lets it be composed without Hilt or a view model.
 */
@Composable
internal fun AboutContent(
    modifier: Modifier,
    onTermsAndConditionsClick: (String, String) -> Unit,
    onRateAppClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // Read during composition because getAppVersion needs a Context, and it cannot be fetched
    // inside non-composable code later.
    val context = LocalContext.current

    // Registering BackHandler inside topBar sends the system back gesture to the same onBackClick
    // as the navigation icon. Through AboutScreen's wrapper, that also means it gets logged.
    Scaffold(
        modifier = modifier,
        topBar = {
            BackHandler { onBackClick() }
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.about_top_bar_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        },
        content = { paddingValues ->
            Box(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The outer column has no horizontal padding, so the two button rows below span
                // the full width. Only the inner column is inset.
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer08()

                    Column(
                        modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Image(
                            imageVector = ImageVector.vectorResource(id = R.drawable.logo_via_verde),
                            contentDescription = stringResource(id = R.string.about_via_verde_content_description)
                        )

                        VerticalSpacer10()

                        // If getAppVersion returns null, the format argument becomes an empty
                        // string, so the label still renders without a version number.
                        val appVersion = context.getAppVersion()
                        Text(
                            text = stringResource(id = R.string.about_version_label, appVersion ?: ""),
                            color = TalreZoTheme.colorScheme.secondaryDark400,
                            style = TalreZoTheme.typography.bodySmall
                        )

                        VerticalSpacer01()

                        Text(
                            text = stringResource(id = R.string.about_copyright_label),
                            color = TalreZoTheme.colorScheme.secondaryDark100,
                            style = TalreZoTheme.typography.bodyXSRegular
                        )
                    }

                    VerticalSpacer07()

                    // This row gets only a top border. The next row draws both a top and a bottom
                    // border, so the two rows together show three lines: one above, one between
                    // and one below.
                    GenericButtonItem(
                        content = { AboutRateAppLabel() },
                        onClickAction = onRateAppClick,
                        modifier = Modifier.topBorder(
                            color = TalreZoTheme.colorScheme.secondaryLight300,
                            strokeWidth = TalreZoTheme.borderDimensions.borderM
                        )
                    )
                    // stringResource can only be called during composition. Both strings are
                    // therefore resolved here and captured by the click lambda, which passes the
                    // visible label and the endpoint resource together to the caller.
                    val label = stringResource(id = R.string.about_terms_and_conditions_label)
                    val endpoint = stringResource(id = R.string.terms_and_conditions_endpoint)
                    GenericButtonItem(
                        content = {
                            Text(
                                text = label,
                                modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
                                color = TalreZoTheme.colorScheme.secondaryDark400,
                                style = TalreZoTheme.typography.textRegularL
                            )
                        },
                        onClickAction = {
                            onTermsAndConditionsClick(label, endpoint)
                        },
                        modifier = Modifier
                            .topBorder(
                                color = TalreZoTheme.colorScheme.secondaryLight300,
                                strokeWidth = TalreZoTheme.borderDimensions.borderM
                            )
                            .bottomBorder(
                                color = TalreZoTheme.colorScheme.secondaryLight300,
                                strokeWidth = TalreZoTheme.borderDimensions.borderM
                            )
                    )
                }
            }
        }
    )
}

/**
 * Wraps AboutContent in TalreZoTheme because the content reads colors, typography and dimensions
 * from TalreZoTheme. The callbacks are empty, so taps do nothing here.
 */
@Composable
private fun AboutContentPreview() {
    TalreZoTheme {
        AboutContent(
            modifier = Modifier.fillMaxSize(),
            onTermsAndConditionsClick = { _, _ -> },
            onRateAppClick = {},
            onBackClick = {}
        )
    }
}
