/*
 * Shows one non-personal profile: its alias with inline renaming, its shared digital services and
 * a way to cancel the agreement. NonPersonalProfileScreen collects the view model's UI state and
 * reduces it to a few flags. It copies success data into saveable holders and turns update errors
 * and deletion into a snackbar and back navigation. The pure content composables receive those
 * values plus callbacks. Typed alias text goes to the view model through onAliasChange and comes
 * back as a Validator in the next success state. That Validator drives the edit field, its error
 * text and whether confirm is enabled.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.digitalservices.profiles.nonpersonal

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentRecurrencyType
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.ServiceStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response.ProfileSharedDigitalServiceModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.validators.Validator
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceColor
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceIcon
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.ButtonItemContent
import com.dorsafen.talrezo.uitoolkit.R as CoreUIR
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.textRegularXS
import com.dorsafen.talrezo.uitoolkit.theme.titleExtraSmall
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.outlinedM
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.textfield.DefaultTextFieldStyles
import com.dorsafen.talrezo.uitoolkit.ui.textfield.TextField
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

import timber.log.Timber

/**
 * Timber tag for the state log written on each recomposition of the screen body.
 */
private const val SCREEN_TAG = "NonPersonalProfileScreen"

/**
 * Stateful entry point. It owns the editing flag, the leave dialog and the snackbar host, and
 * passes each user action either to the view model or to the navigation callbacks supplied by the
 * caller.
 */
