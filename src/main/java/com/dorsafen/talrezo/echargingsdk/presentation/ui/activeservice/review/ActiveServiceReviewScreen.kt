/*
 * Renders the review of an active charging service from the view model's UI state flow, logging
 * each state it composes with. A loading state shows a transparent loader, a data state builds a
 * review layout with energy, time, an optional profile label and the service address, and an error
 * state shows a generic error layout. Both the content and error layouts route closing through the
 * same onClose callback. The previews render the content with sample values and the error layout
 * inside the theme.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.common.ServiceAddressInfo
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.review.state.ActiveServiceReviewUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.divider.DividerSmall
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingFilledL
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.ReviewLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme.ReviewLayoutTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import timber.log.Timber

/**
 * Tag for the Timber debug line that records each state the screen composes with.
 */
private const val SCREEN_TAG = "ActiveServiceReviewScreen"

@Composable
internal fun ActiveServiceReviewScreen(
    model: ActiveServiceReviewViewModel = hiltViewModel(),
    onClose: () -> Unit
) {
    // collectAsState subscribes during composition, so every new emission recomposes this function
    // with the latest value.
    val state = model.activeServiceReviewUiState.collectAsState()

    // This runs on every execution of the function body, so one state can be logged more than once
    // if the screen recomposes for other reasons.
    Timber
        .tag(SCREEN_TAG)
        .d("New State: ${state.value}")

    // Because the when is returned as an expression, the compiler requires these branches to cover
    // every ActiveServiceReviewUiState, so adding a state stops compilation until it gets a branch
    // here.
    return when (val uiState = state.value) {
        // Loading is matched by equality rather than by type, unlike Data and Error. The
        // transparent loader keeps whatever is behind it visible.
        ActiveServiceReviewUiState.Loading -> LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            Color.Transparent
        ) { ActiveServiceReviewLoaderLayer() }
        is ActiveServiceReviewUiState.Data -> ActiveServiceReviewScreenContent(
            activeService = uiState.service,
            profileName = uiState.profile?.alias,
            showProfile = uiState.showProfile,
            onClose = onClose
        )
        is ActiveServiceReviewUiState.Error -> ActiveServiceReviewError(
            onClose = onClose
        )
    }
}

/**
 * Shows the profile only when profileName is non-null and showProfile is true; the default null
 * lets callers omit the profile entirely. The footer is supplied as ReviewLayout's trailing
 * lambda.
 */
@Composable
internal fun ActiveServiceReviewScreenContent(
    activeService: ECServiceDataUiModel,
    profileName: String? = null,
    showProfile: Boolean,
    onClose: () -> Unit
) = ReviewLayout(
    modifier = Modifier
        .statusBarsPadding()
        .navigationBarsPadding()
        .fillMaxSize(),
    theme = ReviewLayoutTheme(
        color = TalreZoTheme.colorScheme.serviceEchargingDarkColor,
        icon = TalreZoTheme.icons.eCharging
    ),
    headerTheme = HeaderTheme.echargingFilledL,
    title = stringResource(id = R.string.charge_review_title),
    statusText = activeService.status,
    onCloseAction = onClose,
    content = {
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // SpaceEvenly splits the free width equally around the two items, and top alignment
            // keeps their first lines level even if one item wraps taller.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {

                // copy overrides only the first constructor parameter of the sizeS theme with
                // secondaryDark100 and keeps every other field of sizeS; the time item below uses
                // the identical theme.
                InformationItem(
                    icon = TalreZoTheme.icons.eCharging.size32,
                    title = stringResource(id = R.string.charging_energy),
                    value = activeService.consumption,
                    theme = InformationItemTheme.sizeS.copy(
                        TalreZoTheme.colorScheme.secondaryDark100
                    )
                )

                InformationItem(
                    icon = TalreZoTheme.icons.clock.size32,
                    title = stringResource(id = R.string.charging_time),
                    value = activeService.duration,
                    theme = InformationItemTheme.sizeS.copy(
                        TalreZoTheme.colorScheme.secondaryDark100
                    )
                )
            }
            VerticalSpacer07()

            DividerSmall()

            // Example: with profileName "Casa" and showProfile false, both the label and its
            // divider are skipped; with a null alias and showProfile true they are skipped too.
            if (profileName != null && showProfile) {

                InformationLabel(
                    modifier = Modifier.padding(vertical = TalreZoTheme.spacingDimensions.spacingLevel03),
                    icon = TalreZoTheme.icons.user.size32,
                    label = profileName,
                    theme = InformationLabelTheme.default.copy(
                        centerInformation = true
                    )
                )

                // This divider belongs to the profile block, so without a profile the column goes
                // from the first divider straight to the spacer, never showing two dividers back
                // to back.
                DividerSmall()
            }

            VerticalSpacer07()

            // The whole service model is passed, so address fields are read inside
            // ServiceAddressInfo rather than here.
            ServiceAddressInfo(
                service = activeService
            )
        }
    }
) { ActiveServiceReviewFooter() }

/**
 * Fills only the height it is given; the top bar's close action calls the same onClose as the
 * content screen.
 */
@Composable
internal fun ActiveServiceReviewError(
    onClose: () -> Unit
) = GenericStateLayout(
    modifier = Modifier.fillMaxHeight(),
    title = stringResource(id = R.string.generic_error_message),
    description = stringResource(id = R.string.generic_error_description),
    image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
    topBarNavigationConfiguration = TopBarNavigationConfiguration(
        onClose = onClose
    )
)

@Preview
@Composable
fun PreviewActiveServiceReviewScreenContent() = TalreZoTheme {
    // Sample values fill the first four constructor parameters by position and duration by name,
    // so reordering the model's parameters would silently change what this preview shows.
    ActiveServiceReviewScreenContent(
        activeService = ECServiceDataUiModel("50,0 kWh", "Terminado", "LSB - 90000", "Lisboa", duration = "00:40:00"),
        profileName = "Casa",
        showProfile = true,
        onClose = {}
    )
}

@Preview
@Composable
fun PreviewActiveServiceReviewScreenError() = TalreZoTheme {
    // Uses a no-op close, so tapping close in the preview does nothing.
    ActiveServiceReviewError(
        onClose = {}
    )
}
