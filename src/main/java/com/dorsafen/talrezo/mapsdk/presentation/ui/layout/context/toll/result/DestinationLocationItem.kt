/*
 * Renders the destination row of a lazy list as a LocationItem with a switch end action. Tapping
 * the row reports the destination's type with a null index to onLocationBarClick, and tapping the
 * end action calls onSwitchStartDestination.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItem
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemEndActionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

internal class DestinationLocationItem(
    private val destinationLocation: LocationItemData,
    private val onLocationBarClick: (LocationItemType, Int?) -> Unit,
    private val onSwitchStartDestination: () -> Unit
) {

    /**
     * Runs LocationItem inside the given LazyItemScope so it composes as part of that lazy item;
     * the null index sets this row apart from steps, which report their position.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        LocationItem(
            itemType = destinationLocation.type,
            actionType = LocationItemEndActionType.SWITCH,
            query = destinationLocation.value,
            isCurrentLocation = destinationLocation.isCurrentLocation,
            onClick = { onLocationBarClick(destinationLocation.type, null) },
            onEndActionClick = { onSwitchStartDestination() }
        )
    }
}
