/*
 * Builds the edit-account screen for a user from values and callbacks that the caller passes in.
 * The top bar, the three sections and the save and delete buttons pass their clicks straight to
 * the caller, with one exception: save, delete and back go through confirmation dialogs. Each
 * dialog is drawn while its remembered Boolean flag is true. The only state held here is those
 * dialog flags and, inside the consumption section, one measured row height. That height makes the
 * three consumption rows line up.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.content

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.textRegularL
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.compose.modifiers.bottomBorder
import com.dorsafen.talrezo.multiservices.domain.account.model.ContractsEntity
import com.dorsafen.talrezo.multiservices.domain.paymentmethods.model.PaymentMethodEntity
import com.dorsafen.talrezo.multiservices.presentation.ui.common.EditUserButtons
import com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension.getPaymentDescription
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.DigitalServicesSection
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.TopBarContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserDigitalService
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.AccountType
import com.dorsafen.talrezo.uitoolkit.extension.heightOnGloballyPositioned
import com.dorsafen.talrezo.uitoolkit.theme.componentLabelMediumS
import com.dorsafen.talrezo.uitoolkit.theme.primary600
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight100
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.theme.textMediumXL
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.buttonitem.GenericButtonItem
import com.dorsafen.talrezo.uitoolkit.ui.label.Label
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.label.theme.informativeSecondaryS
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer02
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer08
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back

/**
 * Column-scoped composable lambda that draws the movements label with the same string and text
 * style as the movements row in ConsumptionSection.
 */
internal val editUserAccountMovementsLabel: @Composable ColumnScope.() -> Unit = {
    Text(
        text = stringResource(id = R.string.edit_user_account_movements_label),
        style = TalreZoTheme.typography.textRegularL
    )
}

/**
 * Holds no data of its own: every shown value comes from the parameters, and every action goes
 * back through a callback. The only exceptions are the remembered dialog flags declared below.
 */