@Composable
fun NonPersonalProfileScreen(
    modifier: Modifier = Modifier,
    model: NonPersonalProfileViewModel = hiltViewModel(),
    onServiceClicked: (serviceId: String) -> Unit,
    onContactsClick: (String, String) -> Unit,
    onNavigateToMovements: (profileId: String) -> Unit,
    onBackClick: () -> Unit,
) {
    // Every emission of the UI state flow recomposes this body, so the whole mapping below runs
    // again for each new state.
    val state by model.nonPersonalProfileUiState.collectAsState()

    Timber.tag(SCREEN_TAG).w("New state: $state")

    // Plain remember: the leave dialog flag is not kept across configuration changes, unlike the
    // profile data holders below.
    val showLeaveDialog = remember { mutableStateOf(false) }
    val snackBarState = remember { SnackbarHostState() }
    // These saveable holders are written only in the success branch, so during a later loading or
    // error state they keep the last success values.
    val alias = rememberSaveable { mutableStateOf("") }
    val profileId = rememberSaveable { mutableStateOf("") }
    val services = rememberSaveable { mutableStateOf<List<ProfileSharedDigitalServiceModel>>(emptyList()) }
    val isEditing = rememberSaveable { mutableStateOf(false) }
    // Holds whatever Validator the last success state carried; the edit field reads its value,
    // validity and error message rather than the alias.
    val aliasValidator = remember { mutableStateOf(Validator()) }

    // Declared without initial values so that Kotlin's definite-assignment check forces every
    // branch of the exhaustive when to set all five.
    val isScreenLoading: Boolean
    val isError: Boolean
    val isUpdating: Boolean
    val isSecondaryProfileDeleted: Boolean
    val error: Throwable?
    when (val stateValue = state) {
        is NonPersonalProfileUiState.ScreenError -> {
            // A full-screen error carries no update error, so no snackbar is raised alongside the
            // error layout.
            error = null
            isScreenLoading = false
            isError = true
            isUpdating = false
            isSecondaryProfileDeleted = false
        }

        is NonPersonalProfileUiState.ScreenLoading -> {
            error = null
            isScreenLoading = true
            isError = false
            isUpdating = false
            isSecondaryProfileDeleted = false
        }

        is NonPersonalProfileUiState.ScreenSuccess -> {
            // Writes to state during composition. This keeps the holders in step with the latest
            // success state; a new alias here also restarts the effect keyed on alias.value below.
            alias.value = stateValue.profileAlias
            profileId.value = stateValue.profileId
            services.value = stateValue.services
            aliasValidator.value = stateValue.aliasValidator
            error = stateValue.updateError
            isScreenLoading = false
            isError = false
            isUpdating = stateValue.isUpdating
            isSecondaryProfileDeleted = stateValue.isSecondaryProfileDeleted
        }
    }

    // The message is resolved here because stringResource is composable and cannot be called
    // inside the effect's coroutine.
    if (error != null) {
        val message = stringResource(id = R.string.generic_snack_bar_error_message)
        // Keyed on the error object, so the snackbar shows once per distinct error. If the error
        // becomes null, this block leaves composition and any pending snackbar call is cancelled.
        LaunchedEffect(error) {
            snackBarState.showSnackbar(message = message, withDismissAction = true)
        }
    }

    // Keyed on Unit, so while the deleted flag stays true, back navigation fires once rather than
    // on every recomposition.
    if (isSecondaryProfileDeleted) {
        LaunchedEffect(Unit) {
            onBackClick()
        }
    }

    // A system back press while editing opens the leave dialog instead of leaving, mirroring the
    // top bar's back action below.
    BackHandler {
        if (isEditing.value) {
            showLeaveDialog.value = true
        } else {
            onBackClick()
        }
    }

    // Leaves edit mode whenever the alias changes, which is how a successful rename ends editing.
    // It also runs on entering composition, so the editing flag is false then too.
    LaunchedEffect(alias.value) {
        isEditing.value = false
    }

    // Children are stacked in declaration order, so the update overlay, the dialog and the
    // snackbar are drawn over the content.
    Box(modifier = Modifier) {
        if (isError) {
            ScreenLoadingErrorContent(
                onBackClick = onBackClick,
                onContactsClick = onContactsClick
            )
        } else {
            NonPersonalProfileScreenContent(
                modifier = modifier.fillMaxSize(),
                isScreenLoading = isScreenLoading,
                profileAlias = alias.value,
                isEditing = isEditing.value,
                services = services.value,
                validator = aliasValidator.value,
                onServiceClicked = { serviceId ->
                    model.logServiceClick(serviceId)
                    onServiceClicked(profileId.value)
                },
                onNavigateToMovements = {
                    model.logMovementsClick()
                    onNavigateToMovements(profileId.value)
                },
                onBackClick = {
                    if (isEditing.value) {
                        // Editing in progress: confirmation is asked before discarding the unsaved
                        // alias.
                        showLeaveDialog.value = true
                    } else {
                        onBackClick()
                    }
                },
                onDeleteSecondaryProfile = model::deleteSecondaryProfile,
                onEditClick = { isEditing.value = it },
                onEditConfirmClick = { newAlias ->
                    if (alias.value != newAlias) {
                        // A differing alias is sent for update and edit mode stays on until the
                        // new alias arrives. For example, "Casa" renamed to "Trabalho" calls
                        // updateAlias, while confirming "Casa" unchanged takes the else branch.
                        model.updateAlias(newAlias)
                    } else {
                        // Nothing to save, so edit mode is simply closed without a request.
                        isEditing.value = false
                    }
                },
                onAliasChange = model::onAliasChange
            )

            // Drawn on top of the still-visible content while the rename or deletion request is in
            // progress.
            if (isUpdating) {
                ScreenUpdateContent()
            }

            // Receives the MutableState itself rather than a Boolean. The "stay" label is the
            // confirm action and does nothing further; "leave" dismisses and navigates back.
            CustomDialog(
                title = stringResource(R.string.digital_services_update_alias_popup_title),
                message = stringResource(R.string.digital_services_update_alias_popup_message),
                confirmButtonText = stringResource(R.string.digital_services_update_alias_popup_stay_label),
                dismissButtonText = stringResource(R.string.digital_services_update_alias_popup_leave_label),
                showDialog = showLeaveDialog,
                onConfirm = {},
                onDismiss = onBackClick
            )

            val snackBarTheme = CustomSnackBarTheme.error
            // Declared last in the Box and aligned to the bottom centre, so messages from
            // snackBarState appear above all other layers.
            CustomSnackBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                hostState = snackBarState,
                theme = snackBarTheme
            )
        }
    }
}

/**
 * Stateless layout for the loaded or loading screen. Every value arrives as a parameter, and every
 * action is reported through a callback, so the preview below can render it without a view model.
 */
