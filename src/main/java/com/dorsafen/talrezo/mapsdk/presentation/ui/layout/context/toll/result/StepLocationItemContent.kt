/*
 * Composes one step row of a lazy list from its position in items. It casts that entry to
 * LocationItemData, builds its DragDropKey with itemKey, and hands StepLocationItem the non-null
 * current steps from updatedStepLocationList, the stepsLocationList as points, and a remembered
 * click action.
 */
package com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.toll.result

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import com.dorsafen.commons.core.presentation.compose.dragdrop.DragDropKey
import com.dorsafen.commons.core.presentation.compose.dragdrop.LazyListDragDropState
import com.dorsafen.talrezo.mapsdk.presentation.ui.layout.context.components.LocationItemType

internal class StepLocationItemContent(
    private val items: List<Any?>,
    private val itemKey: (Int, Any?) -> Any,
    private val stepsLocationList: List<LocationItemData>,
    private val dragAndDropState: LazyListDragDropState,
    private val onLocationBarClick: (LocationItemType, Int?) -> Unit,
    private val onDeleteStep: (Int) -> Unit,
    private val updatedStepLocationList: State<List<LocationItemData?>>
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, itemIndex: Int) = scope.run {
        // The cast throws if the entry at itemIndex is null or not a LocationItemData.
        val item = items[itemIndex] as LocationItemData
        // steps drops null entries, so positions in it can differ from itemIndex when the state
        // list holds nulls.
        StepLocationItem(
            scope = this,
            steps = updatedStepLocationList.value.filterNotNull(),
            points = stepsLocationList,
            dragAndDropState = dragAndDropState,
            index = itemIndex,
            key = DragDropKey(itemKey(itemIndex, items[itemIndex])),
            item = item,
            onOpenSearch = remember(onLocationBarClick, item, itemIndex) {
                // Keyed on the callback, item and index, remember keeps one function reference
                // across recompositions until any of the three changes.
                StepLocationClickAction(onLocationBarClick, item, itemIndex)::invoke
            },
            onDeleteStep = onDeleteStep
        )
        // Dots follows each step row within the same lazy item.
        Dots()
    }
}
