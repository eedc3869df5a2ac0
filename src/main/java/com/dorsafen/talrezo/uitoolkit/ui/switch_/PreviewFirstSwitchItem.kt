/*
 * Renders one entry of a lazy list preview: a caption above a bordered CustomSwitch with an icon
 * and a title. The checked flag is a MutableState owned by the caller. Each composition reads it
 * to draw the switch and to pick the icon color, and a toggle writes the new value back into it,
 * which triggers recomposition. To call Content, first construct the class, then call it inside a
 * lazy list item, where a LazyItemScope receiver is in scope.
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
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * The class holds no state of its own. Any other composable reading the same MutableState instance
 * sees each toggle made here.
 */
class PreviewFirstSwitchItem(
    private val firstSwitchChecked: MutableState<Boolean>
) {
    /**
     * Both receivers are needed, for example item { with(PreviewFirstSwitchItem(state)) {
     * Content() } }.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The caption and the switch stack from the top and align to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The caption gets only horizontal padding, so the vertical gap comes from the
            // switch's own vertical padding.
            Text(
                text = "Switch with icon and text",
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.componentLabelMediumM
            )

            // Reading firstSwitchChecked.value here recomputes the icon color on each toggle:
            // green when checked, dark otherwise. All other fields keep CustomSwitchTheme.default.
            val theme =
                CustomSwitchTheme.default.copy(
                    iconColor = if (firstSwitchChecked.value) TalreZoTheme.colorScheme.contentGreen200Color
                    else TalreZoTheme.colorScheme.secondaryDark100
                )
            // The border is applied before the padding, so the padding is added inside the
            // bordered area. The onToggle callback is the only place the state changes. Without
            // it, checked would keep returning the old value and the switch would never appear to
            // flip.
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
                checked = firstSwitchChecked.value,
                icon = TalreZoTheme.icons.farmaDrive.size32,
                title = "Switch",
                theme = theme,
                onToggle = {
                    firstSwitchChecked.value = it
                }
            )
        }
    }

}
