/*
 * Defines the route strings for the traffic screens. Each route pattern joins a graph prefix, a
 * screen segment and, for screens that take arguments, query placeholders in braces that
 * navigation fills from a concrete route. The create functions build those concrete routes through
 * buildUriParameters using the same argument-name constants. The SavedStateHandle extensions read
 * the values back by the same names.
 */
package com.dorsafen.talrezo.trafficsdk.presentation.navigation

import com.dorsafen.commons.core.kotlin.common.buildUriParameters

// Graphs
private const val TRAFFIC_GRAPH = "traffic_graph/"
/**
 * Ends in a slash so screen segments append directly. For example, CamerasScreen.route becomes
 * "traffic_map_graph/traffic_cameras". Every screen route below uses this prefix, not
 * TRAFFIC_GRAPH.
 */
private const val TRAFFIC_MAP_GRAPH = "traffic_map_graph/"

// Cameras Screens
private const val TRAFFIC_CAMERAS = "traffic_cameras"

// Alerts Screens
private const val TRAFFIC_ALERTS = "traffic_alerts/"
/**
 * Appended after TRAFFIC_ALERTS, which already ends in a slash. For example,
 * ManageAlertsScreen.route is "traffic_map_graph/traffic_alerts/manage".
 */
private const val TRAFFIC_ALERTS_FORM = "form"
private const val TRAFFIC_ALERTS_MANAGE = "manage"

// Map Screen
private const val MAP_SCREEN = "map_screen"
private const val MANAGE_TRAFFIC_CAMERAS = "manage_traffic_cameras"

/**
 * Each name is used both as a query key and as a {placeholder}. Changing one constant changes the
 * pattern and the built routes together, so they keep matching.
 */
const val LOCATION_ID_ARGUMENT = "location_id"
const val CAMERA_ID_ARGUMENT = "camera_id"
const val LATITUDE_ARGUMENT = "latitude"
const val LONGITUDE_ARGUMENT = "longitude"
const val ZOOM_ARGUMENT = "zoom"
const val ALERT_ID_ARGUMENT = "alertId"

sealed class TrafficGraph {
    companion object {
        val route: String
            get() = TRAFFIC_GRAPH
    }

    sealed class CamerasScreen {
        companion object {
            val route: String
                get() = "$TRAFFIC_MAP_GRAPH$TRAFFIC_CAMERAS"
        }
    }

    sealed class ManageAlertsScreen {
        companion object {
            val route: String
                get() = "$TRAFFIC_MAP_GRAPH$TRAFFIC_ALERTS$TRAFFIC_ALERTS_MANAGE"
        }
    }

    sealed class ManageCamerasScreen {
        companion object {
            val route: String
                get() = "$TRAFFIC_MAP_GRAPH$MANAGE_TRAFFIC_CAMERAS"
        }
    }

    sealed class AlertsFormScreen {
        companion object {
            val route: String
                get() = "$TRAFFIC_MAP_GRAPH$TRAFFIC_ALERTS$TRAFFIC_ALERTS_FORM?$ALERT_ID_ARGUMENT={$ALERT_ID_ARGUMENT}"

            /**
             * The path given here must equal the part of route before the "?", otherwise the built
             * route will not match the form screen's pattern.
             */
            fun createEditAlertRoute(
                alertId: String? = null
            ): String = buildUriParameters(
                "$TRAFFIC_MAP_GRAPH$TRAFFIC_ALERTS$TRAFFIC_ALERTS_FORM",
                ALERT_ID_ARGUMENT to alertId
            )
        }
    }

    sealed class MapScreen {
        companion object {
            val route: String
                get() =
                    "$TRAFFIC_MAP_GRAPH$MAP_SCREEN?$LOCATION_ID_ARGUMENT={$LOCATION_ID_ARGUMENT}&$CAMERA_ID_ARGUMENT={$CAMERA_ID_ARGUMENT}&$LATITUDE_ARGUMENT={$LATITUDE_ARGUMENT}&$LONGITUDE_ARGUMENT={$LONGITUDE_ARGUMENT}&$ZOOM_ARGUMENT={$ZOOM_ARGUMENT}"

            /**
             * All parameters are nullable and default to null. Latitude, longitude and zoom are
             * Double here but are read back as Float by the SavedStateHandle extensions.
             */
            fun createServiceDetailRoute(
                locationId: String? = null,
                cameraId: Int? = null,
                latitude: Double? = null,
                longitude: Double? = null,
                zoom: Double? = null
            ): String = buildUriParameters(
                "$TRAFFIC_MAP_GRAPH$MAP_SCREEN",
                LOCATION_ID_ARGUMENT to locationId,
                CAMERA_ID_ARGUMENT to cameraId,
                LATITUDE_ARGUMENT to latitude,
                LONGITUDE_ARGUMENT to longitude,
                ZOOM_ARGUMENT to zoom
            )
        }
    }
}
