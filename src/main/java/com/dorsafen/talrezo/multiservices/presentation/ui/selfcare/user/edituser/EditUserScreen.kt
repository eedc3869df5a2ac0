/*
 * Renders the account-editing flow as a stack of nested views driven by EditUserViewModel. The
 * composable collects the model's UI state flow. While that state is Data, four local draft states
 * are seeded from it, and every sub-view reads and writes those drafts instead of the model.
 * Navigation goes through the model's navigateTo and navigateBack, and the top of the view-type
 * stack picks the content to show. Edits are sent for saving only from the profile view's save
 * callback, which passes all four drafts to updateUserData.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserAuthorizedVehiclesContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserContractContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserElectricContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserParkingContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserPaymentMethodContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.content.UserTariffContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserDigitalService
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.content.EditUserAccountContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.edituser.content.EditUserDataContent
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import timber.log.Timber

/**
 * Log tag for the state line written on each pass through this screen.
 */
private const val SCREEN_TAG = "EditUserScreen"

@Composable
fun EditUserScreen(
    modifier: Modifier = Modifier,
    model: EditUserViewModel = hiltViewModel(),
    onElectricTermsClick: () -> Unit,
    onMovementsClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current

    // collectAsState keeps the subscription for as long as the screen is in composition, and each
    // new emission recomposes the when below.
    val state = model.editUserUiStateFlow.collectAsState()

    // This runs on every recomposition, including those caused by draft edits, so the same state
    // can be logged many times.
    Timber.tag(SCREEN_TAG).d("New state: ${state.value}")
    when (val uiState = state.value) {
        is EditUserUiState.Loading -> {
            // Not showed for the moment
        }
        is EditUserUiState.Data -> {
            // remember has no key, so these drafts are created once when the Data branch enters
            // composition and keep the user's edits across recompositions. Later Data emissions do
            // not overwrite them, but a switch to Loading and back drops them and reseeds them
            // from the new state.
            val userDataState = remember { mutableStateOf(uiState.userData) }
            val parkingState = remember { mutableStateOf(uiState.parkingConfig) }
            val electricState = remember { mutableStateOf(uiState.electricConfig) }
            val invoicingState = remember { mutableStateOf(uiState.invoicingConfig) }

            // Pops the inner view stack first, leaves the screen when only one view is left
            val handleBack: () -> Unit = {
                if (uiState.viewTypeStackSize > 1) {
                    // With viewTypeStackSize 3 the model is asked to pop one view. Once it reports
                    // 1, the caller's onBackClick runs instead and the screen is left.
                    model.navigateBack()
                } else {
                    onBackClick()
                }
            }

            // Routes the system back gesture through the same rule as the on-screen back buttons,
            // which all receive handleBack.
            BackHandler(onBack = handleBack)

            // The last entry is the visible view. last() throws NoSuchElementException on an empty
            // list, so the model must keep at least one entry in the stack.
            when (uiState.viewTypeStack.last()) {
                EditUserViewType.USER_PROFILE -> {
                    // Both values are recomputed from the current drafts on each recomposition, so
                    // the save button follows every edit made in any sub-view.
                    val serviceActivated = model.validateServiceActivated(parkingConfig = parkingState.value, electricConfig = electricState.value)
                    val dataHasChanged = model.dataHasChanged(
                        userData = userDataState.value,
                        parkingState.value,
                        electricState.value,
                        invoicingState.value
                    )

                    EditUserAccountContent(
                        modifier = modifier,
                        isSaveEnabled = dataHasChanged,
                        isSharingServices = serviceActivated,
                        contract = invoicingState.value.contract,
                        paymentMethod = invoicingState.value.paymentMethod,
                        userData = userDataState.value,
                        parkingConfig = parkingState.value,
                        electricConfig = electricState.value,
                        onEditClick = {
                            model.navigateTo(EditUserViewType.EDIT_USER)
                        },
                        onNavigateDigitalService = { digitalService ->
                            when (digitalService) {
                                // Each digital service opens its own configuration view, which
                                // then edits the matching draft.
                                UserDigitalService.PARKING -> {
                                    model.navigateTo(EditUserViewType.PARKING)
                                }
                                UserDigitalService.ELECTRIC -> {
                                    model.navigateTo(EditUserViewType.ELECTRIC)
                                }
                            }
                        },
                        onContractClick = {
                            model.navigateTo(EditUserViewType.CONTRACT)
                        },
                        onPaymentMethodClick = {
                            model.navigateTo(EditUserViewType.PAYMENT_METHOD)
                        },
                        onMovementsClick = onMovementsClick,
                        onSaveClick = {
                            model.updateUserData(
                                userDataState.value,
                                parkingState.value,
                                electricState.value,
                                invoicingState.value
                            )
                        },
                        onDeleteAccountClick = {
                            model.deleteAccount()
                        },
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.EDIT_USER -> {
                    // Receives the MutableState itself rather than a value and callback, so the
                    // content writes user data straight into the draft. Name validation stays in
                    // the model.
                    EditUserDataContent(
                        modifier = modifier,
                        userData = userDataState,
                        onValidateName = model::validateName,
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.PARKING -> {
                    // The content hands back a whole new parking config, and it replaces the
                    // draft.
                    UserParkingContent(
                        modifier = modifier,
                        parkingConfig = parkingState.value,
                        onUpdateParkingConfig = { newState -> parkingState.value = newState },
                        onAuthorizedVehiclesClick = {
                            model.navigateTo(EditUserViewType.AUTHORIZED_VEHICLES)
                        },
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.ELECTRIC -> {
                    UserElectricContent(
                        modifier = modifier,
                        electricConfig = electricState.value,
                        onUpdateElectricConfig = { newState -> electricState.value = newState },
                        onTariffClick = {
                            model.navigateTo(EditUserViewType.TARIFF)
                        },
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.AUTHORIZED_VEHICLES -> {
                    // Every change builds a new config with copy so the draft's value is replaced
                    // and the state change is observed. The vehicle collection is extended with
                    // plus and shrunk with minus rather than changed in place, and license plate
                    // validation is delegated to the model.
                    UserAuthorizedVehiclesContent(
                        modifier = modifier,
                        vehicleAuthorizationType = parkingState.value.vehicleAuthorizationType,
                        authorizedVehiclesList = parkingState.value.authorizedVehicles,
                        onVehicleAuthorizationTypeSelected = {
                            parkingState.value = parkingState.value.copy(
                                vehicleAuthorizationType = it
                            )
                        },
                        onLicensePlateValidate = model::validateLicensePlate,
                        onSaveLicensePlateClick = {
                            parkingState.value = parkingState.value.copy(
                                authorizedVehicles = parkingState.value.authorizedVehicles + it
                            )
                        },
                        onRemoveLicensePlateClick = {
                            parkingState.value = parkingState.value.copy(
                                authorizedVehicles = parkingState.value.authorizedVehicles - it
                            )
                        },
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.TARIFF -> {
                    // The tariff is a field of the electric draft, so picking one here is counted
                    // by dataHasChanged once the profile view is shown again.
                    UserTariffContent(
                        tariffType = electricState.value.tariffType,
                        onTariffTypeSelected = { newTariff ->
                            electricState.value = electricState.value.copy(tariffType = newTariff)
                        },
                        onElectricTermsClick = onElectricTermsClick,
                        onBackClick = handleBack
                    )
                }
                EditUserViewType.CONTRACT -> {
                    // Contract options come from the model state, while the chosen value lives in
                    // the invoicing draft that the profile view reads for its contract summary.
                    UserContractContent(
                        contracts = uiState.contracts,
                        invoicingConfig = invoicingState.value,
                        onUpdateInvoicingConfig = { newValue ->
                            invoicingState.value = newValue
                        },
                        onCloseClick = handleBack
                    )
                }
                EditUserViewType.PAYMENT_METHOD -> {
                    // Shares the invoicing draft with the contract view, so a change made in
                    // either view shows in the other and in the profile summary.
                    UserPaymentMethodContent(
                        paymentMethods = uiState.paymentMethods,
                        invoicingConfig = invoicingState.value,
                        onUpdateInvoicingConfig = { newValue ->
                            invoicingState.value = newValue
                        },
                        onCloseClick = handleBack
                    )
                }
            }
        }
    }
}

/**
 * Preview rendered in light and dark variants inside the app theme with no-op navigation
 * callbacks. The view model comes from the default hiltViewModel argument.
 */
@Composable
@PreviewLightDark
private fun AddUserStepPreview() {
    TalreZoTheme {
        EditUserScreen(
            onBackClick = {},
            onElectricTermsClick = {},
            onMovementsClick = {}
        )
    }
}
