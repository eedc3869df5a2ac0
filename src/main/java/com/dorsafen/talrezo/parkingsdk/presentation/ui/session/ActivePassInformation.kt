/*
 * Renders a vertically scrollable, centred summary of an active parking pass. From top to bottom
 * it shows a ticket header with the pass name, the validity window, an optional profile alias, the
 * licence plate row between two dividers, and the address. Date text comes from caller-supplied
 * formatter lambdas. The only state kept here is the scroll position. The bottom gap adds the
 * caller's extraSpacing to a fixed file-level spacing.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.kotlin.common.isToday
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components.ValidityInformation
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.parkingFilledL
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import java.util.Date

/**
 * Each formatter may return null, and every use below substitutes a fallback, so a failed format
 * never removes a row.
 */
@Composable
fun ActivePassInformation(
    modifier: Modifier = Modifier,
    extraSpacing: Dp,
    profile: AvailableProfileModel?,
    showAlias: Boolean,
    passName: String,
    address: String,
    startDate: Date?,
    endDate: Date?,
    onFormatTime: (Date) -> String?,
    onFormatDate: (Date) -> String?,
    onFormatShortWeekDay: (Date) -> String?,
    selectedLicensePlate: String,
    selectedLicensePlateLabel: String?
) {

    // The scroll state is remembered, so the scroll position survives recomposition.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Header(
            title = passName,
            theme = HeaderTheme.parkingFilledL.copy(
                iconSize = TalreZoTheme.icons.ticket.size32,
                textColor = TalreZoTheme.colorScheme.background,
                iconBackgroundColor = TalreZoTheme.colorScheme.secondaryDark400
            )
        )

        VerticalSpacer07()

        // The validity block needs both dates; if either is null the whole block is skipped, and
        // the middle spacer follows the header spacer directly.
        if (startDate != null && endDate != null) {
            // Null results fall back to "--:--" for times and an empty string for dates. A date
            // that is today gets no description; any other date shows its short weekday. For a
            // pass starting today and ending tomorrow, only the end gets a weekday label.
            ValidityInformation(
                modifier = Modifier.fillMaxWidth(),
                startTime = onFormatTime(startDate) ?: "--:--",
                startDate = onFormatDate(startDate) ?: "",
                startDescription = if (startDate.isToday()) null else onFormatShortWeekDay(startDate),
                endTime = onFormatTime(endDate) ?: "--:--",
                endDate = onFormatDate(endDate) ?: "",
                endDescription = if (endDate.isToday()) null else onFormatShortWeekDay(endDate)
            )
        }

        // This fixed 137.dp gap separates the validity block from the detail rows whether or not
        // the block was drawn.
        VerticalSpacer(height = passesMiddleSpacing)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The alias row appears only when showAlias is true and both profile and its alias are
            // non-null; otherwise the first divider comes right after the spacer.
            if(showAlias) {
                profile?.alias?.let {
                    InformationLabel(
                        icon = TalreZoTheme.icons.user.size32,
                        label = it,
                        theme = InformationLabelTheme.default.copy(
                            centerInformation = true
                        )
                    )
                }
            }

            // This divider and the one below share padding, thickness and colour, and together
            // they frame the licence plate row.
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )

            // A null plate label becomes an empty string via orEmpty, while the plate itself is
            // always passed as the complement label.
            InformationLabel(
                icon = TalreZoTheme.icons.car.size32,
                label = selectedLicensePlateLabel.orEmpty(),
                complementLabel = selectedLicensePlate,
                theme = InformationLabelTheme.default.copy(
                    centerInformation = true
                )
            )
            HorizontalDivider(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
        }

        // The address is centred across the full width, with the address and its complement drawn
        // in the same colour.
        InformationAddress(
            modifier = Modifier.fillMaxWidth(),
            address = address,
            horizontalAlignment = Alignment.CenterHorizontally,
            horizontalArrangement = Arrangement.Center,
            theme = InformationAddressTheme.sizeS.copy(
                addressColor = TalreZoTheme.colorScheme.secondaryDark300,
                addressComplementColor = TalreZoTheme.colorScheme.secondaryDark300
            )
        )
        // The bottom gap grows with the caller's extraSpacing, for example 129.dp + 16.dp =
        // 145.dp.
        VerticalSpacer(height = passesBottomSpacing + extraSpacing)
    }
}

/**
 * These file-private fixed spacings are used only by the spacers in ActivePassInformation.
 */
private val passesMiddleSpacing: Dp = 137.dp
private val passesBottomSpacing: Dp = 129.dp
