/*
 * Chooses the background and top-bar colors for the service-details screen from its quick-access
 * type. mapToServiceDetailsColor adds a per-type background to the receiver Modifier, and
 * mapToServiceDetailTopNavigationColors picks a toolbar color set; each has a fallback for null or
 * unlisted types. getAngleByQuickAccessType supplies the gradient angle for the DRIVING banner.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.servicedetails.mapper

import androidx.compose.foundation.background
import androidx.compose.material3.TopAppBarColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.multiservices.domain.quickaccess.model.QuickAccessTypeEntity
import com.dorsafen.talrezo.multiservices.presentation.extensions.cooltraBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.eChargingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.friendlyStatementBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenDarkBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.parkingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.smartDriveBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.trafficBannerBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTransportColor
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.DefaultTopNavigationBarStyles
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors

/**
 * Null and any type not listed below return the receiver unchanged, so no background is added in
 * those cases.
 */
@Composable
fun Modifier.mapToServiceDetailsColor(
    entity: QuickAccessTypeEntity?
): Modifier =
    when (entity) {
        // The angle comes from getAngleByQuickAccessType, which gives 90f for DRIVING.
        QuickAccessTypeEntity.DRIVING -> this.smartDriveBannerBackground(
            getAngleByQuickAccessType(entity)
        )

        QuickAccessTypeEntity.PARKING -> this.parkingBannerBackground()
        QuickAccessTypeEntity.FRIENDLY_STATEMENT -> this.friendlyStatementBannerBackground()
        QuickAccessTypeEntity.E_CHARGING -> this.eChargingBannerBackground()
        QuickAccessTypeEntity.TRAFFIC_ALERTS -> this.trafficBannerBackground()
        // Traffic alerts and traffic cameras share the same banner background.
        QuickAccessTypeEntity.TRAFFIC_CAMERAS -> this.trafficBannerBackground()
        // DISCOUNTS, TOLL_CALCULATOR and CLICK_GO all share the dark green background.
        QuickAccessTypeEntity.DISCOUNTS -> this.greenDarkBackground()
        QuickAccessTypeEntity.TOLL_CALCULATOR -> this.greenDarkBackground()
        QuickAccessTypeEntity.CLICK_GO -> this.greenDarkBackground()
        QuickAccessTypeEntity.COOLTRA -> this.cooltraBannerBackground()
        // TRANSPORTS gets a flat color read from the theme's color scheme, which is why this
        // function must run inside composition.
        QuickAccessTypeEntity.TRANSPORTS -> this.background(
            color = TalreZoTheme.colorScheme.getServiceTransportColor()
        )
        else -> this
    }

@Composable
fun mapToServiceDetailTopNavigationColors(
    entity: QuickAccessTypeEntity?
): TopAppBarColors =
    when (entity) {
        // Only these three types keep the default bar colors; every other type, including null,
        // gets the white color set.
        QuickAccessTypeEntity.DRIVING,
        QuickAccessTypeEntity.TRAFFIC_ALERTS,
        QuickAccessTypeEntity.TRAFFIC_CAMERAS -> DefaultTopNavigationBarStyles.colors

        else -> TopNavigationBarColors.whiteColors
    }

/**
 * Returns a nullable angle: 90f for DRIVING and null for every other type.
 */
private fun getAngleByQuickAccessType(quickAccessTypeEntity: QuickAccessTypeEntity): Float? =
    when (quickAccessTypeEntity) {
        QuickAccessTypeEntity.DRIVING -> 90f
        else -> null
    }
