/*
 * Exposes the electric-charging illustrations as composable getters that resolve their drawable
 * resource each time they are read during composition. Some return a Painter from painterResource
 * and others an ImageVector from ImageVector.vectorResource, so callers must use the Image
 * overload that matches each type.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

/**
 * A singleton, so Illustrations can take this object itself as the default value of its electric
 * group.
 */
object ElectricIllustrations {

    val start: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_electric_start)

    val connectVehicle: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_electric_connect_vehicle)

    val activeService: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_electric_active_service)

    val history: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_electric_history)

    /**
     * vectorResource parses vector XML drawables only, so the resource ids behind activate and the
     * other ImageVector getters must stay vector drawables.
     */
    val activate: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_electric_activate)

    val serviceActivated: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_electric_service_activated)

    val chargerError: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_electric_charger)

    val paymentError: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_payment_error)

    val disconnectCar: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_disconnect_car)

    val disconnectSocket: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_disconnect_socket)
}
