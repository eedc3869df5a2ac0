/*
 * Shows a checkbox row with a title and a plain-text description, reading and writing its checked
 * value through the caller's MutableState.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.PreviewCheckboxWithDescriptionItem(isChecked: MutableState<Boolean>) {
    CustomCheckBox(
        title = "Checkbox",
        description = "with description",
        isChecked = isChecked.value,
        onCheckedChange = { isChecked.value = it }
    )
}
