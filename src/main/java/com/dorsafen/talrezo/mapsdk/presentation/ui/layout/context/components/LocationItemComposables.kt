/*
 * Builds a fixed set of three LocationItem rows for start, step and destination. Each row has an
 * empty query, dragging turned on, click handlers that do nothing and its own end action.
 * locationItemSurfaceLambda places that column inside a Material Surface.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

internal val locationItemsLambda = @Composable {
    // Rows are separated by the theme's default padding and aligned to the start edge.
    Column(
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.Start
    ) {
        // Only this row marks itself as the current location.
        LocationItem(
            itemType = LocationItemType.START,
            isCurrentLocation = true,
            actionType = LocationItemEndActionType.ADD,
            query = "",
            isDraggable = true,
            onClick = {},
            onEndActionClick = {},
        )

        LocationItem(
            itemType = LocationItemType.STEP,
            actionType = LocationItemEndActionType.DELETE,
            query = "",
            isDraggable = true,
            onClick = {},
            onEndActionClick = {},
        )

        LocationItem(
            itemType = LocationItemType.DESTINATION,
            actionType = LocationItemEndActionType.SWITCH,
            query = "",
            isDraggable = true,
            onClick = {},
            onEndActionClick = {},
        )
    }
}

/**
 * Surface draws the Material surface color behind the column, which the bare column does not do.
 */
internal val locationItemSurfaceLambda = @Composable {
    Surface {
        locationItemsLambda()
    }
}
