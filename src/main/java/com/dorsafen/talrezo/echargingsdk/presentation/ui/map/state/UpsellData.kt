/*
 * Immutable pair of a check flag and a map action, defaulting to false and NONE.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.map.state

data class UpsellData(
    val shouldCheck: Boolean = false,
    val mapAction : MapAction = MapAction.NONE
)
