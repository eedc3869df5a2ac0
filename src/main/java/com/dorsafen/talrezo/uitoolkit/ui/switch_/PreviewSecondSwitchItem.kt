/*
 * Renders one entry of a lazy list preview: a caption above a bordered CustomSwitch that has a
 * title but no icon. The checked flag lives in a caller-owned MutableState, which is read for
 * drawing and written in onToggle. No theme is passed, so unlike the icon variant, nothing here
 * depends on the checked value.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300

/**
 * The MutableState is shared with its creator, so a toggle here shows up wherever that same
 * instance is read.
 */
class PreviewSecondSwitchItem(
    private val secondSwitchChecked: MutableState<Boolean>
) {
    /**
     * This can be called only where a LazyItemScope receiver exists, such as inside a lazy list
     * item block.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The caption sits above the switch, both aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption has horizontal padding only, matching the switch's horizontal inset so
            // the two line up.
            Text(
                text = "Switch without icon and with text",
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.componentLabelMediumM
            )

            // The border comes before the padding in the modifier chain, so the spacing sits
            // inside the border. The onToggle callback copies the new value into the shared state.
            // Without it, checked would stay unchanged.
            CustomSwitch(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    )
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                checked = secondSwitchChecked.value,
                title = "Title and switch",
                onToggle = {
                    secondSwitchChecked.value = it
                }
            )
        }
    }
}
