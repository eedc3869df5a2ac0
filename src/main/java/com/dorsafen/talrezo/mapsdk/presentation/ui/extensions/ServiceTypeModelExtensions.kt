/*
 * Gives each service type a 20-size icon and a color from TalreZoTheme, matched on its id against
 * DigitalServiceType ids. Both functions are composable because they read the theme, so they can
 * only be called during composition. Ids that match no listed type still get the stores icon or
 * the secondary dark color.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.extensions

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.coresdk.domain.lookupcatalog.model.ServiceTypeModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary300
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.getServiceColibriGreenColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTrafficDarkColor

/**
 * The first branch whose DigitalServiceType id equals this model's id wins, so an id outside these
 * ten gets the same icon as STORES.
 */
@Composable
internal fun ServiceTypeModel.getIconFromServiceType(): ImageVector = when (id) {
    DigitalServiceType.ELECTRIC.id -> TalreZoTheme.icons.eCharging.size20
    DigitalServiceType.PARKING_LOTS.id -> TalreZoTheme.icons.parkingLot.size20
    DigitalServiceType.TRAFFIC_CAMERA.id -> TalreZoTheme.icons.cameraTraffic.size20
    DigitalServiceType.TRAFFIC_ALERT.id -> TalreZoTheme.icons.alertWorks.size20
    DigitalServiceType.STORES.id -> TalreZoTheme.icons.vvStores.size20
    DigitalServiceType.FARMA_DRIVE.id -> TalreZoTheme.icons.farmaDrive.size20
    DigitalServiceType.GALP.id -> TalreZoTheme.icons.galp.size20
    DigitalServiceType.CONTROLAUTO.id -> TalreZoTheme.icons.controlauto.size20
    DigitalServiceType.FERRIES.id -> TalreZoTheme.icons.ferries.size20
    DigitalServiceType.COLIBRI.id -> TalreZoTheme.icons.colibri.size20
    else -> TalreZoTheme.icons.vvStores.size20
}

/**
 * The return type is inferred from the theme color getters, and an unmatched id falls back to
 * getSecondaryDark200.
 */
@Composable
internal fun ServiceTypeModel.getServiceColorFromServiceType() = when (id) {
    DigitalServiceType.ELECTRIC.id -> TalreZoTheme.colorScheme.getServiceEchargingDarkColor()
    DigitalServiceType.PARKING_LOTS.id -> TalreZoTheme.colorScheme.getServiceParksColor()
    // The traffic color is shared with GALP, CONTROLAUTO and FERRIES below, so changing it
    // recolors all five types.
    DigitalServiceType.TRAFFIC_CAMERA.id, DigitalServiceType.TRAFFIC_ALERT.id -> TalreZoTheme.colorScheme.getServiceTrafficDarkColor()
    // STORES and FARMA_DRIVE share one color even though their icons differ.
    DigitalServiceType.STORES.id, DigitalServiceType.FARMA_DRIVE.id -> TalreZoTheme.colorScheme.getPrimary300()
    DigitalServiceType.GALP.id, DigitalServiceType.CONTROLAUTO.id, DigitalServiceType.FERRIES.id -> TalreZoTheme.colorScheme.getServiceTrafficDarkColor()
    DigitalServiceType.COLIBRI.id -> TalreZoTheme.colorScheme.getServiceColibriGreenColor()
    else -> TalreZoTheme.colorScheme.getSecondaryDark200()
}
