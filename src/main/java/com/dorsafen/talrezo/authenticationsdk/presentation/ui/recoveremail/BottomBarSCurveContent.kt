/*
 * Renders the help part of the recover-email bottom bar: a centered need-help label, an outlined
 * button that dials the customer support number, and then the bottom button for the current view
 * type. That bottom button is enabled only when isNifValid is true. The click callbacks are passed
 * straight through to BottomBarButton.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.callPhone
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer09

/**
 * Takes a FocusManager and a Context because the call action clears focus before handing off to
 * the phone app.
 */
@Composable
private fun BottomBarSCurveContent(
    viewType: RecoverEmailViewType,
    isNifValid: Boolean,
    onContinueClick: () -> Unit,
    onLoginClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onJoinClick: () -> Unit,
    focusManager: FocusManager,
    context: Context,
) {
    // Horizontal padding is zero so the label and call button span the full width; vertical
    // padding comes from the theme's spacing level 06.
    Column(
        modifier = Modifier
            .padding(
                horizontal = 0.dp,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        VerticalSpacer09()
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = R.string.need_help_label),
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularL
        )
        VerticalSpacer07()

        // The support number is a string resource, so it resolves per configuration like the
        // labels around it.
        val phoneNumber =
            stringResource(id = R.string.customer_support_phone_number)
        val buttonModifier = Modifier
            .fillMaxWidth()
            .padding(TalreZoTheme.paddingDimensions.default)
        // Keyed on focusManager, context and phoneNumber, so the same lambda is reused across
        // recompositions and CustomButton gets a stable onClick until one of these changes.
        val callPhoneAction = remember(focusManager, context, phoneNumber) {
            {
                // Focus is cleared first so that a focused input lets go of focus before the phone
                // app opens.
                focusManager.clearFocus()
                // If no app can place the call, the onApplicationNotFound callback opens the
                // market instead.
                context.callPhone(
                    phoneNumber,
                    onApplicationNotFound = { context.openMarket() }
                )
            }
        }
        CustomButton(
            onClick = callPhoneAction,
            modifier = buttonModifier,
            text = stringResource(id = R.string.call_button_label),
            theme = ButtonTheme.outlinedM
        )
        VerticalSpacer09()
    }
    BottomBarButton(
        viewType = viewType,
        enabled = isNifValid,
        onInsertNifClick = onContinueClick,
        onLoginClick = onLoginClick,
        onCreateAccountClick = onCreateAccountClick,
        onJoinClick = onJoinClick
    )
}
