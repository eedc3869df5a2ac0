/*
 * Builds the navigation route strings for the Cooltra graph and its screens, in two forms.
 * getRoute returns a pattern with a "{name}" placeholder per argument, which is used to register
 * destinations. createRoute passes real values through buildUriParameters and is used to navigate.
 * Both forms share the argument-name constants below, and the SavedStateHandle extensions read
 * them back under the same keys.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.navigation

import com.dorsafen.commons.core.kotlin.common.buildUriParameters

/**
 * The trailing slash joins screen routes, giving for example "cooltra_graph/map". The graph's own
 * routes begin "cooltra_graph/?".
 */
private const val COOLTRA_GRAPH = "cooltra_graph/"

/**
 * Renaming any of these keys changes both the route patterns and the keys the SavedStateHandle
 * extensions remove, so they stay in sync.
 */
const val OFFERS_ARGUMENT = "offers"
const val COORDINATES_ARGUMENT = "coordinates"
const val DISPLAY_TERMINATION_DIALOG_ARGUMENT = "terminate"
const val COOLTRA_ACTIVITY_STEP_ID_ARGUMENT = "activityStepId"
const val COOLTRA_INVALID_DOCUMENTS_ARGUMENT = "invalidDocuments"

/**
 * The private constructor stops this class from being instantiated, so it works only as a
 * namespace for its companion and the nested screen routes.
 */
abstract class CooltraRootGraph private constructor() {

    sealed class CooltraScreen(val route: String) {
        data object Map : CooltraScreen("map")

        data object Onboarding : CooltraScreen("onboarding")

        data object History : CooltraScreen("history")

        data object WalkthroughScreen : CooltraScreen("walkthrough_screen")

        data object Review : CooltraScreen("review")

        /**
         * These are member extensions, so callers must bring the companion into scope, for example
         * with with(CooltraScreen), before calling them on a screen object.
         */
        companion object {
            // Route pattern with a "{name}" placeholder for each navigation argument
            fun CooltraScreen.getRoute(): String {
                return "$COOLTRA_GRAPH$route" +
                    "?$COOLTRA_ACTIVITY_STEP_ID_ARGUMENT={$COOLTRA_ACTIVITY_STEP_ID_ARGUMENT}" +
                    "&$DISPLAY_TERMINATION_DIALOG_ARGUMENT={$DISPLAY_TERMINATION_DIALOG_ARGUMENT}" +
                    "&$OFFERS_ARGUMENT={$OFFERS_ARGUMENT}" +
                    "&$COORDINATES_ARGUMENT={$COORDINATES_ARGUMENT}" +
                    "&$COOLTRA_INVALID_DOCUMENTS_ARGUMENT={$COOLTRA_INVALID_DOCUMENTS_ARGUMENT}"
            }

            /**
             * isTerminate defaults to false and is always passed to buildUriParameters, while the
             * other arguments default to null.
             */
            fun CooltraScreen.createRoute(
                offer: String? = null,
                coordinates: String? = null,
                activityStepId: String? = null,
                invalidDocuments: Boolean? = null,
                isTerminate: Boolean = false
            ): String {
                // The base path combines the graph prefix with the screen route, for example
                // "cooltra_graph/" plus "map". The arguments follow in a different order from
                // getRoute's pattern.
                return buildUriParameters(
                    "$COOLTRA_GRAPH$route",
                    COOLTRA_ACTIVITY_STEP_ID_ARGUMENT to activityStepId,
                    DISPLAY_TERMINATION_DIALOG_ARGUMENT to isTerminate,
                    COOLTRA_INVALID_DOCUMENTS_ARGUMENT to invalidDocuments,
                    OFFERS_ARGUMENT to offer,
                    COORDINATES_ARGUMENT to coordinates
                )
            }
        }
    }

    companion object {
        /**
         * The pattern for the graph itself has no screen segment, so the query string follows the
         * slash directly.
         */
        fun getRoute(): String {
            return "$COOLTRA_GRAPH" +
                "?$COOLTRA_ACTIVITY_STEP_ID_ARGUMENT={$COOLTRA_ACTIVITY_STEP_ID_ARGUMENT}" +
                "&$DISPLAY_TERMINATION_DIALOG_ARGUMENT={$DISPLAY_TERMINATION_DIALOG_ARGUMENT}" +
                "&$OFFERS_ARGUMENT={$OFFERS_ARGUMENT}" +
                "&$COORDINATES_ARGUMENT={$COORDINATES_ARGUMENT}" +
                "&$COOLTRA_INVALID_DOCUMENTS_ARGUMENT={$COOLTRA_INVALID_DOCUMENTS_ARGUMENT}"
        }

        /**
         * Unlike the screen version, the first four arguments have no defaults, and isTerminate
         * may be null.
         */
        fun createRoute(
            offer: String?,
            coordinates: String?,
            activityStepId: String?,
            isTerminate: Boolean?,
            invalidDocuments: Boolean? = null
        ): String {
            return buildUriParameters(
                COOLTRA_GRAPH,
                COOLTRA_ACTIVITY_STEP_ID_ARGUMENT to activityStepId,
                DISPLAY_TERMINATION_DIALOG_ARGUMENT to isTerminate,
                COOLTRA_INVALID_DOCUMENTS_ARGUMENT to invalidDocuments,
                OFFERS_ARGUMENT to offer,
                COORDINATES_ARGUMENT to coordinates
            )
        }
    }
}