@Composable
@Suppress("LongParameterList", "LongMethod")
internal fun NonPersonalProfileScreenContent(
    modifier: Modifier,
    isScreenLoading: Boolean,
    profileAlias: String,
    isEditing: Boolean,
    services: List<ProfileSharedDigitalServiceModel>,
    validator: Validator,
    onServiceClicked: (serviceId: String) -> Unit,
    onNavigateToMovements: () -> Unit,
    onBackClick: () -> Unit,
    onDeleteSecondaryProfile: () -> Unit,
    onEditClick: (Boolean) -> Unit,
    onEditConfirmClick: (String) -> Unit,
    onAliasChange: (String) -> Unit,
) {
    // Saveable, so an open cancel-agreement dialog survives a configuration change.
    val showCancelAgreementDialog = rememberSaveable { mutableStateOf(false) }
    // Confirming calls onDeleteSecondaryProfile. When the resulting state reports the profile
    // deleted, the screen navigates back through the effect in NonPersonalProfileScreen.
    CustomDialog(
        title = stringResource(R.string.cancel_agreement_dialog_title),
        message = stringResource(R.string.cancel_agreement_dialog_message),
        confirmButtonText = stringResource(R.string.cancel_agreement_dialog_confirm_button),
        dismissButtonText = stringResource(R.string.cancel_agreement_dialog_cancel_button),
        showDialog = showCancelAgreementDialog,
        onConfirm = onDeleteSecondaryProfile
    )

    // The top bar is always shown, so back stays available during loading, while the bottom bar
    // exists only once content is loaded.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(R.string.profile),
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = onBackClick
            )
        },
        bottomBar = {
            if (!isScreenLoading) {
                // Theme values are read in the composable scope and then passed to the topBorder
                // modifier.
                val topBarColor = TalreZoTheme.colorScheme.secondaryLight300
                val topBarWidth = TalreZoTheme.borderDimensions.borderM
                Box(
                    modifier = Modifier.topBorder(
                        strokeWidth = topBarWidth,
                        color = topBarColor
                    )
                ) {
                    // Only opens the confirmation dialog; the deletion itself happens in the
                    // dialog's confirm action.
                    CustomButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(TalreZoTheme.paddingDimensions.default),
                        text = stringResource(R.string.profile_cancel_agreement_button),
                        theme = ButtonTheme.outlinedM,
                        onClick = {
                            showCancelAgreementDialog.value = true
                        }
                    )
                }
            }
        }
    ) { paddingValues ->
        if (isScreenLoading) {
            // The loader replaces the whole body, so neither the profile nor the services section
            // exists while loading.
            ScreenLoadingContent()
        } else {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues = paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // Blank input is replaced by the current alias before confirming. For instance,
                // with alias "Casa", entering "  " yields "Casa", which equals the alias, so the
                // screen just closes edit mode.
                ProfileSection(
                    isEditing = isEditing,
                    alias = profileAlias,
                    validator = validator,
                    onToggleEdit = { onEditClick(!isEditing) },
                    onEditConfirmClick = { newAlias ->
                        val finalAlias = newAlias.ifBlank { profileAlias }
                        onEditConfirmClick(finalAlias)
                    },
                    onAliasChange = onAliasChange,
                )

                // Placed in the same scrolling column as the profile section, so a long service
                // list scrolls together with the header.
                ServicesSection(
                    services = services,
                    onServiceClicked = onServiceClicked,
                    onNavigateToMovements = onNavigateToMovements
                )
            }
        }
    }
}

/**
 * Full-screen loader whose content is NonPersonalProfileLoaderLayer; Color.Unspecified is passed
 * as its colour.
 */
@Composable
private fun ScreenLoadingContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified,
        content = { NonPersonalProfileLoaderLayer() }
    )
}

/**
 * Error layout shown instead of all content when the state is ScreenError. Its close action
 * navigates back, and its button hands over to the contacts flow.
 */
@Composable
private fun ScreenLoadingErrorContent(
    onBackClick: () -> Unit,
    onContactsClick: (String, String) -> Unit
) {
    // Both strings are resolved during composition because stringResource cannot be called inside
    // the onClick lambda.
    val buttonText = stringResource(R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(R.string.contacts_endpoint)
    GenericStateLayout(
        modifier = Modifier.fillMaxHeight(),
        title = stringResource(R.string.generic_error_message),
        description = stringResource(R.string.generic_error_description),
        image = ImageVector.vectorResource(id = CoreUIR.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onBackClick),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = { onContactsClick(buttonText, contactsEndpoint) }
        )
    )
}

/**
 * Loader with a centred loading text, used as an overlay while isUpdating is true.
 */
@Composable
private fun ScreenUpdateContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = {
            Text(
                text = stringResource(R.string.generic_loading_text),
                textAlign = TextAlign.Center,
                style = TalreZoTheme.typography.componentLabelMediumS
            )
        }
    )
}

/**
 * Switches between the alias header and the edit field. Spacing is adjusted per mode, and the
 * bottom border separates it from the services list.
 */
