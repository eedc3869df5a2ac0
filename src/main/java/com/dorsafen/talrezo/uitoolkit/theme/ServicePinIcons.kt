/*
 * Catalogues the map pins for each service type as ServicePinIcon triples of drawable IDs. Each
 * property has only a getter and no backing field, so every read builds a new ServicePinIcon;
 * because it is a data class, two reads still compare equal. Nothing here is composable, so the
 * IDs can be read outside composition and resolved later by whatever draws the pin.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import com.dorsafen.talrezo.uitoolkit.R

/**
 * Has no constructor parameters or state, so any instance yields the same IDs as any other.
 */
class ServicePinIcons {
    /**
     * Arguments are positional and follow the constructor order small, medium, large; swapping two
     * would silently give a pin the wrong size.
     */
    val alertAccident
        get() = ServicePinIcon(
            R.drawable.pin_service_alert_accident_size_small,
            R.drawable.pin_service_alert_accident_size_medium,
            R.drawable.pin_service_alert_accident_size_large
        )

    val alertConstruction
        get() = ServicePinIcon(
            R.drawable.pin_service_alert_construction_size_small,
            R.drawable.pin_service_alert_construction_size_medium,
            R.drawable.pin_service_alert_construction_size_large
        )

    /**
     * Shares the colibri naming with colibriArea but points at its own click_collect drawables at
     * all three sizes.
     */
    val clickCollectColibri
        get() = ServicePinIcon(
            R.drawable.pin_service_click_collect_colibri_size_small,
            R.drawable.pin_service_click_collect_colibri_size_medium,
            R.drawable.pin_service_click_collect_colibri_size_large
        )

    val colibriArea
        get() = ServicePinIcon(
            R.drawable.pin_service_colibri_area_size_small,
            R.drawable.pin_service_colibri_area_size_medium,
            R.drawable.pin_service_colibri_area_size_large
        )

    val cooltra
        get() = ServicePinIcon(
            R.drawable.pin_service_cooltra_size_small,
            R.drawable.pin_service_cooltra_size_medium,
            R.drawable.pin_service_cooltra_size_large
        )

    val controlauto
        get() = ServicePinIcon(
            R.drawable.pin_service_controlauto_size_small,
            R.drawable.pin_service_controlauto_size_medium,
            R.drawable.pin_service_controlauto_size_large
        )

    /**
     * Enabled and disabled charging use separate drawables at every size, so the two states stay
     * distinguishable even at the small size.
     */
    val echargingEnabled
        get() = ServicePinIcon(
            R.drawable.pin_service_e_charging_enabled_size_small,
            R.drawable.pin_service_e_charging_enabled_size_medium,
            R.drawable.pin_service_e_charging_enabled_size_large
        )

    val echargingDisabled
        get() = ServicePinIcon(
            R.drawable.pin_service_e_charging_disabled_size_small,
            R.drawable.pin_service_e_charging_disabled_size_medium,
            R.drawable.pin_service_e_charging_disabled_size_large
        )

    val farmaDrive
        get() = ServicePinIcon(
            R.drawable.pin_service_farmadrive_size_small,
            R.drawable.pin_service_farmadrive_size_medium,
            R.drawable.pin_service_farmadrive_size_large
        )

    val ferries
        get() = ServicePinIcon(
            R.drawable.pin_service_ferries_size_small,
            R.drawable.pin_service_ferries_size_medium,
            R.drawable.pin_service_ferries_size_large
        )

    val galp
        get() = ServicePinIcon(
            R.drawable.pin_service_galp_size_small,
            R.drawable.pin_service_galp_size_medium,
            R.drawable.pin_service_galp_size_large
        )

    val mcDonalds
        get() = ServicePinIcon(
            R.drawable.pin_service_mc_donalds_size_small,
            R.drawable.pin_service_mc_donalds_size_medium,
            R.drawable.pin_service_mc_donalds_size_large
        )

    val parkingLot
        get() = ServicePinIcon(
            R.drawable.pin_service_parking_lot_size_small,
            R.drawable.pin_service_parking_lot_size_medium,
            R.drawable.pin_service_parking_lot_size_large
        )

    /**
     * Reuses the plain parking lot's small drawable; only the medium and large IDs carry the green
     * artwork, so at small size this pin looks the same as parkingLot.
     */
    val parkingLotGreen
        get() = ServicePinIcon(
            R.drawable.pin_service_parking_lot_size_small,
            R.drawable.pin_service_parking_lot_green_size_medium,
            R.drawable.pin_service_parking_lot_green_size_large
        )

    /**
     * Same small drawable as parkingLot; only medium and large switch to the yellow artwork.
     */
    val parkingLotYellow
        get() = ServicePinIcon(
            R.drawable.pin_service_parking_lot_size_small,
            R.drawable.pin_service_parking_lot_yellow_size_medium,
            R.drawable.pin_service_parking_lot_yellow_size_large
        )

    /**
     * Same small drawable as parkingLot; only medium and large switch to the red artwork.
     */
    val parkingLotRed
        get() = ServicePinIcon(
            R.drawable.pin_service_parking_lot_size_small,
            R.drawable.pin_service_parking_lot_red_size_medium,
            R.drawable.pin_service_parking_lot_red_size_large
        )

    val radar
        get() = ServicePinIcon(
            R.drawable.pin_service_radar_size_small,
            R.drawable.pin_service_radar_size_medium,
            R.drawable.pin_service_radar_size_large
        )

    val trafficCamera
        get() = ServicePinIcon(
            R.drawable.pin_service_traffic_camera_size_small,
            R.drawable.pin_service_traffic_camera_size_medium,
            R.drawable.pin_service_traffic_camera_size_large
        )

    val vvStore
        get() = ServicePinIcon(
            R.drawable.pin_service_via_verde_store_size_small,
            R.drawable.pin_service_via_verde_store_size_medium,
            R.drawable.pin_service_via_verde_store_size_large
        )
}
