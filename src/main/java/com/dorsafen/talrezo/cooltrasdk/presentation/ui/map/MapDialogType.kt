/*
 * Lists five dialog cases in the map package, such as missing permission or missing helmet.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

enum class MapDialogType {
    PERMISSION_MISSING,
    TERMINATE_TRIP,
    MAX_TRIPS_REACHED,
    STAND_NOT_DOWN,
    MISSING_HELMET
}
