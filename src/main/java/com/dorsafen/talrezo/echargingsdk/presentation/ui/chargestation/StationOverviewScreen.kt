/*
 * Renders a charging station's outlets, a tax note, its address and a list of usage steps as one
 * vertically scrolling Compose column. StationOverviewScreen leaves its Surface empty when a load
 * error is flagged, or when loading has finished and the list is null or empty. Otherwise a null
 * list shows a shimmer block, and a non-null list lays out each entry through
 * StationTopicConstraints. Socket clicks reach the caller only when all three values are present.
 * The private helpers supply the dividers, the shimmer placeholders and the usage steps drawn from
 * a string array resource.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.formatAddress
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.steps.Steps
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.StationBodyUiData
import com.dorsafen.talrezo.linksdk.domain.model.model.AddressModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeM
import com.dorsafen.talrezo.uitoolkit.ui.shimmer.ShimmerEffect
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03

@Composable
fun StationOverviewScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isLoadingStationError: Boolean,
    stationBodyUiDataList: List<StationBodyUiData>?,
    stationAddress: AddressModel?,
    onSocketClick: (id: String, pcaCode: String, socketType: String) -> Unit,
    ) {
    Surface(
        modifier = modifier
    ) {
        // The error flag wins over everything else. With isLoading false, a null or empty list
        // ends the content here. With isLoading true and a null list, the screen goes on to the
        // shimmer branch. With isLoading true and an empty list, the titles, tax note, address and
        // steps still render, but no outlet entries do.
        if (isLoadingStationError || (!isLoading && (stationBodyUiDataList == null || stationBodyUiDataList.isEmpty()))) {
            // Only the Surface's content lambda returns, so the Surface itself is still composed
            // with its modifier but holds nothing.
            return@Surface
        }
        Column(
            modifier = Modifier
                .padding(vertical = TalreZoTheme.paddingDimensions.default)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(R.string.station_charge_outlets_title),
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.titleExtraSmall
            )

            // Station Body Data
            when {
                // A null list only reaches this point while isLoading is true, because the
                // not-loading null case already returned above.
                stationBodyUiDataList == null -> {
                    StationBodyListShimmer()
                }
                else -> {
                    stationBodyUiDataList.forEachIndexed { index, stationBodyUiData ->
                        val topMargin = if (index == 0) {
                            TalreZoTheme.paddingDimensions.default
                        } else TalreZoTheme.spacingDimensions.spacingLevel07

                        ConstraintLayout(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(
                                    start = TalreZoTheme.paddingDimensions.default,
                                    top = topMargin,
                                    end = TalreZoTheme.paddingDimensions.default
                                )
                        ) {
                            // The loading flag is passed down with each entry, so entries can
                            // render while loading is still in progress.
                            StationTopicConstraints(
                                isLoading = isLoading,
                                uiData = stationBodyUiData,
                                onSocketClick = { id, offerId, socketType ->
                                    if (id != null && offerId != null && socketType != null) onSocketClick(id, offerId, socketType)
                                }
                            )
                        }
                    }
                }
            }

            Text(
                text = stringResource(R.string.station_tax_info),
                modifier = Modifier.padding(
                    vertical = TalreZoTheme.spacingDimensions.spacingLevel06,
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                color = TalreZoTheme.colorScheme.secondaryDark100,
                style = TalreZoTheme.typography.textRegularS
            )

            DividerLine()

            // The shimmer runs only while loading and the address is still unknown. An address
            // that arrives during loading shows without shimmer, and a null address after loading
            // leaves the empty placeholder box visible without shimmer.
            ShimmerEffect(loading = isLoading && stationAddress == null) {
                ShimmerAddressPlaceholder(stationAddress)
            }

            DividerLine()

            HelperInfo()
        }
    }
}

/**
 * The address model is turned into display text by the formatAddress extension and shown at the
 * toolkit's medium address size across the full width.
 */
@Composable
internal fun Address(model: AddressModel) {
    InformationAddress(
        modifier = Modifier.fillMaxWidth(),
        address = model.formatAddress(),
        theme = InformationAddressTheme.sizeM
    )
}