@Composable
fun EditUserAccountContent(
    modifier: Modifier = Modifier,
    isSaveEnabled: Boolean,
    isSharingServices: Boolean,
    userData: UserData,
    parkingConfig: UserParkingConfig,
    electricConfig: UserElectricConfig,
    contract: ContractsEntity?,
    paymentMethod: PaymentMethodEntity?,
    onEditClick: () -> Unit,
    onNavigateDigitalService: (UserDigitalService) -> Unit,
    onContractClick: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    onMovementsClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDeleteAccountClick: () -> Unit,
    onBackClick: () -> Unit
) {

    // Remembered at function level, not inside the Scaffold content, because the top bar lambda
    // sets it and the content lambda reads it. Both lambdas need to share the same state object.
    // Plain remember keeps it across recompositions but not across configuration changes.
    val showChangesNotSavedDialog = remember { mutableStateOf(false) }

    // While isSaveEnabled is true, back goes through the unsaved-changes dialog. Otherwise
    // onBackClick is called at once.
    Scaffold(
        modifier = modifier,
        topBar = {
            TopBarContent(
                title = userData.name,
                theme = TopNavigationBarTheme.back,
                onNavigationIconClicked = {
                    if (isSaveEnabled)
                        showChangesNotSavedDialog.value = true
                    else
                        onBackClick()
                }
            )
        },
        content = { paddingValues ->
            val showDeleteAccountDialog = remember { mutableStateOf(false) }
            val showSaveDialog = remember { mutableStateOf(false) }
            // Shown right away when the user is not sharing services
            val showNotSharingServiceDialog = remember { mutableStateOf(isSharingServices.not()) }

            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(rememberScrollState())
            ) {
                // The sections are stacked in one vertically scrolling column, in this order,
                // above the action buttons.
                ProfileSection(
                    name = userData.name,
                    email = userData.email,
                    type = userData.accountType,
                    onEditClick = onEditClick
                )
                DigitalServicesSection(
                    parkingConfig = parkingConfig,
                    electricConfig = electricConfig,
                    onNavigateDigitalService = onNavigateDigitalService
                )
                ConsumptionSection(
                    contract = contract,
                    paymentMethod = paymentMethod,
                    onContractClick = onContractClick,
                    onPaymentMethodClick = onPaymentMethodClick,
                    onMovementsClick = onMovementsClick
                )
                VerticalSpacer08()
                // Save never calls onSaveClick directly. With isSharingServices true it opens the
                // save confirmation. With isSharingServices false it reopens the not-sharing
                // notice instead, so onSaveClick runs only from a confirmation that was opened
                // while services were shared.
                EditUserButtons(
                    saveEnabled = isSaveEnabled,
                    onSaveButtonClick = {
                        if (isSharingServices)
                            showSaveDialog.value = true
                        else
                            showNotSharingServiceDialog.value = true
                    },
                    onDeleteAccountButtonClick = {
                        showDeleteAccountDialog.value = true
                    }
                )
            }

            if (showDeleteAccountDialog.value) {
                // The dialogs are composed after the Column, so they sit above the content. On
                // confirm the callback runs first, then the flag is cleared. The flag is also
                // passed as showDialog, which lets the dialog itself change it.
                CustomDialog(
                    title = stringResource(R.string.edit_user_account_delete_dialog_title),
                    message = stringResource(R.string.edit_user_account_delete_dialog_message),
                    confirmButtonText = stringResource(R.string.edit_user_account_delete_dialog_positive_button),
                    dismissButtonText = stringResource(R.string.edit_user_account_delete_dialog_negative_button),
                    showDialog = showDeleteAccountDialog,
                    onConfirm = {
                        onDeleteAccountClick()
                        showDeleteAccountDialog.value = false
                    }
                )
            }

            if (showSaveDialog.value) {
                // Reached only through the sharing-services branch of the save click. Confirm
                // hands off to onSaveClick and closes the dialog.
                CustomDialog(
                    title = stringResource(R.string.edit_user_account_save_dialog_title),
                    message = stringResource(R.string.edit_user_account_save_dialog_message),
                    confirmButtonText = stringResource(R.string.edit_user_account_save_dialog_positive_button),
                    dismissButtonText = stringResource(R.string.edit_user_account_save_dialog_negative_button),
                    showDialog = showSaveDialog,
                    onConfirm = {
                        onSaveClick()
                        showSaveDialog.value = false
                    }
                )
            }

            if (showNotSharingServiceDialog.value) {
                // Has no dismiss text, only a confirm button. Confirming just clears the flag and
                // triggers no callback. The flag's starting value is read from isSharingServices
                // only on first composition, because remember has no key. If isSharingServices
                // later turns true, an open notice stays open, and a closed one stays closed.
                CustomDialog(
                    title = stringResource(R.string.edit_user_account_not_sharing_service_dialog_title),
                    message = stringResource(R.string.edit_user_account_not_sharing_service_dialog_message),
                    confirmButtonText = stringResource(R.string.edit_user_account_not_sharing_service_dialog_positive_button),
                    showDialog = showNotSharingServiceDialog,
                    onConfirm = {
                        showNotSharingServiceDialog.value = false
                    }
                )
            }

            if (showChangesNotSavedDialog.value) {
                // Confirming leaves the screen through onBackClick without calling onSaveClick.
                CustomDialog(
                    title = stringResource(R.string.edit_user_account_not_saved_dialog_title),
                    message = stringResource(R.string.edit_user_account_not_saved_dialog_message),
                    confirmButtonText = stringResource(R.string.edit_user_account_not_saved_dialog_positive_button),
                    dismissButtonText = stringResource(R.string.edit_user_account_not_saved_dialog_negative_button),
                    showDialog = showChangesNotSavedDialog,
                    onConfirm = {
                        onBackClick()
                        showChangesNotSavedDialog.value = false
                    }
                )
            }
        }
    )
}

