/*
 * Exposes the toolkit's parking illustrations as read-only properties on one object, each backed
 * by a drawable resource. Every getter is composable, so a property can only be read during
 * composition, and it resolves the resource on each read rather than storing it. Some properties
 * return a Painter through painterResource and others an ImageVector through
 * ImageVector.vectorResource, so callers must pick the Image overload that matches the property's
 * type.
 */
package com.dorsafen.talrezo.uitoolkit.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import com.dorsafen.talrezo.uitoolkit.R

/**
 * Holds no state, so the same object is shared by all callers and nothing needs to be initialised
 * before a property is read.
 */
object ParkingIllustrations {

    // timer selection illustration
    val timerSelection: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_timer_selection)

    // vehicle plates illustration
    val vehiclesPlates: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_vehicle_plates)

    // parking configuration illustration
    val configuration: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_parking_configuration)

    // parking location illustration
    val location: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_parking_location)

    // parking automations illustration
    val automations: ImageVector
        /**
         * ImageVector.vectorResource parses the resource as a vector drawable, so this drawable
         * must stay a vector XML; the Painter properties go through painterResource, which also
         * accepts bitmap drawables.
         */
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_parking_automation)

    // connect parking automation illustration
    val connectAutomation: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_connect_parking_automation)

    // active automations illustration
    val activeAutomations: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_automations_active)

    // configure automations illustration
    val configureAutomations: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_configure_automations)

    // parking helper illustration
    val parkingHelper: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_parking_helper)

    // estacione_rua_app_tutorial illustration
    val tutorial: Painter
        @Composable
        get() = painterResource(R.drawable.illustration_estacione_rua_app)

    // parking service activation illustration
    val serviceActivated: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_parking_service_activated)

    // vehicles empty state illustration
    val vehiclesEmptyState: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustrations_vehicles_empty_state)

    // feedback success illustration
    val feedbackSuccess: ImageVector
        @Composable
        get() = ImageVector.vectorResource(R.drawable.illustration_feedback_success)
}