@Composable
private fun ProfileSection(
    isEditing: Boolean,
    alias: String,
    validator: Validator,
    onToggleEdit: () -> Unit,
    onEditConfirmClick: (String) -> Unit,
    onAliasChange: (String) -> Unit,
) {
    // Used for both top and bottom padding: spacingLevel05 while editing, spacingLevel08
    // otherwise.
    val topSpacing = if (isEditing) {
        TalreZoTheme.spacingDimensions.spacingLevel05
    } else {
        TalreZoTheme.spacingDimensions.spacingLevel08
    }
    // End padding is dropped while editing, giving the confirm button the row's full remaining
    // width up to the edge.
    val endPadding = if (isEditing) {
        0.dp
    } else {
        TalreZoTheme.paddingDimensions.default
    }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .padding(
                start = TalreZoTheme.paddingDimensions.default,
                top = topSpacing,
                end = endPadding,
                bottom = topSpacing
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Edit mode shows only the field and confirm button; the early return skips the header
        // below.
        if (isEditing) {
            ProfileEditContent(
                validator = validator,
                onConfirm = onEditConfirmClick,
                onAliasChange = onAliasChange
            )

            return@Column
        }

        ProfileHeaderContent(
            alias = alias,
            onClick = onToggleEdit
        )
    }
}

/**
 * Read mode: the alias as a title, a tappable edit row that toggles edit mode, and a fixed
 * explanatory text.
 */
@Composable
private fun ProfileHeaderContent(
    alias: String,
    onClick: () -> Unit
) {
    Text(
        text = alias,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textMediumXL
    )

    VerticalSpacer02()

    // Only this row is clickable, not the alias text above it.
    Row(
        modifier = Modifier.clickable { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(R.string.digital_services_edit_label),
            color = TalreZoTheme.colorScheme.primary600,
            style = TalreZoTheme.typography.componentLabelMediumS
        )

        HorizontalSpacer03()

        // A null contentDescription leaves the icon without its own accessibility label; the
        // adjacent edit text describes the action.
        Icon(
            imageVector = TalreZoTheme.icons.edit.size16,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.primary600
        )
    }

    VerticalSpacer07()

    Text(
        text = stringResource(R.string.non_personal_profile_header_text),
        color = TalreZoTheme.colorScheme.secondaryDark200,
        textAlign = TextAlign.Center,
        style = TalreZoTheme.typography.textRegularXS
    )
}

/**
 * Edit mode. The field shows validator.validatorValue, and each keystroke goes to onAliasChange,
 * so the displayed text only changes when a new Validator comes back from the view model.
 */
@Composable
private fun ProfileEditContent(
    validator: Validator,
    onConfirm: (String) -> Unit,
    onAliasChange: (String) -> Unit,
) {
    // Used to hide the keyboard both on the IME Done action and on confirm.
    val focusManager = LocalFocusManager.current
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(top = TalreZoTheme.spacingDimensions.spacingLevel08),
            horizontalAlignment = Alignment.Start
        ) {
            // maxLength is Int.MAX_VALUE, so the field itself imposes no length limit and any
            // limit has to come from the Validator's rules.
            TextField(
                modifier = Modifier.fillMaxWidth(),
                maxLength = Int.MAX_VALUE,
                label = stringResource(id = R.string.digital_services_name_label),
                value = validator.validatorValue,
                onValueChange = onAliasChange,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                leadingIcon = TalreZoTheme.icons.clear.size20,
                leadingIconAction = { onAliasChange("") },
                theme = DefaultTextFieldStyles.outline
                    .copy(textColor = Color.Unspecified),
                helperText = if (!validator.isValid) {
                    // Resolved only when invalid; a valid Validator yields null helper text, so no
                    // message row is passed to the field.
                    stringResource(id = validator.errorMessageId)
                } else {
                    null
                },
                isError = !validator.isValid
            )
        }

        // Disabled while the Validator is invalid. When enabled, it confirms the Validator's
        // current value, which the caller may swap for the old alias if blank.
        CustomButton(
            text = stringResource(R.string.digital_services_confirmation_label),
            enabled = validator.isValid,
            theme = ButtonTheme.noBackgroundPrimaryM,
            onClick = {
                focusManager.clearFocus()
                onConfirm(validator.validatorValue)
            }
        )
    }
}

/**
 * Lists each service with its icon, colour and payment-recurrence text, followed by a fixed entry
 * that opens the movements screen.
 */
