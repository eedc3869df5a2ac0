/*
 * Draws a second preview row: a heading above a CustomSwitch that mirrors the first row's layout
 * and modifiers, but reads and writes secondShowButton. The description, showButton flag and icon
 * colour all derive from that one state, and onClick only sets it to false. The two rows therefore
 * change independently, since a click here leaves firstShowButton untouched. Like the first row,
 * the state comes in through the constructor, so the caller decides its initial value and
 * lifetime.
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
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.getServiceTransportColor
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.CustomSwitchTheme
import com.dorsafen.talrezo.uitoolkit.ui.switch_.theme.default

/**
 * Takes both preview states. Checked state, track colour and description follow
 * secondShowButton, so a write to that state recomposes this row.
 */
internal class PreviewCustomSwitchSecondItem(
    private val firstShowButton: MutableState<Boolean>,
    private val secondShowButton: MutableState<Boolean>,
) {

    /**
     * invoke is an operator taking the lazy item scope. with turns that scope into the receiver of
     * the body, so this must run inside a lazy list item block.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope) {
        // Stacks the heading above the switch, both aligned to the start edge.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Horizontal padding only, matching the switch's default horizontal padding so both
            // left edges line up.
            Text(
                text = "Button Switch with annotated description",
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default
                ),
                color = TalreZoTheme.colorScheme.getSecondaryDark400(),
                style = TalreZoTheme.typography.getComponentLabelMediumM()
            )

            // Unlike the first row, a positional false is passed right after modifier. Because of
            // this, the named arguments must keep following it. Worked example: with
            // secondShowButton true, the row shows "Inativo" with the button shown. A click sets
            // it to false, and the row then shows "Ativo" with showButton false and the transport
            // icon colour, while firstShowButton is left unchanged.
            CustomSwitch(
                modifier = Modifier
                    .topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.getSecondaryLight300()
                    )
                    .padding(
                        horizontal = TalreZoTheme.paddingDimensions.default,
                        vertical = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                false,
                title = "Button",
                onClick = {
                    secondShowButton.value = false
                },
                buttonText = "Ativar",
                description = if (secondShowButton.value) {
                    "Inativo"
                } else {
                    "Ativo"
                },
                icon = TalreZoTheme.icons.galp.size32,
                showButton = secondShowButton.value,
                theme = CustomSwitchTheme.default.copy(
                    iconColor = if (secondShowButton.value) {
                        // Picked when secondShowButton is true, matching showButton, so the
                        // icon uses this colour.
                        TalreZoTheme.colorScheme.getSecondaryDark100()
                    } else {
                        // Picked only when secondShowButton is false. It overrides just
                        // iconColor on a copy of the default theme.
                        TalreZoTheme.colorScheme.getServiceTransportColor()
                    }
                )

            )
        }
    }

}
