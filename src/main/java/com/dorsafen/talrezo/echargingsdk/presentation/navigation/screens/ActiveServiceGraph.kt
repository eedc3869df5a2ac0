/*
 * Defines the route templates and the concrete routes for the active charging service graph and
 * its instructions, review and status screens. Each getRoute returns a pattern with {name}
 * placeholders for the NavHost to match, while createRoute fills in the values. The argument-name
 * constants are public so destinations can read the same keys. The functions are extensions
 * declared inside their objects, so callers bring the object into scope with with(...) before
 * calling them.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.navigation.screens

import com.dorsafen.commons.core.kotlin.common.buildUriParameters

/**
 * Each key appears both as a query name and as a {placeholder} in the templates, so renaming one
 * changes the pattern and also the key read back.
 */
const val ELECTRIC_PROFILE_ID_ARGUMENT = "profileId"
const val ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT = "terminateConfirmation"
const val ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT = "activityStepId"
private const val ELECTRIC_ACTIVE_SERVICE_GRAPH = "e_charging_active_charging_service_graph"
private const val ELECTRIC_ACTIVE_SERVICE_GRAPH_INSTRUCTIONS_SCREEN = "instructions_screen"
private const val ELECTRIC_ACTIVE_SERVICE_GRAPH_REVIEW_SCREEN = "review_screen"
private const val ELECTRIC_ACTIVE_SERVICE_GRAPH_STATUS_SCREEN = "status_screen"

sealed class ActiveServiceGraph {

    sealed class Screen(val route: String) {

        data object Instructions : Screen(route = ELECTRIC_ACTIVE_SERVICE_GRAPH_INSTRUCTIONS_SCREEN) {
            fun Instructions.getRoute(): String {
                // For example, this yields
                // "e_charging_active_charging_service_graph/instructions_screen?activityStepId={activityStepId}".
                val activityStepIdRoute = "$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT={$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT}"

                return "$ELECTRIC_ACTIVE_SERVICE_GRAPH/$route?$activityStepIdRoute"
            }

            fun Instructions.createRoute(
                activityStepId: String? = null
            ): String {
                // buildUriParameters builds the query from the path and the pair, whereas getRoute
                // writes the placeholder by hand, so both must keep the same key.
                return "$ELECTRIC_ACTIVE_SERVICE_GRAPH/$route".buildUriParameters(
                    ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT to activityStepId
                )
            }
        }

        data object Review: Screen(route = ELECTRIC_ACTIVE_SERVICE_GRAPH_REVIEW_SCREEN) {
            fun Review.getRoute(): String {
                val activityStepIdRoute = "$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT={$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT}"

                return "$ELECTRIC_ACTIVE_SERVICE_GRAPH/$route?$activityStepIdRoute"
            }

            fun Review.createRoute(
                activityStepId: String? = null
            ): String {
                return "$ELECTRIC_ACTIVE_SERVICE_GRAPH/$route".buildUriParameters(
                    ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT to activityStepId
                )
            }
        }

        data object Status: Screen(
            route = ELECTRIC_ACTIVE_SERVICE_GRAPH_STATUS_SCREEN
        ) {
            fun Status.getRoute(): String {
                val activityStepIdRoute = "$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT={$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT}"
                val showTerminationRoute = "$ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT={$ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT}"
                val profileRoute = "$ELECTRIC_PROFILE_ID_ARGUMENT={$ELECTRIC_PROFILE_ID_ARGUMENT}"

                // The three placeholders are joined with &, so the Status destination declares the
                // step id, the termination flag and the profile id.
                return "$ELECTRIC_ACTIVE_SERVICE_GRAPH/$route?$activityStepIdRoute&$showTerminationRoute&$profileRoute"
            }
        }
    }

    companion object {
        fun Companion.getRoute(): String {
            val activityStepIdRoute = "$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT={$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT}"
            val showTerminationRoute = "$ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT={$ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT}"
            val profileRoute = "$ELECTRIC_PROFILE_ID_ARGUMENT={$ELECTRIC_PROFILE_ID_ARGUMENT}"

            // Unlike the screen routes, there is no "/" between the graph name and "?", so the
            // graph route starts "e_charging_active_charging_service_graph?activityStepId=".
            return "$ELECTRIC_ACTIVE_SERVICE_GRAPH?$activityStepIdRoute&$showTerminationRoute&$profileRoute"
        }

        fun Companion.createRoute(
            activityStepId: String,
            displayTerminateConfirmation: Boolean,
            profileId: String,
        ): String {
            // The values are interpolated as they stand, in the same order as getRoute. For
            // example, ("s1", true, "p9") gives
            // "e_charging_active_charging_service_graph?activityStepId=s1&terminateConfirmation=true&profileId=p9".
            return "$ELECTRIC_ACTIVE_SERVICE_GRAPH?$ELECTRIC_ACTIVITY_STEP_ID_ARGUMENT=$activityStepId" +
                "&$ELECTRIC_TERMINATE_CONFIRMATION_ARGUMENT=$displayTerminateConfirmation" +
                "&$ELECTRIC_PROFILE_ID_ARGUMENT=$profileId"
        }
    }
}