@Composable
private fun ServicesSection(
    services: List<ProfileSharedDigitalServiceModel>,
    onServiceClicked: (serviceId: String) -> Unit,
    onNavigateToMovements: () -> Unit
) {
    // Measured height of the active service items, later used as the movements entry's minimum
    // height. It stays 0.dp when no active item exists, which imposes no minimum.
    val buttonHeightState = remember { mutableStateOf(0.dp) }

    Column(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.digital_services_services_label),
            style = TalreZoTheme.typography.titleExtraSmall
        )
    }

    Column(
        horizontalAlignment = Alignment.Start
    ) {
        // Services are rendered in list order; an empty list leaves only the heading and the
        // movements entry.
        services.forEach { serviceModel ->
            val isServiceActive = serviceModel.status == ServiceStatus.ACTIVE

            // Icon and colour are both derived from serviceTypeId, so all services of one type
            // look the same.
            val icon = serviceModel.serviceTypeId.mapToDigitalServiceIcon().size24
            val iconColor = serviceModel.serviceTypeId.mapToDigitalServiceColor()
            val usageRules = serviceModel.usageRules
            // Null when usageRules is null, which falls into the not-shared text in the when
            // below.
            val paymentRecurrenceType = usageRules?.paymentRecurrency

            // Only ACTIVE services become clickable items; every other status is rendered as a
            // plain, non-clickable row with the same content.
            if (isServiceActive) {
                GenericButtonItem(
                    modifier = Modifier
                        .bottomBorder(
                            strokeWidth = TalreZoTheme.borderDimensions.borderM,
                            color = TalreZoTheme.colorScheme.secondaryLight300
                        )
                        .heightOnGloballyPositioned {
                            // Each active item overwrites the value, so the height measured last
                            // is the one the movements entry uses.
                            buttonHeightState.value = it
                        },
                    content = {
                        val recurrenceTypeText = when (paymentRecurrenceType) {
                            // ALWAYS and SPECIFIC_SCHEDULE get their own texts; any other value,
                            // including null, shows not_shared.
                            PaymentRecurrencyType.ALWAYS -> stringResource(R.string.paid_always_by_the_holder)
                            PaymentRecurrencyType.SPECIFIC_SCHEDULE -> stringResource(R.string.paid_by_the_holder_with_restrictions)
                            else -> stringResource(R.string.not_shared)
                        }

                        ButtonItemContent(
                            vector = icon,
                            color = iconColor,
                            title = serviceModel.name,
                            description = recurrenceTypeText
                        )
                    },
                    onClickAction = {
                        onServiceClicked(serviceModel.name)
                    }
                )

                // Acts as continue: skips the non-clickable row below for this active service.
                return@forEach
            }

            // Padding is applied by hand here because this row is not wrapped in GenericButtonItem
            // like the active items.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .bottomBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    )
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel06,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Same mapping as for active services, repeated inside this row's scope.
                val recurrenceTypeText = when (paymentRecurrenceType) {
                    PaymentRecurrencyType.ALWAYS -> stringResource(R.string.paid_always_by_the_holder)
                    PaymentRecurrencyType.SPECIFIC_SCHEDULE -> stringResource(R.string.paid_by_the_holder_with_restrictions)
                    else -> stringResource(R.string.not_shared)
                }

                ButtonItemContent(
                    vector = icon,
                    color = iconColor,
                    title = serviceModel.name,
                    description = recurrenceTypeText
                )
            }
        }
    }

    // Despite its name, this colour is used for the bottom border stroke, matching the borders of
    // the service items.
    val issuesButtonBackground = TalreZoTheme.colorScheme.secondaryLight300
    val issuesButtonBorderWidth = TalreZoTheme.borderDimensions.borderM

    // Always shown, whatever the services or their statuses.
    GenericButtonItem(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = issuesButtonBorderWidth,
                color = issuesButtonBackground,
            )
            // At least as tall as the measured active service items
            .defaultMinSize(minHeight = buttonHeightState.value),
        content = {
            Text(
                text = stringResource(R.string.movements),
                style = TalreZoTheme.typography.componentLabelMediumS
            )
        },
        onClickAction = onNavigateToMovements
    )
}

/**
 * Renders the loaded, non-editing layout with no services, so only the alias header, the services
 * heading and the movements entry appear.
 */
@Preview
@Composable
private fun DigitalServicesContentPreview() {
    TalreZoTheme {
        Column {
            NonPersonalProfileScreenContent(
                modifier = Modifier.fillMaxSize(),
                isScreenLoading = false,
                profileAlias = "Apelido",
                isEditing = false,
                services = listOf(),
                validator = Validator(value = "Nome"),
                onServiceClicked = {},
                onNavigateToMovements = {},
                onBackClick = {},
                onDeleteSecondaryProfile = {},
                onEditClick = {},
                onEditConfirmClick = {},
                onAliasChange = {}
            )
        }
    }
}