/**
 * The name is always shown. The email line appears only when email is non-null, and the Pendente
 * label only for AccountType.PENDING, so the header is shorter for active accounts without an
 * email.
 */
@Composable
private fun ProfileSection(
    name: String,
    email: String? = null,
    type: AccountType,
    onEditClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = TalreZoTheme.paddingDimensions.default,
                vertical = TalreZoTheme.spacingDimensions.spacingLevel08
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = name,
            style = TalreZoTheme.typography.textMediumXL,
            textAlign = TextAlign.Center,
        )
        email?.let {
            Text(
                text = it,
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark100,
                textAlign = TextAlign.Center,
            )
        }
        VerticalSpacer02()
        // The whole row, text and icon alike, is the click target for onEditClick. The icon has no
        // content description because the text beside it already names the action.
        Row(
            modifier = Modifier.clickable(onClick = onEditClick),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.edit_user_account_edit_button),
                style = TalreZoTheme.typography.componentLabelMediumS,
                color = TalreZoTheme.colorScheme.primary600
            )
            HorizontalSpacer03()
            Icon(
                imageVector = TalreZoTheme.icons.edit.size16,
                tint = TalreZoTheme.colorScheme.primary600,
                contentDescription = null
            )
        }
        VerticalSpacer03()
        // The extra VerticalSpacer04 is added only together with the label, so accounts that are
        // not pending end with VerticalSpacer03 alone.
        if (type == AccountType.PENDING) {
            Label(
                text = "Pendente",
                theme = LabelTheme.informativeSecondaryS
            )
            VerticalSpacer04()
        }
    }
}

/**
 * Draws a thick divider, then the contract, payment method and movements rows. Each row has a
 * bottom border, and the last two take the measured height of the contract row as their minimum.
 */
@Composable
private fun ConsumptionSection(
    contract: ContractsEntity?,
    paymentMethod: PaymentMethodEntity?,
    onContractClick: () -> Unit,
    onPaymentMethodClick: () -> Unit,
    onMovementsClick: () -> Unit
) {

    // Starts at 0.dp, so on the first frame the second and third rows have no minimum height. Once
    // the contract row is laid out, its height is written here and the change triggers a
    // recomposition. Example: if the contract row measures 72.dp, the movements row, which has one
    // line of text, also becomes at least 72.dp tall.
    var boxHeight by remember { mutableStateOf(0.dp) }

    HorizontalDivider(
        thickness = TalreZoTheme.spacingDimensions.spacingLevel07,
        color = TalreZoTheme.colorScheme.secondaryLight100
    )

    GenericButtonItem(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .heightOnGloballyPositioned {
                // Runs after every placement of the contract row, so a change in its height flows
                // on to the other rows.
                boxHeight = it
            },
        content = {
            Text(
                text = stringResource(R.string.edit_user_account_contract_label),
                style = TalreZoTheme.typography.textRegularL
            )
            Text(
                text = contract?.contractId?.toString() ?: "",
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark200
            )
        },
        onClickAction = onContractClick
    )
    GenericButtonItem(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .defaultMinSize(minHeight = boxHeight),
        content = {
            Text(
                text = stringResource(R.string.edit_user_account_payment_method_label),
                style = TalreZoTheme.typography.textRegularL
            )
            Text(
                text = stringResource(
                    R.string.edit_user_account_payment_method_description,
                    paymentMethod?.method?.getPaymentDescription() ?: "",
                    paymentMethod?.reference?.toString() ?: ""
                ),
                style = TalreZoTheme.typography.textRegularS,
                color = TalreZoTheme.colorScheme.secondaryDark200
            )
        },
        onClickAction = onPaymentMethodClick
    )
    GenericButtonItem(
        modifier = Modifier
            .bottomBorder(
                strokeWidth = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            .defaultMinSize(minHeight = boxHeight),
        content = {
            Text(
                text = stringResource(R.string.edit_user_account_movements_label),
                style = TalreZoTheme.typography.textRegularL
            )
        },
        onClickAction = onMovementsClick
    )

}
