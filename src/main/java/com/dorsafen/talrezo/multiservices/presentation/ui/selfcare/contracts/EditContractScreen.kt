/*
 * Shows a list of contracts and lets the user switch to a different one after confirming in a
 * dialog. EditContractScreen reads the view model's uiState and search flows and keeps the current
 * and selected contract ids in saveable local state. It then shows either an error layout or
 * ContractsContentSection. ContractsContentSection draws the top bar and the confirm button and
 * hands the list to ContractsListSection. Confirming the dialog calls model.updateContract, and
 * the update flags in the resulting Data state drive a loader overlay, an error snackbar or
 * navigation back.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.contracts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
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
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.radiobutton.CustomRadioButton
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer07
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close
import com.dorsafen.talrezo.multiservices.presentation.R

/**
 * Entry composable: turns view model state into UI and keeps which contract is selected locally,
 * so picking a radio button changes nothing in the view model until the dialog is confirmed.
 * onContactsClick receives the error button text and a contacts endpoint string, and onBackClick
 * is used for closing and for leaving after a successful update.
 */
@Composable
fun EditContractScreen(
    modifier: Modifier = Modifier,
    model: EditContractViewModel = hiltViewModel(),
    bottomNavigationBarHeight: Dp = 0.dp,
    onContactsClick: (text: String, endpoint: String) -> Unit,
    onBackClick: () -> Unit,
) {

    val uiState by model.uiState.collectAsState()
    val search by model.search.collectAsState()
    val snackBarState = remember { SnackbarHostState() }
    val showUpdateDialog = remember { mutableStateOf(false) }
    // The initial value is read from the model only on first composition and is then restored from
    // saved state, so later changes to model.currentContractId are not reflected here.
    val currentContractId = rememberSaveable { mutableStateOf(model.currentContractId) }
    // Starts equal to the current contract, so the confirm button is disabled until the user picks
    // a different one; for example current 42 and selected 42 means disabled, and tapping 57
    // enables it.
    val selectedContractId = rememberSaveable { mutableStateOf(currentContractId.value) }

    // Only the Data state carries list and update fields; for Loading, Error or any other state,
    // data is null, so the flags below default to false and contracts to an empty list.
    val isLoadingContent = uiState is EditContractUiState.Loading
    val hasError = uiState is EditContractUiState.Error
    val data = uiState as? EditContractUiState.Data

    val showFilterBar = data?.showFilterBar ?: false
    val contracts = data?.availableContracts.orEmpty()

    val isUpdateContractLoading = data?.isUpdateContractLoading ?: false
    val isUpdateContractError = data?.isUpdateContractError ?: false
    val isUpdateContractSuccess = data?.isUpdateContractSuccess ?: false

    Box {
        // The error layout replaces everything else, including the dialog and the snackbar host.
        if (hasError) {
            ErrorContent(
                onContactsClick = onContactsClick,
                onBackClick = onBackClick
            )
        } else {
            ContractsContentSection(
                modifier,
                isLoadingContent = isLoadingContent,
                bottomNavigationBarHeight = bottomNavigationBarHeight,
                search = search,
                showFilterBar = showFilterBar,
                contracts = contracts,
                currentContractId = currentContractId.value,
                selectedContractId = selectedContractId.value,
                onBackClick = onBackClick,
                onQueryChanged = {
                    model.setSearch(it)
                },
                onNewContractSelected = {
                    selectedContractId.value = it
                },
                onUpdateContractClick = {
                    showUpdateDialog.value = true
                }
            )

            // Composed after the content section inside the same Box, so the loader is drawn over
            // the list while an update request runs.
            if (isUpdateContractLoading) {
                LoaderContent()
            }

            if (isUpdateContractError) {
                // Resolved here because stringResource is composable and cannot be called inside
                // the LaunchedEffect coroutine.
                val message = stringResource(id = R.string.generic_snack_bar_error_message)
                // Keyed on Unit, so the snackbar is shown once while the flag stays true; it can
                // show again only if the flag turns false and then true, which takes this block
                // out of composition and brings it back.
                LaunchedEffect(Unit) {
                    snackBarState.showSnackbar(
                        message = message,
                        withDismissAction = true
                    )
                }
            }

            if (isUpdateContractSuccess) {
                // Navigates back once when the update succeeds, using the same callback as the
                // close icon.
                LaunchedEffect(Unit) {
                    onBackClick()
                }
            }

            // Confirmation dialog shown before switching to the selected contract
            CustomDialog(
                title = stringResource(id = R.string.update_user_contract_popup_title),
                message = stringResource(id = R.string.update_user_contract_popup_message, selectedContractId.value),
                confirmButtonText = stringResource(id = R.string.confirm),
                dismissButtonText = stringResource(id = com.dorsafen.talrezo.uitoolkit.R.string.label_cancel),
                showDialog = showUpdateDialog,
                onConfirm = {
                    model.updateContract(selectedContractId.value)
                }
            )


            // Declared last and aligned to the bottom of the Box, so snackbars appear above the
            // content and the loader.
            CustomSnackBar(
                hostState = snackBarState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                theme = CustomSnackBarTheme.error
            )
        }
    }
}

