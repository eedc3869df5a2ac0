/*
 * Enumerates five content types for the toll calculator map view: three searches and two maps.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.map.toll.viewtype

enum class TollCalculatorMapViewContentType {
    DESTINATION_SEARCH,
    START_SEARCH,
    STEP_SEARCH,
    RESULTS_MAP,
    SELECTION_MAP
}
