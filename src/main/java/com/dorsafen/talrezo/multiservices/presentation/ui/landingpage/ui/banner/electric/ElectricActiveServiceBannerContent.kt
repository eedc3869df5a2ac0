/*
 * Renders a full-size banner for a charge in progress. It shows a header, then the title and
 * status, a short divider, the address with a charge-speed indicator, and a terminate button held
 * at the bottom by a weighted spacer. Before any layout, the caller's height is run through three
 * height checks to pick the header theme, title style, gap between sections and button size. The
 * caller supplies the top and bottom padding, and the terminate callback goes straight to the
 * button's click. The previews below pass in the current configuration's screen height under
 * different preview sizes.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.electric

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer
import com.dorsafen.talrezo.echargingsdk.presentation.ui.chargestation.extensions.convertToChargeSpeedTheme
import com.dorsafen.talrezo.echargingsdk.presentation.ui.component.chargespeed.ElectricChargeSpeed
import com.dorsafen.talrezo.linksdk.domain.model.enums.TypeEnum
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.eChargingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledXS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.echargingOutlinedS

/**
 * height is used only to choose a size tier and is never applied as a modifier, so the banner
 * takes whatever size its parent gives it. A null title shows as empty text, while a null type is
 * passed as is to convertToChargeSpeedTheme.
 */
@Composable
fun ElectricActiveServiceBannerContent(
    height: Dp,
    topPadding: Dp,
    bottomPadding: Dp,
    title: String?,
    type: TypeEnum?,
    address: String,
    status: String,
    onTerminateCharging: () -> Unit,
) {
    // These are the largest-tier values, and they stay in effect when none of the height checks
    // below match, which is the tallest-screen case.
    var headerTheme = HeaderTheme.echargingOutlinedL
    var titleTextStyle = TalreZoTheme.typography.displayLarge
    var topSpace = TalreZoTheme.spacingDimensions.spacingLevel06
    var buttonTheme = ButtonTheme.filledM

    // Shorter screens get a smaller header, title, spacing and button
    when {
        // The first true check wins, so a height that meets more than one check only ever gets the
        // earliest branch; keep the very-small check ahead of the small one.
        isVerySmallHeightResolution(height) -> {
            headerTheme = HeaderTheme.echargingOutlinedS
            titleTextStyle = TalreZoTheme.typography.displaySmall
            topSpace = TalreZoTheme.spacingDimensions.spacingLevel03
            buttonTheme = ButtonTheme.filledXS
        }
        // This matches the very-small tier in every value except the button, which is filledS here
        // instead of filledXS.
        isSmallHeightResolution(height) -> {
            headerTheme = HeaderTheme.echargingOutlinedS
            titleTextStyle = TalreZoTheme.typography.displaySmall
            topSpace = TalreZoTheme.spacingDimensions.spacingLevel03
            buttonTheme = ButtonTheme.filledS
        }
        // The medium tier keeps the large header and the filledM button; only the title style and
        // the section gap shrink.
        isMediumHeightResolutionResolution(height) -> {
            titleTextStyle = TalreZoTheme.typography.displayMedium
            topSpace = TalreZoTheme.spacingDimensions.spacingLevel05
        }
    }

    // The background is applied before both paddings, so it fills the whole box, padded area
    // included. The fixed horizontal padding comes first, then the caller's top and bottom
    // padding.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .eChargingBannerBackground()
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default
            )
            .padding(top = topPadding, bottom = bottomPadding),
        contentAlignment = Alignment.TopStart,
    ) {
        // spacedBy(topSpace) puts the tier's gap between every direct child of this column,
        // including before and after the weighted Spacer.
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(topSpace)
        ) {
            // copy keeps the tier's header sizing but sets the icon, border and text to
            // surfaceTint, the same color used for every text on the banner.
            Header(
                title = stringResource(R.string.electric_charging_in_progress),
                theme = headerTheme.copy(
                    iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
                    iconBorderColor = TalreZoTheme.colorScheme.surfaceTint,
                    textColor = TalreZoTheme.colorScheme.surfaceTint
                )
            )
            // Title and status sit together with no gap between them, so the tier gap only
            // separates this group from the header and the divider.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                Text(
                    text = title.orEmpty(),
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = titleTextStyle,
                )
                Text(
                    text = status,
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = TalreZoTheme.typography.bodyMedium,
                )
            }
            // The divider is a fixed short width of spacingLevel05 rather than full width, and its
            // thickness comes from borderM.
            HorizontalDivider(
                modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.serviceEchargingDarkColor
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top
            ) {
                // The address keeps textRegularXS at every height tier; only the title style
                // changes with the screen size.
                Text(
                    text = address,
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = TalreZoTheme.typography.textRegularXS
                )
                // The speed theme is derived from the possibly null type, then its icon and label
                // colors are set to surfaceTint and its label style to textSemiBoldM.
                val theme = type.convertToChargeSpeedTheme()
                ElectricChargeSpeed(
                    theme = theme.copy(
                        iconColor = TalreZoTheme.colorScheme.surfaceTint,
                        labelColor = TalreZoTheme.colorScheme.surfaceTint,
                        labelTextStyle = TalreZoTheme.typography.textSemiBoldM,
                    )
                )
            }
            // weight(1f) takes all the height left in the column and pushes the button to the
            // bottom. This depends on the column filling the box through fillMaxSize.
            Spacer(modifier = Modifier.weight(1f))
            // The button adds its own spacingLevel06 top padding at every tier, on top of the tier
            // gap. Only the container color is replaced, with red, while the tier's button size is
            // kept.
            CustomButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        bottom = TalreZoTheme.paddingDimensions.default
                    ),
                theme = buttonTheme.copy(
                    colors = ButtonDefaults.buttonColors(
                        containerColor = TalreZoTheme.colorScheme.contentRed200Color
                    )
                ),
                text = stringResource(R.string.button_terminate),
                onClick = onTerminateCharging,
            )
        }
    }
}

