/*
 * Turns an integer service id, compared against the ids of DigitalServiceType entries, into the
 * colour, name, icon and quick-access title that Compose screens show for that service. The four
 * extensions share no state and can be called in any order, but all are composable because they
 * read theme values or string resources, so they only run inside composition. Each one is a single
 * when over the id with a fallback the caller can supply, and each covers a different set of ids.
 */
package com.dorsafen.talrezo.multiservices.presentation.extensions

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.ScaledIcon
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary400
import com.dorsafen.talrezo.uitoolkit.theme.getPrimary500
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.getServiceAutoServicesColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceCooltraColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTrafficDarkColor
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTransportColor

/**
 * When enabled is false the id is never examined and color is returned, so a disabled PARKING tile
 * gets the secondary light 500 colour like any other disabled tile. When enabled is true, related
 * services share one colour in pairs or triples, for example PARKING and PARKING_LOTS both give
 * the parks colour. Branches are tried in order, so if two listed ids had the same value the
 * earlier branch would decide.
 */
@Composable
fun Int.mapToDigitalServiceColor(
    enabled: Boolean = true,
    color: Color = TalreZoTheme.colorScheme.getSecondaryLight500(),
    defaultColor: Color = Color.Unspecified
) = if (enabled) {
    when (this) {
        DigitalServiceType.PARKING.id, DigitalServiceType.PARKING_LOTS.id -> TalreZoTheme.colorScheme.getServiceParksColor()
        DigitalServiceType.ELECTRIC.id, DigitalServiceType.ELECTRIC_MOBILITY.id -> TalreZoTheme.colorScheme.getServiceEchargingDarkColor()
        DigitalServiceType.TRANSPORTS.id, DigitalServiceType.FERRIES.id -> TalreZoTheme.colorScheme.getServiceTransportColor()
        DigitalServiceType.TRAFFIC_ALERT.id, DigitalServiceType.TRAFFIC_CAMERA.id -> TalreZoTheme.colorScheme.getServiceTrafficDarkColor()
        // These two groups read from MaterialTheme.colorScheme, not TalreZoTheme.colorScheme, so
        // they follow whatever MaterialTheme is in scope.
        DigitalServiceType.HIGHWAYS.id, DigitalServiceType.TRAVELLER.id, DigitalServiceType.TOLL_CALCULATOR.id -> MaterialTheme.colorScheme.getPrimary500()
        DigitalServiceType.STORES.id, DigitalServiceType.FARMA_DRIVE.id, DigitalServiceType.MODALITIES_AND_ACCESSORIES.id -> MaterialTheme.colorScheme.getPrimary400()
        DigitalServiceType.BENEFITS.id -> TalreZoTheme.colorScheme.getSecondaryDark400()
        DigitalServiceType.FRIENDLY_STATEMENT.id -> TalreZoTheme.colorScheme.getServiceAutoServicesColor()
        DigitalServiceType.COOLTRA.id -> TalreZoTheme.colorScheme.getServiceCooltraColor()
        // These six ids return Color.Unspecified even when the caller passes a defaultColor,
        // whereas an id missing from every branch returns defaultColor. With the default arguments
        // both cases come out as Color.Unspecified; they only differ once a caller supplies
        // defaultColor.
        DigitalServiceType.GALP.id,
        DigitalServiceType.CONTROLAUTO.id,
        DigitalServiceType.COLIBRI.id,
        DigitalServiceType.SMART_DRIVE.id,
        DigitalServiceType.RENTING.id,
        DigitalServiceType.USED_CAR_SALE.id -> Color.Unspecified

        else -> defaultColor
    }
}
else color

/**
 * Only ten ids have their own name here, so ids such as TRAVELLER, TRAFFIC_ALERT or BENEFITS fall
 * through to text. When the caller omits text, Kotlin evaluates its default before the when runs,
 * so the unknown string is looked up on every such call, even for ids that match a branch.
 */
@Composable
fun Int.mapToDigitalServiceString(text: String = stringResource(id = R.string.unknown)) =
    when (this) {
        DigitalServiceType.PARKING.id -> stringResource(id = R.string.parking)
        DigitalServiceType.PARKING_LOTS.id -> stringResource(id = R.string.parking_lots)
        DigitalServiceType.ELECTRIC.id -> stringResource(id = R.string.echarging)
        DigitalServiceType.TRANSPORTS.id -> stringResource(id = R.string.transports)
        DigitalServiceType.HIGHWAYS.id -> stringResource(id = R.string.highways)
        DigitalServiceType.GALP.id -> stringResource(id = R.string.galp)
        DigitalServiceType.FARMA_DRIVE.id -> stringResource(id = R.string.farma_drive)
        DigitalServiceType.FERRIES.id -> stringResource(id = R.string.ferries)
        // COOLTRA is named with the electric_scooters string here, while the icon mapping gives it
        // the scooter icon and the quick-access mapping gives it its own cooltra label.
        DigitalServiceType.COOLTRA.id -> stringResource(id = R.string.electric_scooters)
        DigitalServiceType.MODALITIES_AND_ACCESSORIES.id -> stringResource(id = R.string.modalities_and_accessories)
        else -> text
    }

