/*
 * Shows the smallest checkbox row, with only a title, bound both ways to the caller's
 * MutableState.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.PreviewTitleOnlyCheckboxItem(
    isChecked: MutableState<Boolean>
) {
    CustomCheckBox(
        title = "Checkbox",
        isChecked = isChecked.value,
        onCheckedChange = { isChecked.value = it }
    )
}
