/*
 * Renders the start row of a lazy list as a LocationItem with an add end action, followed by Dots.
 * showEndIcon follows allowMoreSteps, tapping the end action calls onAddStep, and tapping the row
 * reports the start type with a null index to onLocationBarClick.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItem
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemEndActionType
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

internal class StartLocationItem(
    private val startLocation: LocationItemData,
    private val allowMoreSteps: Boolean,
    private val onLocationBarClick: (LocationItemType, Int?) -> Unit,
    private val onAddStep: () -> Unit
) {

    @Composable
    operator fun invoke(scope: LazyItemScope) = scope.run {
        LocationItem(
            itemType = startLocation.type,
            actionType = LocationItemEndActionType.ADD,
            query = startLocation.value,
            isCurrentLocation = startLocation.isCurrentLocation,
            showEndIcon = allowMoreSteps,
            onClick = { onLocationBarClick(startLocation.type, null) },
            onEndActionClick = onAddStep
        )
        // Dots is emitted right after the start row within the same lazy item.
        Dots()
    }
}
