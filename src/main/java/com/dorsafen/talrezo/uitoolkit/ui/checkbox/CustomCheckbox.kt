package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/**
 * Returns the content as a lambda instead of composing it here, so the caller decides where it is
 * placed. Every item gets the same state, so a change made through one is seen by every item that
 * reads it.
 */
private fun previewCustomCheckboxContent(isChecked: MutableState<Boolean>): @Composable () -> Unit  = {
    LazyColumn(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default)
    ) {
        item { previewItem1(isChecked) }
        item { previewItem2(isChecked) }
        item { previewItem3(isChecked) }
        item { previewItem4(isChecked) }
        item { previewItem5(isChecked) }
        item { previewItem6(isChecked) }
        item { previewItem7(isChecked) }
        item { previewItem8(isChecked) }
        item {
            CustomCheckBox(
                title = "Disable checkbox",
                isChecked = false,
                isDisable = false,
                onCheckedChange = {
                    isChecked.value = it
                }
            )
        }
    }
}
