/*
 * Four map actions: NONE plus history, charging and socket clicks.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state

enum class MapAction {
    NONE,
    HISTORY_CLICK,
    CHARGING_CLICK,
    SOCKET_CLICK
}
