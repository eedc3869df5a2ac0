/*
 * Path pieces for the transports routes. Every screen constant starts with "/", so appending it to
 * TRANSPORTS_GRAPH forms a path such as "transports_graph/scan_card_screen". CARD_ID_ARGUMENT is
 * public because it names both the route placeholder and the saved-state key. JvmName keeps the
 * Java facade class named TransportsGraphKt.
 */
@file:JvmName("TransportsGraphKt")

package com.dorsafen.talrezo.transportssdk.presentation.navigation.screen

internal const val TRANSPORTS_GRAPH = "transports_graph"

internal const val WALKTHROUGH_SCREEN = "/walkthrough_screen"

internal const val PREPARE_SCAN_CARD_SCREEN = "/prepare_scan_card_screen"

internal const val SCAN_CARD_SCREEN = "/scan_card_screen"

internal const val CARD_LOADING_ERROR_SCREEN = "/card_loading_error_screen"

internal const val CARD_READING_ERROR_SCREEN = "/card_reading_error_screen"

internal const val NFC_NOT_AVAILABLE_ERROR_SCREEN = "/nfc_not_available_error_screen"

internal const val PAYMENT_METHOD_ERROR_SCREEN = "/payment_method_error_screen"

internal const val CARD_DETAILS_SCREEN = "/card_details_screen"

internal const val CARD_PRODUCTS_SCREEN = "/card_products_screen"

internal const val CHARGE_CARD_SCREEN = "/charge_card_screen"

internal const val REVIEW_SCREEN = "/review_screen"

/**
 * Changing this value changes the placeholder and the lookup key together, because both use this
 * constant.
 */
const val CARD_ID_ARGUMENT = "cardId"

internal const val TRANSPORTS_LANDING_SCREEN = "/landing_screen"
