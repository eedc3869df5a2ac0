/*
 * Renders the add-user flow by collecting the view model's UI state and switching between nothing
 * while loading, a multi-step form, a success screen and an error screen. Form steps are kept as a
 * stack of view types in the Data state, and the last entry picks which content composable draws
 * and which subpage it shows. Every callback passed down is a remembered lambda or method
 * reference on the view model, so field validation, step navigation and form submission all go
 * through it. The user-data steps submit with INVOICING as the next step, and the invoicing steps
 * finish through updateInvoicingForm.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.tooling.preview.PreviewScreenSizes
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.content.invoicingdata.AddUserInvoicingContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.adduser.content.userdata.AddUserContent
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.enums.UserDigitalService
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserData
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserElectricConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserInvoicingConfig
import com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.user.common.model.UserParkingConfig
import com.dorsafen.talrezo.uitoolkit.R as ToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import timber.log.Timber

/**
 * Tag for the Timber debug line that logs each state this screen renders.
 */
private const val SCREEN_TAG = "AddUserScreen"

@Composable
fun AddUserScreen(
    modifier: Modifier = Modifier,
    model: AddUserViewModel = hiltViewModel(),
    onElectricTermsClick: () -> Unit,
    onContactsClick: (title: String, endpoint: String) -> Unit,
    onCloseClick: () -> Unit
) {
    // collectAsState recomposes the screen on every emission, so each branch below reflects the
    // newest state.
    val uiState by model.addUserUiStateFlow.collectAsState()
    // Runs in the composable body, so it logs on every recomposition of this function, not only
    // when a new state arrives.
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    // Binding the delegated uiState to a local val lets Kotlin smart cast it inside each branch,
    // which a delegated property does not allow.
    when (val state = uiState) {
        is AddUserUiState.Loading -> Unit
        is AddUserUiState.Data -> {
            // Pops the current step, or closes the flow when only one step is left
            val onBackClick = remember(state, model, onCloseClick) {
                {
                    // With a stack of ADD_USER then PARKING the size is 2, so back returns to
                    // ADD_USER through navigateBack; with ADD_USER alone the size is 1, so the
                    // whole flow closes instead.
                    if (state.viewTypeStackSize > 1) {
                        model.navigateBack()
                    }
                    else {
                        onCloseClick()
                    }
                }
            }

            // System back goes through the same logic as the top-bar back button, so both act
            // alike on every step.
            BackHandler(onBack = onBackClick)

            // last() throws NoSuchElementException on an empty list, so a Data state must carry at
            // least one view type.
            val viewType = state.viewTypeStack.last()

            when (viewType) {
                // These five types share AddUserContent, which gets viewType as currentContent to
                // choose the page it draws.
                AddUserViewType.ADD_USER,
                AddUserViewType.PARKING,
                AddUserViewType.ELECTRIC,
                AddUserViewType.AUTHORIZED_VEHICLES,
                AddUserViewType.TARIFF -> {
                    // Keyed on model, so the same function reference survives recompositions and
                    // children are not handed a new instance each time.
                    val onNameChanged = remember(model) {
                        model::validateName
                    }
                    val onEmailChanged = remember(model) {
                        model::validateEmail
                    }
                    val onServiceActivatedChanged = remember(model) {
                        model::validateServiceActivated
                    }
                    val onLicensePlateChanged = remember(model) {
                        model::validateLicensePlate
                    }
                    // Maps each digital service to its configuration step, for example PARKING
                    // opens the PARKING view and ELECTRIC opens the ELECTRIC view.
                    val onDigitalServiceClick = remember(model) {
                        { digitalService: UserDigitalService ->
                            val path = when (digitalService) {
                                UserDigitalService.PARKING -> AddUserViewType.PARKING
                                UserDigitalService.ELECTRIC -> AddUserViewType.ELECTRIC
                            }

                            model.navigateTo(viewType = path)
                        }
                    }
                    val onAuthorizedVehiclesClick = remember(model) {
                        {
                            model.navigateTo(viewType = AddUserViewType.AUTHORIZED_VEHICLES)
                        }
                    }
                    val onTariffClick = remember(model) {
                        { model.navigateTo(viewType = AddUserViewType.TARIFF) }
                    }
                    // Continue always names INVOICING as the next step, so leaving the user-data
                    // pages leads into the invoicing pages with the three forms passed to the view
                    // model.
                    val onUpdateUserDataForm = remember(model) {
                        { userData: UserData, parkingConfig: UserParkingConfig, electricConfig: UserElectricConfig ->
                            model.updateUserDataForm(
                                userData = userData,
                                parkingConfig = parkingConfig,
                                electricConfig = electricConfig,
                                navigateToContent = AddUserViewType.INVOICING
                            )
                        }
                    }

                    // The same modifier from the caller and the shared onBackClick are passed, so
                    // the back arrow inside the content obeys the stack-size rule above.
                    AddUserContent(
                        modifier = modifier,
                        currentContent = viewType,
                        userData = state.userData,
                        parkingConfig = state.parkingConfig,
                        electricConfig = state.electricConfig,
                        onValidateName = onNameChanged,
                        onValidateEmail = onEmailChanged,
                        onValidateServiceActivated = onServiceActivatedChanged,
                        onValidateLicensePlace = onLicensePlateChanged,
                        onNavigateDigitalService = onDigitalServiceClick,
                        onNavigateAuthorizedVehicles = onAuthorizedVehiclesClick,
                        onBackClick = onBackClick,
                        onElectricTermsClick = onElectricTermsClick,
                        onContinueClick = onUpdateUserDataForm,
                        onNavigateTariff = onTariffClick,
                        onCloseClick = onCloseClick
                    )
                }

                // Invoicing steps share AddUserInvoicingContent, which also receives the contracts
                // and payment methods held in the state besides the earlier forms.
                AddUserViewType.INVOICING,
                AddUserViewType.CONTRACT,
                AddUserViewType.PAYMENT_METHOD -> {
                    // Name validation is wired again here because the invoicing pages have their
                    // own name field routed to the same validateName.
                    val onNameChanged = remember(model) {
                        model::validateName
                    }
                    val onIbanChanged = remember(model) {
                        model::validateIban
                    }
                    val onContractClick = remember(model) {
                        { model.navigateTo(viewType = AddUserViewType.CONTRACT) }
                    }
                    val onPaymentMethodClick = remember(model) {
                        { model.navigateTo(viewType = AddUserViewType.PAYMENT_METHOD) }
                    }
                    // Finish passes all four forms to updateInvoicingForm; unlike the user-data
                    // submit, no next view type is given here.
                    val onUpdateInvoicingForm = remember(model) {
                        { userData: UserData,
                          parkingConfig: UserParkingConfig,
                          electricConfig: UserElectricConfig,
                          invoicingConfig: UserInvoicingConfig ->
                            model.updateInvoicingForm(
                                userData = userData,
                                parkingConfig = parkingConfig,
                                electricConfig = electricConfig,
                                invoicingConfig = invoicingConfig
                            )
                        }
                    }

                    AddUserInvoicingContent(
                        modifier = modifier,
                        currentContent = viewType,
                        userData = state.userData,
                        contracts = state.contracts,
                        paymentMethods = state.paymentMethods,
                        parkingConfig = state.parkingConfig,
                        electricConfig = state.electricConfig,
                        invoicingConfig = state.invoicingConfig,
                        onValidateName = onNameChanged,
                        onValidateIban = onIbanChanged,
                        onNavigateContractClick = onContractClick,
                        onNavigatePaymentMethodClick = onPaymentMethodClick,
                        onFinishClick = onUpdateInvoicingForm,
                        onBackClick = onBackClick,
                        onCloseClick = onCloseClick
                    )
                }
            }
        }
        is AddUserUiState.Success -> {
            // Success offers no action button; the only way out is the close icon, which calls
            // onCloseClick.
            GenericStateLayout(
                modifier = Modifier.fillMaxHeight(),
                title = stringResource(
                    id = R.string.add_user_success_message
                ),
                description = stringResource(
                    id = R.string.add_user_success_description
                ),
                image = ImageVector.vectorResource(id = ToolkitR.drawable.illustration_add_user_success),
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onCloseClick
                )
            )
        }

        is AddUserUiState.Error -> {
            // Both strings are resolved before remember so the click lambda can use them as keys
            // and is rebuilt if either resource value changes, such as after a locale change.
            val buttonText = stringResource(id = R.string.generic_error_button_text)
            val contactsEndpoint = stringResource(id = R.string.contacts_endpoint)

            // The error screen's button opens contacts, passing the button text as the title and
            // the endpoint resource.
            GenericStateLayout(
                modifier = Modifier.fillMaxHeight(),
                title = stringResource(
                    id = R.string.generic_error_message
                ),
                description = stringResource(
                    id = R.string.generic_error_description
                ),
                image = ImageVector.vectorResource(id = ToolkitR.drawable.illustration_generic_error),
                buttonConfiguration = ButtonConfiguration(
                    buttonText,
                    remember(buttonText, onContactsClick, contactsEndpoint) {
                        { onContactsClick(buttonText, contactsEndpoint) }
                    }
                ),
                topBarNavigationConfiguration = TopBarNavigationConfiguration(
                    onClose = onCloseClick
                )
            )
        }
    }
}

/**
 * The two preview annotations render this function in light and dark themes and across several
 * screen sizes.
 */
@Composable
@PreviewLightDark
@PreviewScreenSizes
private fun AddUserStepPreview() {
    TalreZoTheme {
    }
}
