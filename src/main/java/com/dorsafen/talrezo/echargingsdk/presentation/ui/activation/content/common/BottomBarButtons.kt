/*
 * Draws a full-width bottom bar with a border along its top edge, holding a back button at the
 * start and a continue button at the end. The caller owns all state: it passes both enabled flags
 * and both click callbacks, and this code only forwards them to the buttons.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activation.content.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300

/**
 * Callers must always pass continueButtonEnabled, while the back button stays enabled unless told
 * otherwise; the continue label falls back to a localized string resource.
 */
@Composable
internal fun BottomBarButtons(
    modifier: Modifier = Modifier,
    continueButtonText: String = stringResource(R.string.button_continue),
    backButtonEnabled: Boolean = true,
    continueButtonEnabled: Boolean,
    onBackButtonClick: () -> Unit,
    onContinueButtonClick: () -> Unit
) {
    // The border goes on the outer Box so it spans the full width, outside the Row's padding.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // SpaceBetween pushes the two buttons to opposite edges whatever their text widths.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Uses the unfilled theme with a left chevron, so it reads as the secondary action.
            CustomButton(
                onClick = onBackButtonClick,
                startIcon = TalreZoTheme.icons.chevronLeft.size20,
                text = stringResource(R.string.button_back),
                enabled = backButtonEnabled,
                theme = ButtonTheme.noBackgroundPrimaryM
            )
            // Uses the filled theme, so it stands out as the main action.
            CustomButton(
                onClick = onContinueButtonClick,
                text = continueButtonText,
                enabled = continueButtonEnabled,
                theme = ButtonTheme.filledM
            )
        }
    }
}
