/*
 * Route strings for the transports navigation graph. Each screen is a data object whose route
 * joins TRANSPORTS_GRAPH with its path constant. Card-specific screens have two forms of route.
 * The first is a template with a {cardId} placeholder, which is registered with the NavController.
 * The second is a createRoute(id) that fills in a real id for navigation. The placeholder name is
 * CARD_ID_ARGUMENT, which getCardIdArgument reads back from SavedStateHandle.
 */
package com.dorsafen.talrezo.transportssdk.presentation.navigation.screen

sealed class TransportsGraph {

    /**
     * Sealed, so a when over screens must cover every route.
     */
    sealed class Screen {
        abstract val route: String

        data object Walkthrough : Screen() {
            /**
             * A getter rather than a stored value, so the string is rebuilt on each access.
             */
            override val route: String get() = "$TRANSPORTS_GRAPH$WALKTHROUGH_SCREEN"
        }

        data object PrepareScanCard : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$PREPARE_SCAN_CARD_SCREEN"
        }

        data object ScanCard : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$SCAN_CARD_SCREEN"
        }

        data object CardLoadingErrorScreen : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$CARD_LOADING_ERROR_SCREEN"
        }

        data object CardReadingErrorScreen : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$CARD_READING_ERROR_SCREEN"
        }

        data object NfcNotAvailableErrorScreen : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$NFC_NOT_AVAILABLE_ERROR_SCREEN"
        }

        data object PaymentMethodErrorScreen : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$PAYMENT_METHOD_ERROR_SCREEN"
        }

        data object CardDetails : Screen() {
            /**
             * Template route, for example "transports_graph/card_details_screen/{cardId}"; it is
             * used for registration, not for navigating.
             */
            override val route: String get() = "$TRANSPORTS_GRAPH$CARD_DETAILS_SCREEN/{$CARD_ID_ARGUMENT}"

            /**
             * With id "42" this gives "transports_graph/card_details_screen/42", which matches the
             * template above.
             */
            fun createRoute(id: String) = "$TRANSPORTS_GRAPH$CARD_DETAILS_SCREEN/$id"
        }

        data object CardProducts : Screen() {
            /**
             * Same template and concrete-route pairing as CardDetails, applied to the card
             * products path.
             */
            override val route: String get() = "$TRANSPORTS_GRAPH$CARD_PRODUCTS_SCREEN/{$CARD_ID_ARGUMENT}"

            fun createRoute(id: String) = "$TRANSPORTS_GRAPH$CARD_PRODUCTS_SCREEN/$id"
        }

        data object ChargeCard : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$CHARGE_CARD_SCREEN/{$CARD_ID_ARGUMENT}"

            fun createRoute(id: String) = "$TRANSPORTS_GRAPH$CHARGE_CARD_SCREEN/$id"
        }

        data object Review : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$REVIEW_SCREEN/{$CARD_ID_ARGUMENT}"

            fun createRoute(id: String) = "$TRANSPORTS_GRAPH$REVIEW_SCREEN/$id"
        }

        data object Landing : Screen() {
            override val route: String get() = "$TRANSPORTS_GRAPH$TRANSPORTS_LANDING_SCREEN"
        }
    }

    companion object {
        /**
         * The route and createRoute both yield "transports_graph", since the graph root takes no
         * arguments.
         */
        val route: String get() = TRANSPORTS_GRAPH
        fun createRoute() = TRANSPORTS_GRAPH
    }
}
