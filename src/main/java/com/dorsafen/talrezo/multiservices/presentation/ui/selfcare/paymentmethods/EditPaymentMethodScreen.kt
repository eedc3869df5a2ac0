/*
 * Renders a screen where the user picks another payment method from the list held by
 * EditPaymentMethodViewModel and confirms the change. The screen collects the model's uiState and
 * search flows, turns the state into local flags, and passes them to PaymentMethodsContentSection,
 * which hands the list to PaymentMethodsListSection. A tap changes only a locally remembered
 * selection. The bottom button opens a confirmation dialog whose confirm action calls
 * updatePaymentMethod, and a success flag in a later state closes the screen through onBackClick.
 * Errors in the state appear either as a snackbar or as an ErrorDialog, and resetError is called
 * once the snackbar ends or the dialog is confirmed.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.paymentmethods

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.compose.modifiers.topBorder
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.greenLightBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.common.ErrorDialog
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorType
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
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.SearchTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.theme.outlinedSizeL
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

/**
 * Rebuilds its screen flags from the current uiState on each recomposition, then shows either the
 * full-screen error layout or the list with its overlays. Loading hides the bottom button and
 * shows the initial loader. Error replaces everything with ErrorContent. Data supplies the list,
 * the filter bar flag, the update progress and success flags, and any pending error.
 */
@Composable
fun EditPaymentMethodScreen(
    modifier: Modifier = Modifier,
    model: EditPaymentMethodViewModel = hiltViewModel(),
    bottomNavigationBarHeight: Dp = 0.dp,
    onContactsClick: (text: String, url: String) -> Unit,
    onBackClick: () -> Unit
) {
    val uiState by model.uiState.collectAsState()
    val search by model.search.collectAsState()
    val genericErrorMessage = stringResource(id = R.string.generic_snack_bar_error_message)
    val snackBarHostState = remember { SnackbarHostState() }
    val showUpdateDialog = remember { mutableStateOf(false) }
    val displayErrorDialog = remember { mutableStateOf(false) }
    // rememberSaveable keeps both methods across configuration changes. This means a
    // PaymentMethodModel must be a value the default saver can put in a Bundle, such as a
    // Parcelable.
    val currentPaymentMethod = rememberSaveable { mutableStateOf<PaymentMethodModel?>(null) }
    val selectedPaymentMethod = rememberSaveable { mutableStateOf<PaymentMethodModel?>(null) }

    // These plain locals start over on every recomposition and are filled from uiState below, so
    // nothing carries over between states. In Loading, for example, paymentMethods stays empty and
    // errorData stays null.
    var isLoading = false
    var isError = false
    var paymentMethods = emptyList<PaymentMethodModel>()
    var errorData: ErrorData? = null
    var isUpdatePaymentMethodLoading = false
    var isUpdatePaymentMethodSuccess = false
    var showFilterBar = false

    when (val state = uiState) {
        is EditPaymentMethodUiState.Loading -> isLoading = true
        is EditPaymentMethodUiState.Error -> isError = true
        is EditPaymentMethodUiState.Data -> {
            showFilterBar = state.showFilterBar
            paymentMethods = state.availablePaymentMethods
            isUpdatePaymentMethodLoading = state.isUpdatePaymentMethodLoading
            isUpdatePaymentMethodSuccess = state.isUpdatePaymentMethodSuccess
            errorData = state.errorData
            // currentPaymentMethod follows the model's value on every Data emission, while the
            // selection below is seeded only once.
            currentPaymentMethod.value = state.currentPaymentMethod
            // The current payment method starts out as the selected one
            if (selectedPaymentMethod.value == null) {
                // After the user has picked a method, later Data states, such as those that follow
                // a search change, keep that pick instead of resetting it to the current method.
                selectedPaymentMethod.value = state.currentPaymentMethod
            }
        }
    }

    // The error layout replaces the whole scaffold, top bar included, and brings its own close
    // action.
    if (isError) {
        ErrorContent(
            onContactsClick = onContactsClick,
            onBackClick = onBackClick
        )
    } else {
        // The Box stacks its children in the order they are declared. The update loader, the
        // dialogs and the snackbar, which is aligned to the bottom centre, are drawn over the
        // scaffold.
        Box(contentAlignment = Alignment.TopStart) {

            PaymentMethodsContentSection(
                modifier = modifier,
                isLoadingContent = isLoading,
                bottomNavigationBarHeight = bottomNavigationBarHeight,
                search = search,
                showFilterBar = showFilterBar,
                paymentMethods = paymentMethods,
                currentPaymentMethod = currentPaymentMethod.value,
                selectedPaymentMethod = selectedPaymentMethod.value,
                onBackClick = onBackClick,
                onQueryChanged = { query -> model.setSearch(query) },
                onNewPaymentMethodSelected = { newPaymentMethod ->
                    selectedPaymentMethod.value = newPaymentMethod
                },
                onUpdatePaymentMethodClick = { showUpdateDialog.value = true }
            )

            // Covers the list with a loader while the update request is running, so the list can't
            // be used during that time.
            if (isUpdatePaymentMethodLoading) {
                LoaderContent()
            }

            if (isUpdatePaymentMethodSuccess) {
                // Keyed on Unit, this effect runs onBackClick once when the success flag first
                // appears, and not again on recompositions while the flag stays true.
                LaunchedEffect(Unit) {
                    onBackClick()
                }
            }

            // showDialog is the shared state that the bottom button sets to true. The message
            // fills its two placeholders with the selected method's description and reference, and
            // each falls back to empty text when nothing is selected.
            CustomDialog(
                title = stringResource(id = R.string.update_user_payment_method_popup_title),
                message = stringResource(
                    id = R.string.update_user_payment_method_popup_message,
                    selectedPaymentMethod.value?.description ?: "",
                    selectedPaymentMethod.value?.reference ?: ""
                ),
                dismissButtonText = stringResource(id = com.dorsafen.talrezo.uitoolkit.R.string.label_cancel),
                confirmButtonText = stringResource(id = R.string.confirm),
                showDialog = showUpdateDialog,
                onConfirm = {
                    selectedPaymentMethod.value?.let {
                        // The update is requested only when a selection exists. The button that
                        // opens this dialog is enabled only when that selection's reference
                        // differs from the current one.
                        model.updatePaymentMethod(it)
                    }
                }
            )

            // Keyed on errorData, so each new error value restarts the effect. A non-snackbar
            // error opens the ErrorDialog. A snackbar error shows the generic message and suspends
            // until the snackbar is dismissed or times out, and only then calls resetError.
            LaunchedEffect(errorData) {
                errorData?.let {
                    if (it.type != ErrorType.SNACK_BAR) {
                        displayErrorDialog.value = true
                    } else {
                        snackBarHostState.showSnackbar(
                            message = genericErrorMessage,
                            withDismissAction = true
                        )
                        model.resetError()
                    }
                }
            }

            // Visible while displayErrorDialog is true. Confirming it calls resetError on the
            // model.
            ErrorDialog(
                state = displayErrorDialog,
                data = errorData,
                onConfirm = model::resetError
            )

            CustomSnackBar(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(TalreZoTheme.paddingDimensions.default),
                hostState = snackBarHostState,
                theme = CustomSnackBarTheme.error
            )
        }
    }
}

