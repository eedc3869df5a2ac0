/*
 * Builds the route strings that open the parking SDK graph and the screens of its map graph. Each
 * MapGraph subtype supplies only a path segment. MapGraph.getRoute joins that segment to the
 * parking_map_graph/ prefix and a query template naming all eleven arguments, while the create
 * builders join the same prefix and segment and pass a list of name-value pairs to
 * buildUriParameters. Every builder sets routeSource to APP_SOURCE and picks a routePath value, so
 * one screen route can carry several flows. The builders are member extensions declared inside
 * companion or object bodies, so callers need that object in scope as a receiver, for example
 * with(MapScreen) { ... }.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.navigation

import com.dorsafen.talrezo.parkingsdk.presentation.extensions.buildUriParameters

/**
 * Both prefixes end in a slash, so appending a screen route such as parking_map yields
 * parking_map_graph/parking_map.
 */
private const val PARKING_GRAPH: String = "parking_graph/"
private const val PARKING_MAP_GRAPH: String = "parking_map_graph/"
private const val PARKING_MAP_GRAPH_MAP_SCREEN = "parking_map"
private const val PARKING_MAP_GRAPH_PARKING_HELPER_FILTERS_SCREEN = "parking_helper_filters"
private const val PARKING_MAP_GRAPH_SESSION_REVIEW_SCREEN = "parking_session_review"
private const val PARKING_MAP_GRAPH_WALKTHROUGH_SCREEN = "walkthrough"

/**
 * These are values carried in the routePath argument rather than in the path, so several flows
 * share one screen route.
 */
internal const val MAP_ROUTE = "map"
internal const val VEHICLE_LIST_ROUTE = "vehicles_list"
internal const val PIN_CLICK_ROUTE = "pin_click"
internal const val TERMINATE_ROUTE = "terminate"
internal const val EXTEND_ROUTE = "extend"
internal const val TERMINATED_ROUTE = "terminated"
internal const val SERVICE_DETAIL_ROUTE = "service_detail"

/**
 * Query argument names shared by the getRoute template and the builders, so renaming one changes
 * both sides at once.
 */
internal const val NEW_CREATED_VEHICLE_ARGUMENT = "newCreatedVehicle"
internal const val ON_STREET_ID_ARGUMENT = "onStreetId"
internal const val TRANSACTION_ID_ARGUMENT = "transactionId"
internal const val ROUTE_SOURCE_ARGUMENT = "routeSource"
internal const val ROUTE_PATH_ARGUMENT = "routePath"
internal const val LATITUDE_ARGUMENT = "latitude"
internal const val LONGITUDE_ARGUMENT = "longitude"
internal const val ZOOM_ARGUMENT = "zoom"
internal const val HAS_PASSES_AVAILABLE_ARGUMENT = "hasPassesAvailable"
internal const val ZONE_NAME_ARGUMENT = "zoneName"
internal const val LOCATION_ID_ARGUMENT = "locationId"
internal const val CLEAR_PARKING_HELPER_FILTER_ON_CLOSE_ARGUMENT = "clearParkingHelperFilterOnClose"

/**
 * Values for the routeSource argument; every builder below writes APP_SOURCE.
 */
const val PUSH_SOURCE = "source_push"
const val APP_SOURCE = "source_app"

/* Routes to trigger parking sdk navigation */
sealed class ParkingGraph {
    companion object {
        /**
         * Returns only the parking_graph/ prefix, with no screen segment or arguments.
         */
        fun Companion.getRoute() : String {
            return PARKING_GRAPH
        }
    }

