package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.personal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.Alert
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.AlertTheme
import com.dorsafen.talrezo.uitoolkit.ui.alerts.theme.secondaryWarning
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04

@Composable
private fun ScreenLoadingContent() {
    // This differs from ScreenUpdateContent only by passing Color.Unspecified as the second
    // argument.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        Color.Unspecified,
    ) { }
}

@Composable
private fun ScreenUpdateContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize()
    ) { }
}

@Composable
private fun ScreenLoadingErrorContent(
    onBackClick: () -> Unit
) {
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = TalreZoTheme.illustrations.multiservices.genericError,
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onBackClick = onBackClick),
    )
}

@Composable
private fun ProfileSection(
    isAccountPending: Boolean,
    showAccountDataUpdatingAlert: Boolean,
    isPendingVerification: Boolean,
    editModeActive: Boolean,
    name: String,
    email: String,
    isVerified: Boolean?,
    validator: Validator,
    onOptionAction: () -> Unit,
    onValueChange: (String) -> Unit,
    onConfirmChange: (String) -> Unit,
    onAccountLockedClick: () -> Unit
) {
    // Edit mode uses spacingLevel05 for the top and bottom padding, while the read-only header
    // uses spacingLevel08.
    val verticalSpacing = when {
        editModeActive -> TalreZoTheme.spacingDimensions.spacingLevel05
        else -> TalreZoTheme.spacingDimensions.spacingLevel08
    }

    // In edit mode only the end padding drops to zero. The start padding stays at the default in
    // both modes.
    val editModeVerticalPadding = if (editModeActive) {
        0.dp
    } else {
        TalreZoTheme.paddingDimensions.default
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = editModeVerticalPadding,
                top = verticalSpacing,
                bottom = verticalSpacing,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The header and the edit content are exclusive. Only one is composed for a given
        // editModeActive.
        if (editModeActive.not()) {
            ProfileHeaderContent(
                isAccountPending,
                name,
                email,
                isVerified,
                isPendingVerification,
                onOptionAction,
            )
        } else {
            ProfileEditContent(
                validator,
                onValueChange,
                onConfirmChange,
            )
        }

        // Either flag shows the same alert with the same title and message. The alert appears
        // below the header or the edit content.
        if (isAccountPending || showAccountDataUpdatingAlert) {
            VerticalSpacer04()
            val accountPendingMessage = stringResource(R.string.account_pending_alert_message_label)
            // The tag given here is the one onDescriptionClick searches for, so change both
            // together. The underline is taken from the secondary-warning description style so the
            // link matches the alert text.
            val pendingMessageWithLinkStyled = buildStyledSpanAnnotatedString(
                stringResource(R.string.message_center_label),
                accountPendingMessage,
                AlertTheme.secondaryWarning.descriptionStyle.copy(
                    textDecoration = TextDecoration.Underline
                ).toSpanStyle(),
                "ACCOUNT_LOCKED_ALERT_TAG"
            )

            Alert(
                theme = AlertTheme.secondaryWarning,
                text = stringResource(R.string.account_data_updating_title_label),
                description = pendingMessageWithLinkStyled,
                onDescriptionClick = { offset ->
                    val annotation = pendingMessageWithLinkStyled.getStringAnnotations(
                        tag = "ACCOUNT_LOCKED_ALERT_TAG",
                        start = offset,
                        end = offset,
                    ).firstOrNull()

                    annotation?.let {
                        onAccountLockedClick()
                    }
                },
            )
        }
    }
}
