/*
 * The position a location row holds: start, destination or an intermediate step.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

enum class LocationItemType {
    START,
    DESTINATION,
    STEP
}