    /**
     * Base for map graph screens; its route is the segment placed after parking_map_graph/.
     */
    sealed class MapGraph(val route: String) {
        companion object {
            fun MapGraph.getRoute(): String {
                // The first argument follows a question mark and the rest follow an ampersand,
                // each written as name={name}. A builder's argument names must be among these for
                // its values to match the template.
                return "$PARKING_MAP_GRAPH$route" +
                        "?$ROUTE_SOURCE_ARGUMENT={$ROUTE_SOURCE_ARGUMENT}" +
                        "&$ROUTE_PATH_ARGUMENT={$ROUTE_PATH_ARGUMENT}" +
                        "&$TRANSACTION_ID_ARGUMENT={$TRANSACTION_ID_ARGUMENT}" +
                        "&$ON_STREET_ID_ARGUMENT={$ON_STREET_ID_ARGUMENT}" +
                        "&$LOCATION_ID_ARGUMENT={$LOCATION_ID_ARGUMENT}" +
                        "&$LATITUDE_ARGUMENT={$LATITUDE_ARGUMENT}" +
                        "&$LONGITUDE_ARGUMENT={$LONGITUDE_ARGUMENT}" +
                        "&$ZOOM_ARGUMENT={$ZOOM_ARGUMENT}" +
                        "&$HAS_PASSES_AVAILABLE_ARGUMENT={$HAS_PASSES_AVAILABLE_ARGUMENT}" +
                        "&$ZONE_NAME_ARGUMENT={$ZONE_NAME_ARGUMENT}" +
                        "&$CLEAR_PARKING_HELPER_FILTER_ON_CLOSE_ARGUMENT={$CLEAR_PARKING_HELPER_FILTER_ON_CLOSE_ARGUMENT}"
            }

            /**
             * Only this builder defaults clearParkingHelperFilterOnClose to true; the coordinates
             * default to null. Called on ParkingHelperFilters it still uses that object's route,
             * giving parking_map_graph/parking_helper_filters before the query.
             */
            fun MapGraph.createDefaultMapRoute(
                latitude: Double? = null,
                longitude: Double? = null,
                zoom: Double? = null,
                clearParkingHelperFilterOnClose: Boolean? = true
            ): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to MAP_ROUTE,
                        LATITUDE_ARGUMENT to latitude,
                        LONGITUDE_ARGUMENT to longitude,
                        ZOOM_ARGUMENT to zoom,
                        CLEAR_PARKING_HELPER_FILTER_ON_CLOSE_ARGUMENT to clearParkingHelperFilterOnClose
                    )
                )
            }

            /**
             * Has no defaults, so every value must be passed, even as null. It adds the street id,
             * the pass flag and the zone name, but no filter-clearing flag.
             */
            fun MapGraph.createPinClickRoute(
                latitude: Double?,
                longitude: Double?,
                zoom: Double?,
                onStreetId: Long?,
                hasPassesAvailable: Boolean?,
                zoneName: String?
            ): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to PIN_CLICK_ROUTE,
                        LATITUDE_ARGUMENT to latitude,
                        LONGITUDE_ARGUMENT to longitude,
                        ZOOM_ARGUMENT to zoom,
                        ON_STREET_ID_ARGUMENT to onStreetId,
                        HAS_PASSES_AVAILABLE_ARGUMENT to hasPassesAvailable,
                        ZONE_NAME_ARGUMENT to zoneName
                    )
                )
            }

            /**
             * Carries locationId as a String, unlike the Long ids of the other builders, and
             * requires the filter-clearing flag to be passed explicitly.
             */
            fun MapGraph.createServiceDetailRoute(
                latitude: Double?,
                longitude: Double?,
                zoom: Double?,
                locationId: String?,
                clearParkingHelperFilterOnClose: Boolean?
            ): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to SERVICE_DETAIL_ROUTE,
                        LATITUDE_ARGUMENT to latitude,
                        LONGITUDE_ARGUMENT to longitude,
                        ZOOM_ARGUMENT to zoom,
                        LOCATION_ID_ARGUMENT to locationId,
                        CLEAR_PARKING_HELPER_FILTER_ON_CLOSE_ARGUMENT to clearParkingHelperFilterOnClose
                    )
                )
            }
        }

        data object MapScreen :
            MapGraph(PARKING_MAP_GRAPH_MAP_SCREEN) {
            /**
             * Passes only routeSource, routePath and the three map coordinates.
             */
            fun MapScreen.createVehicleListRoute(
                latitude: Double?,
                longitude: Double?,
                zoom: Double?,
            ): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to VEHICLE_LIST_ROUTE,
                        LATITUDE_ARGUMENT to latitude,
                        LONGITUDE_ARGUMENT to longitude,
                        ZOOM_ARGUMENT to zoom
                    )
                )
            }

            /**
             * The id goes under transactionId, with routePath set to terminate.
             */
            fun MapScreen.createTerminateSessionRoute(id: Long): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to TERMINATE_ROUTE,
                        TRANSACTION_ID_ARGUMENT to id
                    )
                )
            }

            /**
             * Uses the same transactionId key as the terminate route; only the routePath value
             * extend tells the two apart.
             */
            fun MapScreen.createExtendSessionRoute(
                sessionId: Long
            ): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to EXTEND_ROUTE,
                        TRANSACTION_ID_ARGUMENT to sessionId
                    )
                )
            }
        }

        data object SessionReviewScreen :
            MapGraph(PARKING_MAP_GRAPH_SESSION_REVIEW_SCREEN) {
            /**
             * The id defaults to null, so this route can be built without a transaction; routePath
             * is terminated.
             */
            fun SessionReviewScreen.createTerminatedSessionRoute(id: Long? = null): String {
                return (PARKING_MAP_GRAPH + route).buildUriParameters(
                    parameters = listOf(
                        ROUTE_SOURCE_ARGUMENT to APP_SOURCE,
                        ROUTE_PATH_ARGUMENT to TERMINATED_ROUTE,
                        TRANSACTION_ID_ARGUMENT to id
                    )
                )
            }
        }

        /**
         * Has no builder of its own; its routes come from the MapGraph companion builders.
         */
        data object ParkingHelperFilters :
            MapGraph(PARKING_MAP_GRAPH_PARKING_HELPER_FILTERS_SCREEN)

        /**
         * Like ParkingHelperFilters, its routes come from the shared MapGraph template and
         * builders.
         */
        data object WalkthroughScreen :
            MapGraph(PARKING_MAP_GRAPH_WALKTHROUGH_SCREEN)
    }
}