/**
 * Each preview reads screenHeightDp from LocalConfiguration instead of using its heightDp literal,
 * so the tier it shows follows the preview's configuration.
 */
@Preview("Electric banner xlarge", heightDp = 926, widthDp = 428)
@Composable
private fun PreviewElectricBanner926() = TalreZoTheme {
    ElectricActiveServiceBannerContent(
        height = LocalConfiguration.current.screenHeightDp.dp,
        topPadding = 12.dp,
        bottomPadding = 12.dp,
        title = "PT920367763",
        type = TypeEnum.CHARGE_NORMAL,
        address = "Area de Serviço Galp Torrero - PATAC",
        status = "Status",
        onTerminateCharging = {}
    )
}

@Preview("Electric banner large", heightDp = 812, widthDp = 375)
@Composable
private fun PreviewElectricBanner812() = TalreZoTheme {
    ElectricActiveServiceBannerContent(
        height = LocalConfiguration.current.screenHeightDp.dp,
        topPadding = 12.dp,
        bottomPadding = 12.dp,
        title = "PT920367763",
        type = TypeEnum.CHARGE_NORMAL,
        address = "Area de Serviço Galp Torrero - PATAC",
        status = "Status",
        onTerminateCharging = {}
    )
}

@Preview("Electric banner medium", heightDp = 736, widthDp = 414)
@Composable
private fun PreviewElectricBanner736() = TalreZoTheme {
    ElectricActiveServiceBannerContent(
        height = LocalConfiguration.current.screenHeightDp.dp,
        topPadding = 12.dp,
        bottomPadding = 12.dp,
        title = "PT920367763",
        type = TypeEnum.CHARGE_NORMAL,
        address = "Area de Serviço Galp Torrero - PATAC",
        status = "Status",
        onTerminateCharging = {}
    )
}

/**
 * This smallest preview is the one most likely to reach the compact header and smaller button
 * tiers.
 */
@Preview("Electric banner small", heightDp = 640, widthDp = 360)
@Composable
private fun PreviewElectricBanner640() = TalreZoTheme {
    ElectricActiveServiceBannerContent(
        height = LocalConfiguration.current.screenHeightDp.dp,
        topPadding = 12.dp,
        bottomPadding = 12.dp,
        title = "PT920367763",
        type = TypeEnum.CHARGE_NORMAL,
        address = "Area de Serviço Galp Torrero - PATAC",
        status = "Status",
        onTerminateCharging = {}
    )
}
