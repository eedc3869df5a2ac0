/*
 * Renders the settings screen by mapping the view model's state flow to one of three layouts: an
 * empty scaffold while initializing, a scrollable list of account, notification and privacy rows
 * once account data exists, or a generic error layout. Account info is requested again on each
 * lifecycle event for which `isOnStart` holds, so the shown state can refresh when the screen
 * starts again. No row navigates by itself; each tap is forwarded to a callback from the caller.
 * Web rows pass a title, an endpoint string resource and a flag for whether authentication is
 * needed. A separate effect shows a snackbar when the caller reports that the phone number
 * changed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.lifecycle.isOnStart
import com.dorsafen.commons.core.presentation.compose.lifecycle.rememberLifecycleEvent
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Entry point wired to navigation. `bottomPadding` is added to `modifier` only in the Initializing
 * and AccountData branches. The Error branch builds its own `Modifier`, so neither `modifier` nor
 * `bottomPadding` reaches it. `isPhoneNumberChanged` is a caller-owned flag that only drives the
 * snackbar effect at the end.
 */
@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
    bottomPadding: Dp = 0.dp,
    onChangePasswordClick: () -> Unit,
    onChangeEmailClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    isPhoneNumberChanged: Boolean,
    onWebLinkClicked: (title: String, link: String, needsAuthentication: Boolean) -> Unit,
    onNotificationSettingsClicked: () -> Unit,
    onBackClick: () -> Unit
) {
    // `collectAsState` triggers recomposition on every new emission; the `when` below reads the
    // latest value through `.value`.
    val settingsUiState = viewModel.settingsUiStateFlow.collectAsState()
    val lifecycleEvent = rememberLifecycleEvent()
    val snackBarState = remember { SnackbarHostState() }

    // Keyed on the lifecycle event, so the effect restarts each time the event changes. Only start
    // events call `getAccountInfo`, and other events cancel the previous run without fetching.
    LaunchedEffect(key1 = lifecycleEvent) {
        if (lifecycleEvent.isOnStart) {
            viewModel.getAccountInfo()
        }
    }

    // Exhaustive over the three UI states. `state` is bound in the subject so the AccountData
    // branch can read `userInfo` through a smart cast.
    when (val state = settingsUiState.value) {
        is SettingsUiState.Initializing -> SettingsView(
            modifier = modifier
                .padding(
                    bottom = bottomPadding
                ),
            snackBarState = snackBarState,
            onBackClick = onBackClick,
            content = {}
        )

        is SettingsUiState.AccountData -> {
            // The same `snackBarState` is passed in both scaffold branches because it is
            // remembered above the `when`. Moving from Initializing to AccountData therefore keeps
            // one host state.
            SettingsView(
                modifier = modifier
                    .padding(
                        bottom = bottomPadding
                    ),
                snackBarState = snackBarState,
                onBackClick = onBackClick,
                content = { paddingValues ->
                    SettingsContent(
                        values = paddingValues,
                        info = state.userInfo,
                        onChangePasswordClick = onChangePasswordClick,
                        onChangeEmailClick = onChangeEmailClick,
                        onPhoneNumberClick = onPhoneNumberClick,
                        onWebLinkClicked = onWebLinkClicked,
                        onNotificationSettingsClicked = onNotificationSettingsClicked
                    )
                }
            )
        }

        is SettingsUiState.Error -> {
            // Shown instead of the scaffold, so this branch has no snackbar host and no settings
            // top bar. Closing the layout reuses `onBackClick`.
            GenericStateLayout(
                modifier = Modifier
                    .fillMaxHeight(),
                image = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
                title = stringResource(R.string.generic_error_message),
                description = stringResource(R.string.generic_error_description),
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onBackClick
                )
            )
        }
    }

    // Resolved during composition because `stringResource` is composable and cannot be called
    // inside the `LaunchedEffect` coroutine.
    val phoneNumberUpdatedMessage = stringResource(
        id = R.string.phone_number_management_number_updated_message
    )
    // Keyed on the flag, so the snackbar appears only when the flag changes to true. Going from
    // true to false restarts the effect but shows nothing. Recompositions with the flag still true
    // do not repeat it. `showSnackbar` suspends until the snackbar is dismissed or times out.
    LaunchedEffect(key1 = isPhoneNumberChanged) {
        if (isPhoneNumberChanged) {
            snackBarState.showSnackbar(message = phoneNumberUpdatedMessage, withDismissAction = true)
        }
    }
}


