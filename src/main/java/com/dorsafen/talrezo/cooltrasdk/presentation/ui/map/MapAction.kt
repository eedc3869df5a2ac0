/*
 * Lists the map screen's actions, with NONE meaning none pending.
 */
package com.dorsafen.talrezo.cooltrasdk.presentation.ui.map

enum class MapAction {
    NONE,
    HISTORY_CLICK,
    START_TRIP_CLICK,
    ERROR
}
