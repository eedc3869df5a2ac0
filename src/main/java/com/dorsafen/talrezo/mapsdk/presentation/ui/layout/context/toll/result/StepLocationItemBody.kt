/*
 * Renders one intermediate step as a draggable LocationItem with a delete end action. The modifier
 * ties the row to dragAndDropState under its DragDropKey, tapping the row calls onOpenSearch, and
 * the delete action passes the step's index to onDeleteStep.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.commons.core.presentation.compose.dragdrop.dragContainerForDragHandle
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItem
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemEndActionType

internal class StepLocationItemBody(
    private val dragAndDropState: LazyListDragDropState,
    private val key: DragDropKey,
    private val item: LocationItemData,
    private val onOpenSearch: () -> Unit,
    private val onDeleteStep: (Int) -> Unit,
    private val index: Int
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.dragContainerForDragHandle(
            dragAndDropState,
            key
        )
        // index is fixed at construction, so onDeleteStep receives the position this body was
        // built for, not one read when the delete is tapped.
        LocationItem(
            itemType = item.type,
            modifier = modifier,
            isDraggable = true,
            actionType = LocationItemEndActionType.DELETE,
            query = item.value,
            onClick = onOpenSearch,
            onEndActionClick = { onDeleteStep(index) }
        )
    }
}