/**
 * Shared scaffold holding the top bar with a back icon and the custom snackbar host. The caller
 * decides the body, which is empty while initializing.
 */
@Composable
private fun SettingsView(
    modifier: Modifier,
    snackBarState: SnackbarHostState,
    onBackClick: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // Scaffold hands `content` the inner padding that accounts for the top bar, and
    // `SettingsContent` applies it.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.settings_title),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        },
        snackbarHost = {
            CustomSnackBar(
                modifier = Modifier.padding(
                    TalreZoTheme.paddingDimensions.default
                ),
                hostState = snackBarState,
                theme = CustomSnackBarTheme.default
            )
        },
        content = content
    )
}

/**
 * Stacks the three sections top to bottom in one scrolling column, in this order: account details,
 * notifications, privacy.
 */
@Composable
private fun SettingsContent(
    values: PaddingValues,
    info: UserInfo,
    onChangePasswordClick: () -> Unit,
    onChangeEmailClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit,
    onWebLinkClicked: (title: String, link: String, needsAuthentication: Boolean) -> Unit,
    onNotificationSettingsClicked: () -> Unit
) {
    // `padding` comes after `verticalScroll`, so the Scaffold insets sit inside the scrolled
    // content rather than around the scroll container.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // `orEmpty` turns a null phone number into "". The row then shows an empty description,
        // and tapping it passes "" to `onPhoneNumberClick`.
        AccountDetailsContent(
            name = info.name,
            email = info.email,
            phoneNumber = info.phoneNumber.orEmpty(),
            onChangePasswordClick = onChangePasswordClick,
            onChangeEmailClick = onChangeEmailClick,
            onPhoneNumberClick = onPhoneNumberClick
        )
        NotificationsContent(
            onNotificationSettingsClicked = onNotificationSettingsClicked,
            onWebLinkClicked = onWebLinkClicked
        )
        SecurityContent(onWebLinkClicked = onWebLinkClicked)
    }
}

/**
 * Declared on `ColumnScope` so that the header and its four rows are emitted straight into the
 * parent column.
 */
@Composable
private fun ColumnScope.AccountDetailsContent(
    name: String,
    email: String,
    phoneNumber: String,
    onChangePasswordClick: () -> Unit,
    onChangeEmailClick: () -> Unit,
    onPhoneNumberClick: (String) -> Unit
) {
    SettingsHeader(
        title = stringResource(R.string.account_account_details_label),
        description = stringResource(R.string.settings_account_details_description)
    )
    // No `onClick` is given, so `SettingsItem` renders this row disabled and the name is
    // display-only.
    SettingsItem(
        label = stringResource(R.string.settings_account_details_name_title),
        description = name
    )
    SettingsItem(
        label = stringResource(R.string.settings_account_details_email_title),
        description = email,
        onClick = onChangeEmailClick
    )
    SettingsItem(
        label = stringResource(R.string.settings_account_details_password_title),
        onClick = onChangePasswordClick
    )
    // The lambda captures the same string that is displayed. For example, a null number makes the
    // callback receive "".
    SettingsItem(
        label = stringResource(R.string.settings_account_details_phone_number_title),
        description = phoneNumber,
        onClick = { onPhoneNumberClick(phoneNumber) }
    )
}

/**
 * Local notification settings are forwarded through a plain callback. Marketing preferences open
 * as an authenticated web link.
 */
