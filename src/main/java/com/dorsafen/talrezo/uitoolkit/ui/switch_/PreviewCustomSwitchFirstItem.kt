/*
 * Draws one preview row for a lazy list: a heading label above a CustomSwitch whose description,
 * showButton flag and icon colour all come from one caller-owned MutableState<Boolean>. Each read
 * of firstShowButton.value happens during composition, so a write to that state recomposes the row
 * with the new text, button flag and colour. The switch's onClick only ever writes false, and
 * nothing here sets the state back to true. Because the state is passed in rather than created
 * here, any other code holding the same MutableState sees the click too.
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
 * Keeps the MutableState itself, not a copied Boolean, so invoke reads the current value on every
 * recomposition instead of the value from construction time.
 */
internal class PreviewCustomSwitchFirstItem(
    private val firstShowButton: MutableState<Boolean>
) {

    /**
     * As an operator, invoke lets an instance be called like a function with the item scope. with
     * makes that scope the receiver for the whole body, so it has to be called from inside a lazy
     * list item block.
     */
    @Composable
    operator fun invoke(lazyItemScope: LazyItemScope) = with(lazyItemScope) {
        // Top and Start arrangement stacks the heading directly above the switch, both aligned to
        // the left.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padded only horizontally, using the same default padding as the switch below, so the
            // heading lines up with the switch content.
            Text(
                text = "Button Switch",
                modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                ),
                color = TalreZoTheme.colorScheme.getSecondaryDark400(),
                style = TalreZoTheme.typography.getComponentLabelMediumM()
            )

            // topBorder comes before padding in the modifier chain, so it sees the unpadded
            // bounds, and the vertical padding keeps the content clear of that line. Worked
            // example: if the state starts true, the row shows "Inativo" with showButton true. One
            // click writes false, and the row recomposes to show "Ativo" with showButton false and
            // the transport icon colour.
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
                title = "Button",
                onClick = {
                    firstShowButton.value = false
                },
                buttonText = "Ativar",
                description = if (firstShowButton.value) {
                    "Inativo"
                } else {
                    "Ativo"
                },
                icon = TalreZoTheme.icons.galp.size32,
                showButton = firstShowButton.value,
                theme = CustomSwitchTheme.default.copy(
                    iconColor = if (firstShowButton.value) {
                        // Picked when firstShowButton is true, the same value passed as
                        // showButton, so the icon always uses this colour.
                        TalreZoTheme.colorScheme.getSecondaryDark100()
                    } else {
                        // Picked only when showButton is false. Only iconColor
                        // changes; everything else stays at the getDefault() values.
                        TalreZoTheme.colorScheme.getServiceTransportColor()
                    }
                )

            )
        }
    }

}
