/*
 * Checks whether this result's service type with the given id is flagged to show on the map.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.search.model.MapSearchResultModel

internal fun MapSearchResultModel.shouldShowInMap(id: Long) =
    this.serviceTypesInformation.any {
        it.id == id.toInt() && it.showInMap == true
    }
