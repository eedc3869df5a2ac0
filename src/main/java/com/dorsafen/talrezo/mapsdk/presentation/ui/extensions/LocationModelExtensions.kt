/*
 * Maps a location's serviceTypeId to the icon and accent color used to draw it, both taken from
 * the app theme. The two functions check the same ten DigitalServiceType ids in branch order. Any
 * other id goes to a fallback, which is the error icon and a red color. A new service type needs a
 * branch in each function, or it will render with the fallback.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.LocationModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary300
import com.dorsafen.talrezo.uitoolkit.theme.getServiceColibriGreenColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTrafficDarkColor

/**
 * Marked Composable, so callers must themselves be composable.
 */
@Composable
fun LocationModel.getIconFromFeatureServiceType(): ImageVector {
    // Each type gets its own size20 icon variant, and the first branch whose id equals
    // serviceTypeId wins.
    return when (this.serviceTypeId) {
        DigitalServiceType.ELECTRIC.id -> {
            TalreZoTheme.icons.eCharging.size20
        }

        DigitalServiceType.PARKING_LOTS.id -> {
            TalreZoTheme.icons.parkingLot.size20
        }

        DigitalServiceType.TRAFFIC_CAMERA.id -> {
            TalreZoTheme.icons.cameraTraffic.size20
        }

        DigitalServiceType.TRAFFIC_ALERT.id -> {
            TalreZoTheme.icons.alertWorks.size20
        }

        DigitalServiceType.STORES.id -> {
            TalreZoTheme.icons.vvStores.size20
        }

        DigitalServiceType.FARMA_DRIVE.id -> {
            TalreZoTheme.icons.farmaDrive.size20
        }

        DigitalServiceType.GALP.id -> {
            TalreZoTheme.icons.galp.size20
        }

        DigitalServiceType.CONTROLAUTO.id -> {
            TalreZoTheme.icons.controlauto.size20
        }

        DigitalServiceType.FERRIES.id -> {
            TalreZoTheme.icons.ferries.size20
        }

        DigitalServiceType.COLIBRI.id -> {
            TalreZoTheme.icons.colibri.size20
        }

        else -> {
            TalreZoTheme.icons.error.size20
        }
    }
}

@Composable
fun LocationModel.getServiceColorFromFeatureServiceType(): Color {
    // Unlike the icons, several types share a color, so some branches list more than one id,
    // separated by commas.
    return when (this.serviceTypeId) {
        DigitalServiceType.ELECTRIC.id -> {
            TalreZoTheme.colorScheme.getServiceEchargingDarkColor()
        }

        DigitalServiceType.PARKING_LOTS.id -> {
            TalreZoTheme.colorScheme.getServiceParksColor()
        }

        DigitalServiceType.TRAFFIC_CAMERA.id,
        DigitalServiceType.TRAFFIC_ALERT.id -> {
            TalreZoTheme.colorScheme.getServiceTrafficDarkColor()
        }

        DigitalServiceType.STORES.id,
        DigitalServiceType.FARMA_DRIVE.id -> {
            TalreZoTheme.colorScheme.getPrimary300()
        }

        // These three ids get the same traffic color as the camera and alert branch above. They
        // sit in a separate branch but render identically.
        DigitalServiceType.GALP.id,
        DigitalServiceType.CONTROLAUTO.id,
        DigitalServiceType.FERRIES.id -> {
            TalreZoTheme.colorScheme.getServiceTrafficDarkColor()
        }

        DigitalServiceType.COLIBRI.id -> {
            TalreZoTheme.colorScheme.getServiceColibriGreenColor()
        }

        else -> {
            TalreZoTheme.colorScheme.getContentRed300Color()
        }
    }
}
