/*
 * Carries a chosen search result as its kind, label and coordinates, without LocationEntity's
 * range checks.
 */
package com.dorsafen.talrezo.mapsdk.domain.location.model

import com.dorsafen.talrezo.mapsdk.domain.location.model.enums.SelectedSearchResultType

data class SelectedSearchResultModel(
    val type: SelectedSearchResultType,
    val label: String,
    val latitude: Double,
    val longitude: Double
)
