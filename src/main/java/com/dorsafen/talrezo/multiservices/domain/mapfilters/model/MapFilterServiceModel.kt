/*
 * Describes one filter service entry by id and title, and whether it is toggled.
 */
package com.dorsafen.talrezo.multiservices.domain.mapfilters.model

data class MapFilterServiceModel(
    val id: Int,
    val title: String,
    val isToggled: Boolean
)
