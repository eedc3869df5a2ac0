/*
 * Shows a static onboarding page about driving license information: a title, a full-width
 * illustration, a subtitle and a description, all taken from string resources and theme values.
 * The internal entry point fills the available space and hands off to a private body that adds
 * horizontal padding and vertical scrolling. The page takes no parameters and holds no state
 * beyond its scroll position.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.onboarding

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.cooltrasdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer05
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08

@Composable
internal fun OnboardingDrivingLicenseInformationContent() {
    // The Box fills the space it is given, while the plain Column inside has no modifier, so the
    // body sizes itself to its own content.
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            OnboardingDrivingLicenseInformationBodyContent()
        }
    }
}

@Composable
private fun OnboardingDrivingLicenseInformationBodyContent() {
    // Padding comes before verticalScroll, so the side insets stay in place while the content
    // scrolls; rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = Modifier
            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
            .verticalScroll(rememberScrollState())
    ) {
        VerticalSpacer08()
        Text(
            text = stringResource(id = R.string.onboarding_screen_driving_license_information_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
        VerticalSpacer07()
        // A null contentDescription makes accessibility services skip the illustration;
        // ContentScale.Inside shrinks it to fit the full width but never enlarges it.
        Image(
            imageVector = TalreZoTheme.illustrations.cooltra.drivingLicenseInformation,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.Inside
        )
        VerticalSpacer05()
        // The subtitle and description sit together with no spacer between them, set apart only by
        // color and text style.
        Text(
            text = stringResource(id = R.string.onboarding_screen_driving_license_information_sub_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleSmall
        )
        Text(
            text = stringResource(id = R.string.onboarding_screen_driving_license_information_description),
            color = TalreZoTheme.colorScheme.secondaryDark100,
            style = TalreZoTheme.typography.bodySmall
        )
    }
}

@Composable
private fun Preview() {
    // The entry point runs inside TalreZoTheme here, which wraps the content the theme values are
    // read from.
    TalreZoTheme {
        OnboardingDrivingLicenseInformationContent()
    }
}
