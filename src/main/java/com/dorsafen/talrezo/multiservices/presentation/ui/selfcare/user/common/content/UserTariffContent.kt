/*
 * Renders a screen for choosing between a daily and a weekly tariff, plus a line of terms text
 * with a tappable link. The composable holds no state of its own. The selected tariff comes in
 * through tariffType, and each choice goes out through onTariffTypeSelected, so a radio button
 * only changes once the caller recomposes with the new value. Taps on the link go to
 * onElectricTermsClick, and taps on the back icon go to onBackClick.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserTariffType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * The same tag is used to build the annotation and to look it up in onClick. If the two ever
 * differ, the lookup returns nothing and tapping the link does nothing.
 */
private const val TERMS_AND_CONDITIONS_TAG = "TERMS_AND_CONDITIONS_TAG"

/**
 * The caller owns the selection and must pass the chosen value back as tariffType, or the radio
 * buttons will not follow user taps.
 */
@Composable
fun UserTariffContent(
    modifier: Modifier = Modifier,
    tariffType: UserTariffType,
    onTariffTypeSelected: (UserTariffType) -> Unit,
    onElectricTermsClick: () -> Unit,
    onBackClick: () -> Unit
) {
    // The padding values from the Scaffold are applied to the Column, so the content begins below
    // the top bar rather than under it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = stringResource(id = R.string.user_electric_config_tariff_label),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier.padding(paddingValues),
            horizontalAlignment = Alignment.Start,
        ) {
            VerticalSpacer08()

            Text(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                text = stringResource(id = R.string.user_electric_config_tariff_helper_text),
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )

            VerticalSpacer07()

            // Each button compares tariffType against a single constant, so at most one of the two
            // is shown as selected.
            CustomRadioButton(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                label = stringResource(id = R.string.user_electric_config_tariff_daily_label),
                helperText = stringResource(id = R.string.user_electric_config_tariff_daily_helper_text),
                selected = tariffType == UserTariffType.DAILY
            ) {
                // This reports DAILY even when it is already selected. Whether that repeat tap
                // matters is up to the caller.
                onTariffTypeSelected(UserTariffType.DAILY)
            }

            // These two spacers stack, so the gap between the radio buttons is the sum of both
            // heights.
            VerticalSpacer06()

            VerticalSpacer07()

            CustomRadioButton(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                label = stringResource(id = R.string.user_electric_config_tariff_weekly_label),
                helperText = stringResource(id = R.string.user_electric_config_tariff_weekly_helper_text),
                selected = tariffType == UserTariffType.WEEKLY
            ) {
                onTariffTypeSelected(UserTariffType.WEEKLY)
            }

            VerticalSpacer07()

            // This is rebuilt on every recomposition from two string resources, with the span
            // styled in primary600 and tagged for the click lookup below.
            val termsStyledAnnotatedString = buildStyledSpanAnnotatedString(
                text = stringResource(id = R.string.user_electric_config_tariff_terms_spannable),
                spanText = stringResource(id = R.string.user_electric_config_tariff_terms_text),
                spanStyle = SpanStyle(color = TalreZoTheme.colorScheme.primary600),
                identifierTag = TERMS_AND_CONDITIONS_TAG
            )

            // The base style is textRegularXS with its color overridden to secondaryDark200. The
            // span's own SpanStyle color then takes precedence over that base color for the link
            // text.
            ClickableText(
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                text = termsStyledAnnotatedString,
                style = TalreZoTheme.typography.textRegularXS.merge(
                    TextStyle(
                        color = TalreZoTheme.colorScheme.secondaryDark200
                    )
                ),
                onClick = {
                    // Only react when the click lands on the terms span
                    val annotatedStringWidget = termsStyledAnnotatedString.getStringAnnotations(
                        tag = TERMS_AND_CONDITIONS_TAG,
                        start = it,
                        end = it
                    ).firstOrNull()

                    if (annotatedStringWidget != null) {
                        // The click offset it is a character index, and asking for annotations
                        // from it to it returns only those that cover that single character. For
                        // example, if the tagged span covers characters 20 to 35, a tap on
                        // character 25 finds the annotation and fires the callback, while a tap on
                        // character 5 gets an empty list and is ignored.
                        onElectricTermsClick()
                    }
                }
            )
        }
    }
}