/**
 * Builds the scaffold: a top bar with a close icon that calls onBackClick, a confirm button in the
 * bottom bar, and either the initial loader or the list as content.
 */
@Composable
private fun PaymentMethodsContentSection(
    modifier: Modifier,
    isLoadingContent: Boolean,
    bottomNavigationBarHeight: Dp,
    search: String,
    showFilterBar: Boolean,
    paymentMethods: List<PaymentMethodModel>,
    currentPaymentMethod: PaymentMethodModel?,
    selectedPaymentMethod: PaymentMethodModel?,
    onBackClick: () -> Unit,
    onQueryChanged: (String) -> Unit,
    onNewPaymentMethodSelected: (PaymentMethodModel) -> Unit,
    onUpdatePaymentMethodClick: () -> Unit
) {
    Scaffold(
        modifier = modifier,
        topBar = {
            TopNavigationBar(
                modifier = Modifier.greenLightBackground(),
                title = stringResource(id = R.string.payment_method),
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = onBackClick
            )
        },
        bottomBar = {
            if (isLoadingContent.not()) {
                // The bottom bar is composed only once loading has finished, so the confirm button
                // can't be pressed while the list is still loading.
                Box(
                    modifier = Modifier.topBorder(
                        strokeWidth = TalreZoTheme.borderDimensions.borderM,
                        color = TalreZoTheme.colorScheme.secondaryLight300
                    ),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // Enabled only when the two references differ. References A and A keep it
                    // disabled, while A and B enable it. If both methods are null the button is
                    // disabled, and if only one is null it is enabled.
                    CustomButton(
                        text = stringResource(id = R.string.confirm),
                        onClick = onUpdatePaymentMethodClick,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(TalreZoTheme.paddingDimensions.default),
                        enabled = currentPaymentMethod?.reference != selectedPaymentMethod?.reference,
                        theme = ButtonTheme.filledM
                    )
                }
            }
        },
        content = { values ->
            if (isLoadingContent) {
                // During Loading the loader takes the content slot in place of the list, and the
                // scaffold's padding values are not applied to it.
                InitialLoaderContent()
            } else {
                PaymentMethodsListSection(
                    values = values,
                    bottomNavigationBarHeight = bottomNavigationBarHeight,
                    search = search,
                    showFilterBar = showFilterBar,
                    paymentMethods = paymentMethods,
                    selectedPaymentMethod = selectedPaymentMethod,
                    onNewPaymentMethodSelected = onNewPaymentMethodSelected,
                    onQueryChanged = onQueryChanged
                )
            }
        }
    )
}

