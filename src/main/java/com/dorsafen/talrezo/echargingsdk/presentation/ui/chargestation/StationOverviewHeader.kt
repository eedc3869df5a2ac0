/*
 * Renders the top section of a charge-station screen in Jetpack Compose. It shows an error empty
 * state when loading failed, and otherwise the station name, favourite toggle, certificate score,
 * charge speed, availability, route and start-charging buttons, and a divider.
 * StationOverviewHeader chooses between the error branch and HeaderContent. HeaderContent stacks
 * its pieces in a ConstraintLayout, each row anchored below the one before it. Each piece is
 * wrapped in a ShimmerEffect whose placeholder depends on its own value, so pieces can appear one
 * at a time. The header holds no state: all values and the three callbacks come from the caller.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.ECAvailabilityType
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.enums.discovery.ECChargingSpeed
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.CertificateScoreType
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.mapper.model.CertificateModel
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationHeaderUiData
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.EmptyState
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.EmptyStateTheme
import com.dorsafen.talrezo.uitoolkit.ui.emptystate.theme.errorTheme
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect

/**
 * The error flag takes priority: when isLoadingStationError is true, only the error section is
 * drawn, even if isLoading is true or stationHeaderUiData is filled. A null stationHeaderUiData
 * passes null for every field, so with isLoading true every piece shimmers.
 */
@Composable
fun StationOverviewHeader(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isLoadingStationError: Boolean,
    stationHeaderUiData: StationHeaderUiData?,
    onFavorite: () -> Unit,
    onStartCharging: () -> Unit,
    onShowRoute: () -> Unit
) {
    // The caller's modifier goes on the Surface, so its sizing and padding apply to both the error
    // and the content branch.
    Surface(
        modifier = modifier
    ) {
        if (isLoadingStationError) {
            ErrorSection(
                modifier = Modifier.padding(vertical = TalreZoTheme.paddingDimensions.default)
            )
        } else {
            HeaderContent(
                isLoading = isLoading,
                name = stationHeaderUiData?.name,
                score = stationHeaderUiData?.score,
                chargeSpeed = stationHeaderUiData?.chargeSpeed,
                availability = stationHeaderUiData?.availability,
                isStartButtonEnabled = stationHeaderUiData?.isChargingEnabled,
                isFavorite = stationHeaderUiData?.isFavorite,
                onFavorite = onFavorite,
                onStartCharging = onStartCharging,
                onShowRoute = onShowRoute
            )
        }
    }
}

/**
 * The icon has a null contentDescription, so the title and message strings are what announce the
 * error.
 */
@Composable
private fun ErrorSection(
    modifier: Modifier = Modifier
) {
    EmptyState(
        modifier = modifier,
        illustration = {
            Icon(
                imageVector = TalreZoTheme.icons.pinMap.size32,
                contentDescription = null
            )
        },
        title = stringResource(R.string.error),
        message = stringResource(R.string.cannot_load_data),
        theme = EmptyStateTheme.errorTheme
    )
}

/**
 * Each field arrives separately and nullable so each piece can switch from shimmer to content on
 * its own. For example, with isLoading true, a known name and a null score, the name is drawn and
 * only the score row shimmers. With isLoading false and a value still null, that piece is drawn
 * with null instead of a shimmer.
 */