/**
 * Builds the usage section at the bottom of the screen: a title, a small spacer, then the
 * numbered-style steps taken from a string array resource.
 */
@Composable
private fun HelperInfo() {
    Column(
        modifier = Modifier
            .padding(
                start = TalreZoTheme.spacingDimensions.spacingLevel05,
                top = TalreZoTheme.spacingDimensions.spacingLevel06,
                end = TalreZoTheme.spacingDimensions.spacingLevel05,
                bottom = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.station_usage_title),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        VerticalSpacer03()

        val issues = stringArrayResource(R.array.station_usage_topics)
        // The spread operator passes each string of the resource array as a separate vararg
        // element, in the array's order.
        Steps(stepDescriptions = *issues)
    }
}

@Composable
private fun DividerLine() {
    HorizontalDivider(
        thickness = TalreZoTheme.borderDimensions.borderM,
        color = TalreZoTheme.colorScheme.secondaryLight300
    )
}

/**
 * Shapes the loading state of the outlet list as one row of two line shimmers over a taller block
 * shimmer. The sizes come from the modifiers passed to ShimmerEffect, because the placeholders
 * inside only fill what they are given.
 */
@Composable
private fun StationBodyListShimmer() {
    Column(
        modifier = Modifier.padding(top = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = TalreZoTheme.spacingDimensions.spacingLevel03)
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel04),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Inside the Row, this shimmer claims 90% of the available width before the second one
            // is measured. The second then fills whatever width is left after the spacedBy gap.
            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth(0.9f)
                    .height(TalreZoTheme.spacingDimensions.spacingLevel07),
                loading = true,
            ) {
                ShimmerShortLinePlaceholder()
            }

            ShimmerEffect(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(TalreZoTheme.spacingDimensions.spacingLevel07),
                loading = true,
            ) {
                ShimmerLongLinePlaceholder()
            }
        }
        // heightIn sets only a minimum, so the block is at least spacingLevel16 tall but may grow
        // with its content.
        ShimmerEffect(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = TalreZoTheme.spacingDimensions.spacingLevel16)
                .padding(horizontal = TalreZoTheme.paddingDimensions.default),
            loading = true,
        ) {
            ShimmerBlockPlaceholder()
        }
    }
}

/**
 * The known address, or while it is missing a line of the same height for the shimmer to cover.
 */
@Composable
private fun ShimmerAddressPlaceholder(address: AddressModel?) {
    address?.let { Address(it) } ?: Box(Modifier.fillMaxWidth().height(TalreZoTheme.spacingDimensions.spacingLevel12))
}

/**
 * The list placeholders fill the size their shimmer's modifier gives them.
 */
@Composable
private fun ShimmerShortLinePlaceholder() = Box(Modifier.fillMaxSize())

@Composable
private fun ShimmerLongLinePlaceholder() = Box(Modifier.fillMaxSize())

@Composable
private fun ShimmerBlockPlaceholder() = Box(Modifier.fillMaxSize())

/**
 * The screen while its stations and address are still loading.
 */
@Composable
private fun PreviewStationOverview() {
    // With isLoading true and a null list, the early return is skipped. The preview therefore
    // shows the outlet shimmer together with the shimmering empty address box.
    StationOverviewScreen(
        isLoading = true,
        isLoadingStationError = false,
        stationBodyUiDataList = null,
        stationAddress = null,
        onSocketClick = { _, _, _ -> }
    )
}

/**
 * The two previews differ only in night mode, and both render the Portuguese string resources.
 */
@Preview(name = "StationOverviewSessionScreen_Default", locale = "pt")
@Preview(name = "StationOverviewSessionScreen_Default_Dark", locale = "pt", uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
private fun PreviewContent() {
    // The preview is wrapped in TalreZoTheme because the screen reads its paddings, colours and
    // typography through TalreZoTheme.
    TalreZoTheme {
        PreviewStationOverview()
    }
}