/**
 * Builds the scaffold: a close-style top bar, a bottom confirm button and a body that shows either
 * the initial loader or the contract list. Selection changes and the confirm tap are passed up
 * through callbacks, and no state is kept here.
 */
@Composable
private fun ContractsContentSection(
    modifier: Modifier,
    isLoadingContent: Boolean,
    bottomNavigationBarHeight: Dp,
    search: String,
    showFilterBar: Boolean,
    contracts: List<ContractModel>,
    currentContractId: Long,
    selectedContractId: Long,
    onBackClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onNewContractSelected: (Long) -> Unit,
    onUpdateContractClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.contract),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onBackClick
            )
        },
        bottomBar = {
            if (!isLoadingContent) {
                // The bottom bar is left empty during the initial load, so the confirm button
                // cannot be pressed before contracts are shown.
                Box(
                    modifier = Modifier.topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    )
                ) {
                    // Pressing it only opens the confirmation dialog, and it is enabled only when
                    // the selected id differs from the current one.
                    CustomButton(
                        onClick = onUpdateContractClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(TalreZoTheme.paddingDimensions.default),
                        theme = ButtonTheme.filledM,
                        text = stringResource(id = R.string.confirm),
                        enabled = currentContractId != selectedContractId
                    )
                }
            }
        }
    ) { paddingValues ->
        if (isLoadingContent) {
            InitialLoaderContent()
        } else {
            // The scaffold's padding values are passed on so the list does not sit under the top
            // or bottom bars.
            ContractsListSection(
                values = paddingValues,
                bottomNavigationBarHeight = bottomNavigationBarHeight,
                search = search,
                showFilterBar = showFilterBar,
                contracts = contracts,
                selectedContractId = selectedContractId,
                onNewContractSelected = onNewContractSelected,
                onQueryChanged = onQueryChanged
            )
        }
    }
}

/**
 * Renders an optional search field above a lazy list of radio buttons, one per contract. The
 * search query is held by the caller, and this composable only reports edits through
 * onQueryChanged.
 */
@Composable
internal fun ContractsListSection(
    values: PaddingValues,
    bottomNavigationBarHeight: Dp,
    search: String,
    showFilterBar: Boolean,
    contracts: List<ContractModel>,
    selectedContractId: Long,
    onNewContractSelected: (Long) -> Unit,
    onQueryChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top
    ) {

        // The view model decides through showFilterBar whether the search field is shown; when it
        // is hidden, the list starts directly below the top bar padding.
        if (showFilterBar) {
            Search(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = TalreZoTheme.paddingDimensions.default,
                        top = TalreZoTheme.spacingDimensions.spacingLevel08,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06,
                    ),
                theme = SearchTheme.outlinedSizeL,
                elevation = 0.dp,
                leadingIcon = TalreZoTheme.icons.search.size24,
                placeholder = stringResource(id = R.string.search),
                query = search,
                onQueryChanged = onQueryChanged
            )
        }

        // Extra bottom padding equal to the navigation bar height keeps the last items from being
        // covered by a bar drawn outside this screen.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomNavigationBarHeight)
        ) {
            // Adds an empty first entry to the list only when the search field is absent.
            if (!showFilterBar) {
                item {}
            }
            // Each row's label uses the alias and falls back to contractId when the alias is null,
            // and the helper text always shows contractId. Selection compares ids, so two
            // contracts with the same id would both appear selected.
            items(contracts) { contract ->
                CustomRadioButton(modifier = Modifier.padding(
                    horizontal = TalreZoTheme.paddingDimensions.default,
                    vertical = 0.dp
                ),
                    label = stringResource(
                        id = R.string.contracts_name_caption_label,
                        contract.alias ?: contract.contractId
                    ),
                    helperText = stringResource(
                        id = R.string.contracts_number_caption_label,
                        contract.contractId
                    ),
                    selected = selectedContractId == contract.contractId,
                    onSelect = { onNewContractSelected(contract.contractId) })

                VerticalSpacer07()
            }
        }
    }
}


/**
 * Full-screen loader for the initial Loading state, drawn with Color.Unspecified instead of the
 * layer's default color.
 */
@Composable
private fun InitialLoaderContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified
    ) { LoaderBoxContent() }
}


/**
 * Generic error layout whose close action calls onBackClick and whose button passes its own label
 * together with the contacts endpoint string to onContactsClick.
 */
@Composable
private fun ErrorContent(
    onContactsClick: (text: String, endpoint: String) -> Unit,
    onBackClick: () -> Unit,
) {

    // Both strings are resolved during composition because the button's onClick lambda is not
    // composable and cannot call stringResource itself.
    val buttonText = stringResource(id = R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(id = R.string.contacts_endpoint)

    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        image = ImageVector.vectorResource(id = com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(
            onClose = onBackClick
        ),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = {
                onContactsClick(buttonText, contactsEndpoint)
            }
        )
    )
}

/**
 * Full-size loader used as an overlay while a contract update runs, keeping LoaderLayer's default
 * color, unlike InitialLoaderContent.
 */
@Composable
internal fun LoaderContent() {
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
    ) { LoaderOverlay() }
}