@Composable
private fun HeaderContent(
    isLoading: Boolean,
    name: String?,
    score: CertificateModel?,
    chargeSpeed: ECChargingSpeed?,
    availability: ECAvailabilityType?,
    isStartButtonEnabled: Boolean?,
    isFavorite: Boolean?,
    onFavorite: () -> Unit,
    onStartCharging: () -> Unit,
    onShowRoute: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = TalreZoTheme.spacingDimensions.spacingLevel05,
                    end = TalreZoTheme.spacingDimensions.spacingLevel05
                )
        ) {
            // The vertical chain is name at the top, then score, then the speed/availability row,
            // then the buttons. The favourite icon sits beside the name rather than in the chain.
            val (nameRef, scoreRef, favoriteImage, chargeSpeedRef, actionButtonsRef) =
                createRefs()

            // Gaps used below: 01 between name and score, 02 above the name, 04 between name and
            // favourite and between score and speed row, 06 above the buttons.
            val spacingLevel01 = TalreZoTheme.spacingDimensions.spacingLevel01
            val spacingLevel02 = TalreZoTheme.spacingDimensions.spacingLevel02
            val spacingLevel04 = TalreZoTheme.spacingDimensions.spacingLevel04
            val spacingLevel06 = TalreZoTheme.spacingDimensions.spacingLevel06

            // The placeholder shows only while isLoading is true and name is still null. Once the
            // name arrives it is shown even if other fields are still loading.
            ShimmerEffect(
                modifier = Modifier.constrainAs(nameRef) {
                    top.linkTo(parent.top, spacingLevel02)
                    start.linkTo(parent.start)
                    // The name ends spacingLevel04 before the favourite icon, and
                    // fillToConstraints makes its width the space left over. This keeps a long
                    // name from running under the icon.
                    end.linkTo(favoriteImage.start, spacingLevel04)
                    width = Dimension.fillToConstraints
                },
                loading = isLoading && name == null
            ) {
                // TitleText(name) returns a composable function, and the trailing () invokes it
                // right here. The other content helpers below follow the same pattern.
                TitleText(name)()
            }

            ShimmerEffect(
                modifier = Modifier.constrainAs(favoriteImage) {
                    // Linking both top and bottom to the name centres the favourite icon
                    // vertically on the name row, whatever height the name takes.
                    top.linkTo(nameRef.top)
                    bottom.linkTo(nameRef.bottom)
                    end.linkTo(parent.end)
                },
                loading = isLoading && isFavorite == null
            ) {
                FavoriteButtonContent(
                    isFavorite = isFavorite,
                    onFavorite = onFavorite
                )()
            }

            ShimmerEffect(
                modifier = Modifier.constrainAs(scoreRef) {
                    top.linkTo(nameRef.bottom, spacingLevel01)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                loading = isLoading && score == null
            ) {
                CertificateContent(score)()
            }

            // SpaceBetween puts charge speed at the start and availability at the end of the
            // full-width row. The inner ShimmerEffects take no modifier, so the Row alone places
            // them.
            Row(
                modifier = Modifier.constrainAs(chargeSpeedRef) {
                    top.linkTo(scoreRef.bottom, spacingLevel04)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                ShimmerEffect(
                    loading = isLoading && chargeSpeed == null
                ) {
                    ChargeSpeedContent(chargeSpeed)()
                }

                ShimmerEffect(
                    loading = isLoading && availability == null
                ) {
                    AvailabilityContent(availability)()
                }
            }

            // The route button sits on the left and the start-charging button on the right, spread
            // across the padded width.
            Row(
                modifier = Modifier.constrainAs(actionButtonsRef) {
                    top.linkTo(chargeSpeedRef.bottom, spacingLevel06)
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    width = Dimension.fillToConstraints
                },
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CustomButton(
                    onClick = onShowRoute,
                    text = stringResource(R.string.station_route_button_label),
                    startIcon = TalreZoTheme.icons.route.size20,
                    theme = ButtonTheme.noBackgroundPrimaryM
                )
                // Start charging is enabled only when isChargingEnabled is true; a null value, as
                // when no data has arrived yet, disables it. The route button has no enabled
                // argument here.
                CustomButton(
                    onClick = onStartCharging,
                    text = stringResource(R.string.station_charge_button_label),
                    theme = ButtonTheme.filledM,
                    enabled = isStartButtonEnabled ?: false
                )
            }
        }

        // The divider sits outside the ConstraintLayout, so it is not inset by the spacingLevel05
        // side padding and spans the full width, spacingLevel07 below the buttons.
        DividerLine(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel07)
        )
    }
}

@Composable
private fun DividerLine(modifier: Modifier) {
    // Thickness and colour come from the theme's border and colour tokens rather than
    // HorizontalDivider's defaults.
    HorizontalDivider(
        modifier = modifier,
        thickness = TalreZoTheme.borderDimensions.borderM,
        color = TalreZoTheme.colorScheme.secondaryLight300
    )
}

/**
 * The preview calls HeaderContent directly with isLoading false and every value set, in light and
 * dark mode. The error branch and the shimmer states are not rendered here.
 */
@Composable
@Preview("light", showBackground = true)
@Preview("dark", showBackground = false, uiMode = Configuration.UI_MODE_NIGHT_YES)
private fun PreviewHeader() {
    TalreZoTheme {
        HeaderContent(
            isLoading = false,
            name = "Sample Station - Industrial Zone North",
            score = CertificateModel(
                "88" to "963",
                CertificateScoreType.None
            ),
            chargeSpeed = ECChargingSpeed.CHARGE_FAST,
            availability = ECAvailabilityType.AVAILABLE,
            isStartButtonEnabled = true,
            isFavorite = true,
            onFavorite = {},
            onStartCharging = {},
            onShowRoute = {}
        )
    }
}