@Composable
private fun ColumnScope.NotificationsContent(
    onNotificationSettingsClicked: () -> Unit,
    onWebLinkClicked: (title: String, link: String, needsAuthentication: Boolean) -> Unit,
) {
    SettingsHeader(
        title = stringResource(R.string.account_notifications_label)
    )

    SettingsItem(
        label = stringResource(R.string.notifications_services_title),
        description = stringResource(R.string.notifications_services_description),
        onClick = onNotificationSettingsClicked
    )

    // These strings are resolved here, in composition, because the `onClick` lambda is not
    // composable and cannot call `stringResource`.
    val marketingPreferencesEndpoint = stringResource(id = R.string.marketing_preferences_endpoint)
    val marketingTitle = stringResource(id = R.string.marketing_preferences_browser_title)
    val marketingLinkLabel = stringResource(id = R.string.notifications_marketing_preferences_label)

    // The browser title differs from the row label: `marketingTitle` and `marketingLinkLabel` come
    // from separate resources. Passing `true` requests authentication for the link.
    SettingsItem(
        label = marketingLinkLabel,
        description = stringResource(id = R.string.notifications_marketing_preferences_descritpion),
        onClick = {
            onWebLinkClicked(
                marketingTitle,
                marketingPreferencesEndpoint,
                true
            )
        }
    )
}

@Composable
private fun ColumnScope.SecurityContent(
    onWebLinkClicked: (title: String, link: String, needsAuthentication: Boolean) -> Unit,
) {
    SettingsHeader(
        title = stringResource(R.string.security_and_privacy_privacy_label)
    )

    // Consent management reuses its row label as the web page title.
    val consentEndpoint = stringResource(id = R.string.consent_management_endpoint)
    val consentTitle = stringResource(
        id = R.string.security_and_privacy_consent_management_label
    )
    // Passing `true` marks the consent page as needing authentication.
    SettingsItem(
        label = consentTitle,
        description = stringResource(
            id = R.string.security_and_privacy_consent_management_description
        ),
        onClick = {
            onWebLinkClicked(
                consentTitle,
                consentEndpoint,
                true
            )
        }
    )

    // Unlike the consent row, this row has no description.
    val policyEndpoint = stringResource(id = R.string.privacy_policy_endpoint)
    val policyTitle = stringResource(id = R.string.security_and_privacy_privacy_policy_label)
    // Passing `false` means the privacy policy opens without authentication, unlike the other two
    // web rows.
    SettingsItem(
        label = policyTitle,
        onClick = {
            onWebLinkClicked(
                policyTitle,
                policyEndpoint,
                false
            )
        }
    )
}

/**
 * Section header drawn on a light background with default horizontal padding and level-06 vertical
 * spacing. It is a plain `Column`, not a `ColumnScope` extension, so it can be used anywhere.
 */
@Composable
private fun SettingsHeader(title: String, description: String? = null) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(TalreZoTheme.colorScheme.secondaryLight200)
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel06
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            style = TalreZoTheme.typography.titleExtraSmall
        )

        // A null description skips the second `Text` entirely, so no empty line takes up space.
        description?.let {
            Text(
                text = it,
                color = TalreZoTheme.colorScheme.secondaryDark200,
                style = TalreZoTheme.typography.textRegularS
            )
        }
    }
}

/**
 * Bordered row with a label and an optional description. Whether the row is enabled depends only
 * on whether `onClick` is non-null.
 */
@Composable
private fun ColumnScope.SettingsItem(
    label: String,
    description: String? = null,
    onClick: (() -> Unit)? = null
) {
    // `isEnabled` is true only when a handler exists. `onClick ?: { }` gives `GenericButtonItem` a
    // no-op for rows without one, such as the name row.
    GenericButtonItem(
        modifier = Modifier
            .bottomBorder(
                TalreZoTheme.borderDimensions.borderM,
                TalreZoTheme.colorScheme.secondaryLight300
            ),
        isEnabled = onClick != null,
        content = {
            Text(
                text = label,
                color = TalreZoTheme.colorScheme.secondaryDark400,
                style = TalreZoTheme.typography.textRegularL
            )
            description?.let {
                Text(
                    text = it,
                    color = TalreZoTheme.colorScheme.secondaryDark200,
                    style = TalreZoTheme.typography.textRegularS
                )
            }
        },
        onClickAction = onClick ?: { }
    )
}

/**
 * Preview wraps `SecurityContent` in a `Column` because it is a `ColumnScope` extension. The
 * web-link callback ignores all three arguments.
 */
@Preview(showBackground = true)
@Composable
private fun SecurityContentPreview() {
    TalreZoTheme {
        Column {
            SecurityContent(
                onWebLinkClicked = { _, _, _ -> }
            )
        }
    }
}