/**
 * Lays out an optional search field above a scrolling list of payment methods. The column is
 * padded by the scaffold's insets, and the list also gets bottom padding equal to
 * bottomNavigationBarHeight, so its last rows end above a strip of that height.
 */
@Composable
internal fun PaymentMethodsListSection(
    values: PaddingValues,
    bottomNavigationBarHeight: Dp,
    search: String,
    showFilterBar: Boolean,
    paymentMethods: List<PaymentMethodModel>,
    selectedPaymentMethod: PaymentMethodModel?,
    onNewPaymentMethodSelected: (PaymentMethodModel) -> Unit,
    onQueryChanged: (String) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(values),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (showFilterBar) {
            // Each query change goes to onQueryChanged, which at screen level calls
            // model.setSearch. The text shown here comes back through the model's search flow.
            Search(
                query = search,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = TalreZoTheme.spacingDimensions.spacingLevel08,
                        start = TalreZoTheme.paddingDimensions.default,
                        end = TalreZoTheme.paddingDimensions.default,
                        bottom = TalreZoTheme.spacingDimensions.spacingLevel06
                    ),
                theme = SearchTheme.outlinedSizeL,
                elevation = 0.dp,
                leadingIcon = TalreZoTheme.icons.search.size24,
                placeholder = stringResource(id = R.string.search),
                onQueryChanged = {
                    onQueryChanged(it)
                }
            )
        }

        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(bottom = bottomNavigationBarHeight)
        ) {
            if (showFilterBar.not()) {
                item {
                    Spacer(modifier = Modifier.height(0.dp))
                }
            }
            // One row per index. A PaymentMethodItem is built from the whole list, the current
            // selection and the selection callback, and is then invoked with that row's index.
            items(paymentMethods.size) { index ->
                with(PaymentMethodItem(paymentMethods, selectedPaymentMethod, onNewPaymentMethodSelected)) {
                    invoke(index)
                }
            }
        }
    }
}

@Composable
private fun InitialLoaderContent() {
    // Full-screen loader with an unspecified color, used only for the initial Loading state.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        color = Color.Unspecified,
        content = ComposableSingletonsEditPaymentMethodScreenKt.loaderLayerContent
    )
}

/**
 * Full-screen layout for the Error state. Its close action calls onBackClick, and its button
 * passes its own label and the contacts_endpoint string to onContactsClick.
 */
@Composable
private fun ErrorContent(
    onContactsClick: (text: String, url: String) -> Unit,
    onBackClick: () -> Unit
) {
    val buttonText = stringResource(id = R.string.generic_error_button_text)
    val contactsEndpoint = stringResource(id = R.string.contacts_endpoint)

    GenericStateLayout(
        modifier = Modifier.fillMaxSize(),
        title = stringResource(id = R.string.generic_error_message),
        description = stringResource(id = R.string.generic_error_description),
        image = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
        topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onBackClick),
        buttonConfiguration = ButtonConfiguration(
            text = buttonText,
            onClick = { onContactsClick(buttonText, contactsEndpoint) }
        )
    )
}

@Composable
internal fun LoaderContent() {
    // Full-screen loader drawn over the list while an update is running. Unlike
    // InitialLoaderContent, it leaves the color at LoaderLayer's default.
    LoaderLayer(
        modifier = Modifier.fillMaxSize(),
        content = ComposableSingletonsEditPaymentMethodScreenKt.trailingLoaderLayerContent
    )
}

@Preview
@Composable
private fun PaymentMethodsListPreview() {
    TalreZoTheme {
    }
}
