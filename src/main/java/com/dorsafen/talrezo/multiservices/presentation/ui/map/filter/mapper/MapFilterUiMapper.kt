/*
 * Turns a domain map-filter service model into the UI model a filter row needs. It keeps the title
 * and toggle state, and derives an icon and an icon color from the service's numeric id. Both
 * derivations are composable extension functions on that Int, each a `when` over
 * `DigitalServiceType` ids, so the mapping has to run from composition. Icon and color are looked
 * up independently, so an id can get a specific icon but no specific color.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.filter.mapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.domain.mapfilters.model.MapFilterServiceModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentYellow200Color
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary400
import com.dorsafen.talrezo.uitoolkit.theme.getServiceCooltraColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceColibriGreenColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTransportColor

@Composable
fun convertToServiceUiModel(featureToggleModel: MapFilterServiceModel): MapFilterServiceUiModel =
    MapFilterServiceUiModel(
        title = featureToggleModel.title,
        isToggled = featureToggleModel.isToggled,
        icon = FeatureIcon(
            icon = featureToggleModel.id.buildIcon(),
            iconColor = featureToggleModel.id.buildIconColor()
        )
    )

/**
 * Picks the size-24 theme icon for a service id. An id that matches no branch falls back to the
 * stores icon.
 */
@Composable
private fun Int.buildIcon(): ImageVector {
    // Branches are compared in order against each type's id, so if two types shared an id, the
    // first listed branch would win.
    return when (this) {
        DigitalServiceType.TRAFFIC_ALERT.id -> {
            TalreZoTheme.icons.alertWorks.size24
        }

        DigitalServiceType.TRAFFIC_CAMERA.id -> {
            TalreZoTheme.icons.cameraTraffic.size24
        }

        DigitalServiceType.SPEED_CAMERA.id -> {
            TalreZoTheme.icons.radar.size24
        }

        DigitalServiceType.PARKING_LOTS.id -> {
            TalreZoTheme.icons.parkingLot.size24
        }

        DigitalServiceType.PARKING.id -> {
            TalreZoTheme.icons.parking.size24
        }

        DigitalServiceType.FARMA_DRIVE.id -> {
            TalreZoTheme.icons.farmaDrive.size24
        }

        DigitalServiceType.GALP.id -> {
            TalreZoTheme.icons.galp.size24
        }

        DigitalServiceType.CONTROLAUTO.id -> {
            TalreZoTheme.icons.controlauto.size24
        }

        DigitalServiceType.FERRIES.id -> {
            TalreZoTheme.icons.ferries.size24
        }

        // STORES and any unknown id yield this same icon. Only the color tells them apart:
        // `getPrimary400` for STORES and `Color.Unspecified` otherwise.
        DigitalServiceType.STORES.id -> {
            TalreZoTheme.icons.vvStores.size24
        }

        DigitalServiceType.COLIBRI.id -> {
            TalreZoTheme.icons.colibri.size24
        }

        DigitalServiceType.ELECTRIC.id -> {
            TalreZoTheme.icons.eCharging.size24
        }

        DigitalServiceType.COOLTRA.id -> {
            TalreZoTheme.icons.scooter.size24
        }

        else -> {
            TalreZoTheme.icons.vvStores.size24
        }
    }
}

/**
 * Picks the tint for a service id, and several types share one color. The three traffic ids use
 * the yellow content color, and both parking ids use the parks color.
 */
@Composable
private fun Int.buildIconColor(): Color {
    // GALP and CONTROLAUTO have icons above but no branch here, so they, like any unknown id, fall
    // to `Color.Unspecified`.
    return when (this) {
        DigitalServiceType.TRAFFIC_ALERT.id -> {
            TalreZoTheme.colorScheme.getContentYellow200Color()
        }

        DigitalServiceType.TRAFFIC_CAMERA.id -> {
            TalreZoTheme.colorScheme.getContentYellow200Color()
        }

        DigitalServiceType.SPEED_CAMERA.id -> {
            TalreZoTheme.colorScheme.getContentYellow200Color()
        }

        DigitalServiceType.PARKING_LOTS.id -> {
            TalreZoTheme.colorScheme.getServiceParksColor()
        }

        DigitalServiceType.PARKING.id -> {
            TalreZoTheme.colorScheme.getServiceParksColor()
        }

        // FARMA_DRIVE and STORES share `getPrimary400`.
        DigitalServiceType.FARMA_DRIVE.id -> {
            TalreZoTheme.colorScheme.getPrimary400()
        }

        DigitalServiceType.FERRIES.id -> {
            TalreZoTheme.colorScheme.getServiceTransportColor()
        }

        DigitalServiceType.STORES.id -> {
            TalreZoTheme.colorScheme.getPrimary400()
        }

        DigitalServiceType.COLIBRI.id -> {
            TalreZoTheme.colorScheme.getServiceColibriGreenColor()
        }

        DigitalServiceType.ELECTRIC.id -> {
            TalreZoTheme.colorScheme.getServiceEchargingDarkColor()
        }

        DigitalServiceType.COOLTRA.id -> {
            TalreZoTheme.colorScheme.getServiceCooltraColor()
        }

        else -> Color.Unspecified
    }
}
