/*
 * Registers the map search screen inside a nested navigation graph, once for each combination of
 * optional route arguments. mapSdkGraph hands off to mapSearchGraph, which builds a map from route
 * pattern to argument list and turns every entry into a composable destination. Every pattern
 * opens with the same five placeholder segments and may then add a service type, a coordinate pair
 * and a query, always in that order. All destinations show MapSearchScreen, whose callbacks pop
 * the back stack, and a chosen location is passed on to the caller.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navigation

import com.dorsafen.talrezo.mapsdk.domain.location.model.SelectedSearchResultModel
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.MapSearchScreen

/**
 * These keys are both the placeholder names inside the route patterns and the names of the
 * declared navigation arguments, so each pair must stay spelled the same.
 */
const val SEARCH_DEBOUNCE = "searchDebounce"
const val SERVICE_TYPES_RESULT_LIMIT = "serviceTypesResultsLimit"
const val LOCATIONS_RESULT_LIMIT = "locationsResultsLimit"
const val HERE_RESULT_LIMIT = "hereResultsLimit"
const val SERVICE_TYPE_ID = "serviceTypeId"
const val SEARCH_BAR_PLACEHOLDER = "searchBarPlaceholder"
const val SEARCH_BAR_QUERY = "searchBarQuery"
const val LATITUDE = "latitude"
const val LONGITUDE = "longitude"

/**
 * Builds one path segment with a literal prefix and a placeholder,
 * "serviceTypeId={serviceTypeId}", so a filled route carries a segment such as serviceTypeId=4.
 */
private const val SERVICE_TYPE_ID_PARAMETER = "$SERVICE_TYPE_ID={$SERVICE_TYPE_ID}"
private const val SEARCH_BAR_QUERY_PARAMETER = "$SEARCH_BAR_QUERY={$SEARCH_BAR_QUERY}"
/**
 * Spans two path segments, so latitude and longitude can only appear together and with latitude
 * first.
 */
private const val COORDINATES_PARAMETER = "$LATITUDE={$LATITUDE}/$LONGITUDE={$LONGITUDE}"

fun NavGraphBuilder.mapSdkGraph(
    navController: NavHostController,
    onSearchLocationSelected: (location: SelectedSearchResultModel) -> Unit,
) {
    // Registers exactly what mapSearchGraph registers on the same builder.
    mapSearchGraph(navController, onSearchLocationSelected)
}

fun NavGraphBuilder.mapSearchGraph(
    navController: NavHostController,
    onSearchLocationSelected: (location: SelectedSearchResultModel) -> Unit,
) {
    val subgraphRoute = MapSdkGraph.MapGraph.route
    navigation(startDestination = MapScreen.Search.route, route = subgraphRoute) {
        val path = MapScreen.Search.route

        // Arguments shared by all eight patterns below; none declares a default value, the four
        // Int ones are read as integers and the placeholder text as a string.
        val baseArguments = listOf(
            navArgument(SEARCH_DEBOUNCE) {
                type = NavType.IntType
            },
            navArgument(SERVICE_TYPES_RESULT_LIMIT) {
                type = NavType.IntType
            },
            navArgument(LOCATIONS_RESULT_LIMIT) {
                type = NavType.IntType
            },
            navArgument(HERE_RESULT_LIMIT) {
                type = NavType.IntType
            },
            navArgument(SEARCH_BAR_PLACEHOLDER) {
                type = NavType.StringType
            }
        )

        // Keys are distinct route patterns and values the arguments each declares; the + operator
        // creates a new list per entry and leaves baseArguments unchanged. A route giving the
        // query before the coordinates, or coordinates before the service type, fits none of these
        // patterns.
        val allRoutesWithArguments = mapOf(
            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}"
                    to baseArguments,
            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$SERVICE_TYPE_ID_PARAMETER"
                    to baseArguments + listOf(
                navArgument(SERVICE_TYPE_ID) {
                    type = NavType.IntType
                },
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$SERVICE_TYPE_ID_PARAMETER/$SEARCH_BAR_QUERY_PARAMETER"
                    to baseArguments + listOf(
                navArgument(SERVICE_TYPE_ID) {
                    type = NavType.IntType
                },
                navArgument(SEARCH_BAR_QUERY) {
                    type = NavType.StringType
                }
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$SERVICE_TYPE_ID_PARAMETER/$COORDINATES_PARAMETER"
                    to baseArguments + listOf(
                navArgument(SERVICE_TYPE_ID) {
                    type = NavType.IntType
                },
                navArgument(LATITUDE) {
                    type = NavType.FloatType
                },
                navArgument(LONGITUDE) {
                    type = NavType.FloatType
                }
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$SERVICE_TYPE_ID_PARAMETER/$COORDINATES_PARAMETER/$SEARCH_BAR_QUERY_PARAMETER"
                    to baseArguments + listOf(
                navArgument(SERVICE_TYPE_ID) {
                    type = NavType.IntType
                },
                navArgument(LATITUDE) {
                    type = NavType.FloatType
                },
                navArgument(LONGITUDE) {
                    type = NavType.FloatType
                },
                navArgument(SEARCH_BAR_QUERY) {
                    type = NavType.StringType
                }
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$SEARCH_BAR_QUERY_PARAMETER"
                    to baseArguments + listOf(
                navArgument(SEARCH_BAR_QUERY) {
                    type = NavType.StringType
                }
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$COORDINATES_PARAMETER"
                    to baseArguments + listOf(
                navArgument(LATITUDE) {
                    type = NavType.FloatType
                },
                navArgument(LONGITUDE) {
                    type = NavType.FloatType
                }
            ),

            "$path/{${SEARCH_DEBOUNCE}}/{${SERVICE_TYPES_RESULT_LIMIT}}/{${LOCATIONS_RESULT_LIMIT}}/{${HERE_RESULT_LIMIT}}/{${SEARCH_BAR_PLACEHOLDER}}/$COORDINATES_PARAMETER/$SEARCH_BAR_QUERY_PARAMETER"
                    to baseArguments + listOf(
                navArgument(LATITUDE) {
                    type = NavType.FloatType
                },
                navArgument(LONGITUDE) {
                    type = NavType.FloatType
                },
                navArgument(SEARCH_BAR_QUERY) {
                    type = NavType.StringType
                }
            )
        )

        // Each entry becomes its own destination with its own argument list; all of them render
        // the same screen with the same callbacks, so the matched pattern only changes which
        // arguments the back stack entry holds.
        allRoutesWithArguments.forEach { (route, arguments) ->
            composable(
                route = route,
                arguments = arguments
            ) {
                // The filter button and close action only pop this destination; for a picked
                // location the destination is popped first and onSearchLocationSelected runs
                // afterwards, so any navigation it starts is built on the destination below the
                // search screen.
                MapSearchScreen(
                    onFilterButtonClick = navController::popBackStack,
                    onLocationClicked = {
                        navController.popBackStack()
                        onSearchLocationSelected(it)
                    },
                    onClose = navController::popBackStack
                )
            }
        }
    }
}
