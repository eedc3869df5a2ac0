/*
 * Draws a bottom action bar with Cancel and confirm buttons, both of equal width, on a
 * top-bordered surface. The caller owns all behaviour: Cancel calls onClose, and confirm calls
 * onConfirmButtonClicked. The caller also supplies the confirm label and an observable enabled
 * flag.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.res.stringResource

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM

/**
 * Takes the enabled flag as MutableState and reads its value during composition, so when the
 * caller writes to it, the confirm button recomposes and toggles without new parameters.
 */
@Composable
internal fun CustomButtonsContent(
    modifier: Modifier = Modifier,
    confirmButtonText: String,
    enableConfirmButton: MutableState<Boolean>,
    onConfirmButtonClicked: () -> Unit,
    onClose: () -> Unit
) {
    // The top border draws a thin line that separates the bar from the content above it, and the
    // caller's modifier is extended rather than replaced.
    Surface(
        modifier = modifier.topBorder(
            strokeWidth = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300
        )
    ) {
        // The zIndex raises the row's drawing order among its siblings. The bottom padding uses a
        // smaller spacing level than the other three sides.
        Row(
            modifier = Modifier
                .zIndex(3f)
                .padding(
                    start = TalreZoTheme.spacingDimensions.spacingLevel05,
                    end = TalreZoTheme.spacingDimensions.spacingLevel05,
                    top = TalreZoTheme.spacingDimensions.spacingLevel05,
                    bottom = TalreZoTheme.spacingDimensions.spacingLevel03
                ),
            horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
            verticalAlignment = Alignment.Top
        ) {
            // Cancel has no enabled parameter and so relies on the button's default. It stays
            // usable while the confirm button is disabled.
            CustomButton(
                modifier = Modifier.weight(1f),
                theme = ButtonTheme.outlinedM,
                text = stringResource(R.string.button_cancel),
                onClick = onClose
            )
            // Both buttons use weight(1f) and therefore split the width left after the spacedBy
            // gap equally.
            CustomButton(
                modifier = Modifier.weight(1f),
                theme = ButtonTheme.filledM,
                text = confirmButtonText,
                enabled = enableConfirmButton.value,
                onClick = onConfirmButtonClicked
            )
        }
    }
}
