/*
 * Shows a disabled checkbox row with a description whose checked value is fixed and does not
 * follow the caller's state.
 */
package com.dorsafen.talrezo.uitoolkit.ui.checkbox

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.PreviewDisabledCheckboxWithDescriptionItem(isChecked: MutableState<Boolean>) {
    CustomCheckBox(
        title = "Disable checkbox",
        description = "with description",
        isChecked = false,
        isEnabled = false,
        onCheckedChange = { isChecked.value = it }
    )
}
