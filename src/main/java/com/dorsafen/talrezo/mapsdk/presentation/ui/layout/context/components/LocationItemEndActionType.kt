/*
 * The end actions a location row can show: add, delete or switch.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

internal enum class LocationItemEndActionType {
    ADD,
    DELETE,
    SWITCH
}