/**
 * This mapping covers more ids than the name mapping, including TRAVELLER, COLIBRI and BENEFITS.
 * Any id not listed gets the icon argument, which defaults to the theme's error icon.
 */
@Composable
fun Int.mapToDigitalServiceIcon(
    icon: ScaledIcon = TalreZoTheme.icons.error
): ScaledIcon =
    when (this) {
        DigitalServiceType.HIGHWAYS.id -> TalreZoTheme.icons.highways
        DigitalServiceType.PARKING_LOTS.id -> TalreZoTheme.icons.parkingLot
        DigitalServiceType.GALP.id -> TalreZoTheme.icons.galp
        DigitalServiceType.TRAVELLER.id -> TalreZoTheme.icons.traveller
        DigitalServiceType.FERRIES.id -> TalreZoTheme.icons.ferries
        DigitalServiceType.PARKING.id -> TalreZoTheme.icons.parking
        DigitalServiceType.TRANSPORTS.id -> TalreZoTheme.icons.bus
        DigitalServiceType.FARMA_DRIVE.id -> TalreZoTheme.icons.farmaDrive
        DigitalServiceType.ELECTRIC.id -> TalreZoTheme.icons.eCharging
        DigitalServiceType.TOLL_CALCULATOR.id -> TalreZoTheme.icons.calculator
        DigitalServiceType.TRAFFIC_ALERT.id -> TalreZoTheme.icons.alertWorks
        DigitalServiceType.TRAFFIC_CAMERA.id -> TalreZoTheme.icons.cameraTraffic
        DigitalServiceType.CONTROLAUTO.id -> TalreZoTheme.icons.controlauto
        // STORES and MODALITIES_AND_ACCESSORIES have the same store icon, so the icon alone cannot
        // tell these two apart.
        DigitalServiceType.STORES.id,
        DigitalServiceType.MODALITIES_AND_ACCESSORIES.id -> TalreZoTheme.icons.vvStores

        DigitalServiceType.COLIBRI.id -> TalreZoTheme.icons.colibri
        DigitalServiceType.RENTING.id -> TalreZoTheme.icons.renting
        DigitalServiceType.USED_CAR_SALE.id -> TalreZoTheme.icons.saleUsed
        DigitalServiceType.ELECTRIC_MOBILITY.id -> TalreZoTheme.icons.electricMobility
        DigitalServiceType.SMART_DRIVE.id -> TalreZoTheme.icons.smartDrive
        DigitalServiceType.FRIENDLY_STATEMENT.id -> TalreZoTheme.icons.handshake
        DigitalServiceType.BENEFITS.id -> TalreZoTheme.icons.qrCode
        DigitalServiceType.COOLTRA.id -> TalreZoTheme.icons.scooter
        else -> icon
    }

/**
 * These titles are separate from the names returned by mapToDigitalServiceString, and the two
 * cover different ids. For example, TOLL_CALCULATOR has a quick-access title but no name, while
 * HIGHWAYS has a name but falls through to text here. As in the name mapping, the default text is
 * looked up whenever the caller omits it.
 */
@Composable
fun Int.mapToDigitalServiceQuickAccessTitle(text: String = stringResource(id = R.string.unknown)) =
    when (this) {
        DigitalServiceType.PARKING.id -> stringResource(id = R.string.quick_access_parking_label)
        DigitalServiceType.ELECTRIC.id ->  stringResource(id = R.string.quick_access_echarging_label)
        DigitalServiceType.TRANSPORTS.id -> stringResource(id = R.string.quick_access_transports_label)
        DigitalServiceType.TOLL_CALCULATOR.id -> stringResource(id = R.string.quick_access_toll_calculator_label)
        DigitalServiceType.TRAFFIC_ALERT.id -> stringResource(id = R.string.quick_access_traffic_alerts_label)
        DigitalServiceType.TRAFFIC_CAMERA.id -> stringResource(id = R.string.quick_access_traffic_cameras_label)
        DigitalServiceType.SMART_DRIVE.id -> stringResource(id = R.string.quick_access_smart_drive_label)
        DigitalServiceType.FRIENDLY_STATEMENT.id -> stringResource(id = R.string.quick_access_friendly_statement_label)
        DigitalServiceType.BENEFITS.id -> stringResource(id = R.string.quick_access_benefits_label)
        DigitalServiceType.COOLTRA.id -> stringResource(id = R.string.quick_access_cooltra_label)
        else -> text
    }
