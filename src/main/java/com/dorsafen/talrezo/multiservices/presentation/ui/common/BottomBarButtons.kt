/*
 * Lays out the action buttons at the bottom of a screen using the toolkit's CustomButton and
 * ButtonTheme styles. Two of the layouts wrap their buttons in a Box that paints a background and
 * a top border in the secondary light color. The third stacks a save button and a red-styled
 * delete button vertically, separated by spacers, with no border. None of them keep state: every
 * enabled flag and click handler comes from the caller.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.common

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.getComponentLabelMediumM
import com.dorsafen.talrezo.uitoolkit.theme.getContentRed300Color
import com.dorsafen.talrezo.uitoolkit.theme.getSecondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07

/**
 * finishButtonEnabled has no default, so every caller must decide when finishing is allowed. The
 * back button is enabled unless told otherwise. The default finish label is read with
 * stringResource while composing, so it follows the current locale.
 */
@Composable
fun NavigationBorderedButtons(
    modifier: Modifier = Modifier,
    finishButtonText: String = stringResource(R.string.add_user_invoicing_finish_button),
    backButtonEnabled: Boolean = true,
    finishButtonEnabled: Boolean,
    onBackButtonClick: () -> Unit,
    onFinishButtonClick: () -> Unit
) {
    // The caller's modifier comes first in the chain, so any size or padding it sets wraps around
    // the background and the top border.
    Box(
        modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.background)
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.getSecondaryLight300()
            )

    ) {
        // The Row starts from a fresh Modifier, so anything the caller passes in applies only to
        // the Box.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // With SpaceBetween, the back button sits at the start of the row and the finish
            // button at the end.
            CustomButton(
                onClick = onBackButtonClick,
                theme = ButtonTheme.noBackgroundPrimaryM,
                text = stringResource(R.string.add_user_invoicing_back_button),
                startIcon = TalreZoTheme.icons.chevronLeft.size20,
                enabled = backButtonEnabled,
            )
            CustomButton(
                onClick = onFinishButtonClick,
                theme = ButtonTheme.filledM,
                text = finishButtonText,
                enabled = finishButtonEnabled,
            )
        }

    }
}

/**
 * Unlike the navigation variant, this takes no modifier and paints the surface color rather than
 * the background color. Its Box has no width modifier, so its width follows the full-width button
 * inside it.
 */
@Composable
fun SingleBorderedButton(
    text: String,
    enabled: Boolean,
    onClick: () -> Unit
) {

    Box(
        Modifier
            .background(TalreZoTheme.colorScheme.surface)
            .topBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.getSecondaryLight300()
            )
    ) {
        // The padding goes into the button's own modifier, so how it is spaced from the border
        // depends on how CustomButton applies that modifier.
        CustomButton(
            onClick = onClick,
            theme = ButtonTheme.filledM,
            text = text,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(TalreZoTheme.paddingDimensions.default)
        )
    }
}

/**
 * The button labels here are literal strings rather than string resources, so they do not change
 * with the locale.
 */
@Composable
fun EditUserButtons(
    saveEnabled: Boolean,
    onSaveButtonClick: () -> Unit,
    onDeleteAccountButtonClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        VerticalSpacer06()

        CustomButton(
            onClick = onSaveButtonClick,
            modifier = Modifier.fillMaxWidth(),
            theme = ButtonTheme.filledM,
            text = "Guardar",
            enabled = saveEnabled
        )
        VerticalSpacer07()

        // The theme is a copy of outlinedM with only the text style and the border replaced, both
        // in the red content color. No enabled argument is passed, so this button uses
        // CustomButton's default.
        CustomButton(
            onClick = onDeleteAccountButtonClick,
            theme = ButtonTheme.outlinedM.copy(
                textStyle = TalreZoTheme.typography.getComponentLabelMediumM()
                    .merge(color = TalreZoTheme.colorScheme.getContentRed300Color()),
                border = BorderStroke(
                    width = TalreZoTheme.borderDimensions.borderM,
                    color = TalreZoTheme.colorScheme.getContentRed300Color()
                )
            ),
            modifier = Modifier.fillMaxWidth(),
            text = "Eliminar Conta"
        )
        // The spacer leaves a gap below the delete button at the bottom of the column.
        VerticalSpacer03()

    }

}
