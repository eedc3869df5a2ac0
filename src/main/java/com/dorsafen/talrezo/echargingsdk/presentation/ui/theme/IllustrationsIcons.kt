/*
 * Exposes illustration images as composable properties, each loading a vector drawable from the UI
 * toolkit resources when it is read.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource

import com.dorsafen.talrezo.uitoolkit.R

/**
 * Holds no state; each getter resolves its drawable again through vectorResource on every read, so
 * reads can only happen inside a composable context.
 */
class IllustrationsIcons {
    val chargingInstructions: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_charging_instruction)

    val disconnectSocketInstructions: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_disconnect_socket)

    val disconnectCarInstructions: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_disconnect_car)

    val electricCharger: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_electric_charger)

    val activateService: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_electric_activate)

    val serviceActivated: ImageVector
        @Composable
        get() = ImageVector.vectorResource(id = R.drawable.illustration_electric_service_activated)
}
