/*
 * Holds a step's item and list index so that, when invoked, it reports the item's type together
 * with that index to onLocationBarClick.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

internal class StepLocationClickAction(
    private val onLocationBarClick: (LocationItemType, Int?) -> Unit,
    private val item: LocationItemData,
    private val index: Int
) {

    operator fun invoke() {
        onLocationBarClick(item.type, index)
    }
}
