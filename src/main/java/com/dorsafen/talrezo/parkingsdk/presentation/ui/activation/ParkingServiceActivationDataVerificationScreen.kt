/*
 * Shows the parking service activation flow as one of four views chosen from the view model's
 * activationUiState: a full-screen loader, a success page, an error page or the data verification
 * form. Each state that arrives is copied into remembered local variables, and a fixed order of
 * flag checks then picks the view, so fields from the last Data state stay available after the
 * state moves on. Input from the form goes straight back to the view model through its update and
 * submit methods, and the new states those calls emit recompose this screen. Closing from the
 * success or error page calls model.logClose before navigating.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.activation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.ContractModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response.PaymentMethodModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.activation.validation.ParkingServiceActivationDataVerificationContent
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import timber.log.Timber

/**
 * Timber tag used to log every state this screen receives.
 */
private const val SCREEN_TAG = "ParkingServiceActivationScreen"

/**
 * Callers pass the three navigation callbacks, and the view model defaults to the Hilt-provided
 * instance for the nearest ViewModelStoreOwner.
 */
@Composable
internal fun ParkingServiceActivationDataVerificationScreen(
    model: ParkingServiceActivationViewModel = hiltViewModel(),
    onGoBack: () -> Unit,
    onActivationComplete: () -> Unit,
    onClose: () -> Unit
) {
    // Collecting the flow as state makes each new value recompose this function, and the log below
    // runs on every such recomposition.
    val uiState by model.activationUiState.collectAsState()
    Timber.tag(SCREEN_TAG).d("New state: $uiState")

    val context = LocalContext.current

    // These values are remembered, so they survive recompositions and keep whatever the when block
    // last wrote; isInitializing starts true so the loader shows before the first state arrives,
    // and shouldPopOnComplete defaults to true.
    var isInitializing by remember { mutableStateOf(true) }
    var isLoading by remember { mutableStateOf(false) }
    var isSuccess by remember { mutableStateOf(false) }
    var isError by remember { mutableStateOf(false) }
    var enableContinueButton by remember { mutableStateOf(false) }
    var contracts by remember { mutableStateOf(emptyList<ContractModel>()) }
    var paymentMethods by remember { mutableStateOf(emptyList<PaymentMethodModel>()) }
    var contractId by remember { mutableStateOf<Long?>(null) }
    var paymentMethod by remember { mutableStateOf<PaymentMethodModel?>(null) }
    var phoneNumber by remember { mutableStateOf<String?>(null) }
    var shouldPopOnComplete by remember { mutableStateOf(true) }

    // The when block runs on every recomposition and writes only the flags each state touches,
    // leaving the others as they were.
    when (val state = uiState) {
        is ParkingServiceActivationUiState.Initializing -> {
            isInitializing = true
        }

        is ParkingServiceActivationUiState.Data -> {
            // The form reads these copies, so they still hold the last Data values while a later
            // state is shown.
            contracts = state.contracts
            paymentMethods = state.paymentMethods
            contractId = state.contractId
            paymentMethod = state.paymentMethod
            phoneNumber = state.phoneNumber

            isInitializing = false
            isLoading = state.isLoading
            enableContinueButton = state.enableContinueButton
            shouldPopOnComplete = state.shouldPopOnComplete
        }

        is ParkingServiceActivationUiState.Success -> {
            // Success sets only isSuccess, so the shouldPopOnComplete written by the last Data
            // state decides where the success page navigates.
            isSuccess = true
        }

        is ParkingServiceActivationUiState.Error -> {
            isInitializing = false
            isError = true
        }

        // ActivationError is matched as a single object rather than by type, and it leads to the
        // same error page as Error.
        ParkingServiceActivationUiState.ActivationError -> {
            isInitializing = false
            isError = true
        }
    }

    // The checks run in this order, so the loader wins over success and success wins over error;
    // the form shows only when none of the three flags is set.
    if (isInitializing) {
        LoaderLayer(
            modifier = Modifier.fillMaxSize(),
            color = Color.Transparent,
            alignment = Alignment.Center,
            content = loaderLayerContent
        )
    } else if (isSuccess) {
        // When shouldPopOnComplete is true, which is the default, both the top bar close and the
        // start button call onClose; when it is false, both call onActivationComplete.
        val onSuccessNavigate = if (shouldPopOnComplete) onClose else onActivationComplete
        GenericStateLayout(
            modifier = Modifier
                .systemBarsPadding(),
            title = buildString {
                // The title joins the header and its message with a line break, so it renders as
                // two lines.
                this.append(stringResource(R.string.service_activation_success_header))
                this.append("\n")
                this.append(stringResource(R.string.service_activation_success_header_message))
            },
            image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_parking_service_activated),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onSuccessNavigate),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(R.string.button_start_using),
                onClick = {
                    model.logClose()
                    onSuccessNavigate()
                }
            )
        )
    } else if (isError) {
        GenericStateLayout(
            modifier = Modifier
                .systemBarsPadding(),
            title = stringResource(R.string.generic_error_title),
            description = stringResource(R.string.generic_error_message),
            image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(
                onClose = {
                    model.logClose()
                    onClose()
                }
            ),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(R.string.generic_error_button_text),
                onClick = {

                }
            )
        )
    } else {
        // The mask string goes to the form for formatting input, and its placeholder count is the
        // maximum phone number length used by both the form and updatePhoneNumber.
        val phoneNumberMask = stringResource(R.string.phone_number_mask)
        // Number of digit placeholders in the mask
        val phoneNumberMaskLength = phoneNumberMask.count { mask -> mask == '#' }

        // The continue button's enabled state comes from model.validateForm(), which runs again on
        // each recomposition; contract, payment method and phone number changes go to the view
        // model, and onFinish calls submitData.
        ParkingServiceActivationDataVerificationContent(
            contracts = contracts,
            paymentMethods = paymentMethods,
            selectedContractId = contractId,
            phoneNumber = phoneNumber,
            phoneNumberMask = phoneNumberMask,
            phoneNumberMaxLength = phoneNumberMaskLength,
            selectedPaymentMethod = paymentMethod,
            enableContinueButton = model.validateForm(),
            onContractSelected = model::updateSelectedContractId,
            onPaymentMethodSelected = model::updatedSelectedPaymentMethodReference,
            onPhoneNumberValueUpdated = { number ->
                model.updatePhoneNumber(
                    phoneNumber = number,
                    phoneNumberMaxLength = phoneNumberMaskLength
                )
            },
            onFinish = model::submitData,
            onGoBack = onGoBack,
            onCloseScreen = {
                model.logClose()
                onClose()
            }

        )

        // isLoading comes from the latest Data state; while it is set, a full-size loader is
        // emitted after the form.
        if (isLoading) {
            LoaderLayer(
                modifier = Modifier.fillMaxSize(),
                alignment = Alignment.Center,
                content = loaderLayerAlternateContent
            )
        }
    }
}
