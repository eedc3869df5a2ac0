/*
 * Shows the step before an NFC card scan for the transports service. It collects the view model's
 * UI state and navigates away when NFC is unavailable. When NFC is disabled it asks the user to
 * turn it on, and once NFC is enabled it runs the upsell check before opening the scanner. Each
 * new UI state recomputes the dialog and enabled flags, and the enabled flag gates the upsell
 * handler. The handler's callbacks either set a scan trigger, which a launched effect turns into
 * navigation, or switch the screen to a generic error layout.
 */
package com.dorsafen.talrezo.transportssdk.presentation.ui.scan.prepare

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.navigateToDeviceNfcSettings
import com.dorsafen.commons.core.presentation.nfc.NfcStatus
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.transportssdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark300
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.ButtonConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer10
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.back
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellHandler
import com.dorsafen.talrezo.uitoolkit.ui.upsell.state.rememberUpsellState

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Tag for every log line this screen writes through Timber.
 */
private const val SCREEN_TAG = "AndanteScreen"

/**
 * The screen never navigates by itself; every exit goes through the four caller-supplied
 * callbacks, and the view model defaults to the Hilt-provided instance.
 */
@Composable
fun PrepareScanCardScreen(
    model: PrepareScanCardViewModel = hiltViewModel(),
    upsellHandler: UpsellHandler,
    onNavigateToContacts: () -> Unit,
    onNavigateToScannerScreen: () -> Unit,
    onNavigateToNfcNotAvailable: () -> Unit,
    onClose: () -> Unit,
) {
    // Captured during composition so the dialog's confirm action, which runs outside composition,
    // can open the device NFC settings.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Collected as State, so each emission recomposes the screen and re-runs the branch on the
    // current state below.
    val prepareScanCardUiState = model.prepareScanCardUiState.collectAsState()

    // Runs on every recomposition, not only when the state changes, so the same state can be
    // logged more than once.
    Timber.tag(SCREEN_TAG).d("New state: ${prepareScanCardUiState.value}")

    val snackbarHostState = remember { SnackbarHostState() }

    // Plain remember is enough here because the flag is overwritten from the NFC status on every
    // pass through the Data branch.
    val nfcDisabledDialogState = remember { mutableStateOf(false) }

    // Upsell state for the transports service id, passed to the upsell handler further down.
    val upsellState = rememberUpsellState(
        serviceTypeId = DigitalServiceType.TRANSPORTS.id,
        shouldDisplayLoading = true,
        shouldHandleReactivate = false,
        shouldDisplayReactivateBottomSheet = false
    )

    // Saved across configuration changes; isNfcEnabled is reassigned from the status on each Data
    // pass, while showError is only ever set by the upsell error callback, so once true the error
    // layout stays shown.
    val isNfcEnabled = rememberSaveable { mutableStateOf(false) }
    val showError = rememberSaveable { mutableStateOf(false) }

    when (val state = prepareScanCardUiState.value) {
        is PrepareScanCardUiState.NfcUnavailable -> LaunchedEffect(Unit) {
            onNavigateToNfcNotAvailable()
        }

        is PrepareScanCardUiState.Data -> {
            // Both flags come from the same status, so at most one is true, and any status other
            // than DISABLED or ENABLED clears both, hiding the dialog and skipping the upsell
            // check.
            nfcDisabledDialogState.value = state.nfcStatus == NfcStatus.DISABLED
            isNfcEnabled.value = state.nfcStatus == NfcStatus.ENABLED

            // The error layout replaces the scan content only; the NFC dialog below is composed in
            // both branches.
            if (showError.value) {
                GenericStateLayout(
                    modifier = Modifier.fillMaxSize(),
                    title = stringResource(R.string.transports_generic_error_title),
                    description = stringResource(R.string.transports_generic_error_description),
                    image = ImageVector.vectorResource(UiToolkitR.drawable.illustration_generic_error),
                    topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose),
                    buttonConfiguration = ButtonConfiguration(
                        text = stringResource(R.string.label_contacts),
                        onClick = onNavigateToContacts
                    )
                )
            } else {
                // The Box lets the snackbar overlay the Scaffold, and navigationBarsPadding keeps
                // both clear of the system navigation bar.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The Scaffold's inner padding is forwarded to the content so it starts below
                    // the top bar.
                    Scaffold(
                        modifier = Modifier
                            .fillMaxSize(),
                        topBar = {
                            TopNavigationBar(
                                title = stringResource(R.string.transports_andante_screen_title),
                                theme = TopNavigationBarTheme.back,
                                onNavigationIconClicked = onClose,
                                colors = TopNavigationBarColors.secondaryDark500Colors,
                            )
                        },
                        content = {
                            ScanCardScreenContent(
                                modifier = Modifier.padding(it),
                            )
                        },
                    )

                    // Placed after the Scaffold so it is drawn on top of it within the Box.
                    CustomSnackBar(
                        hostState = snackbarHostState,
                        modifier = Modifier
                            .align(alignment = Alignment.BottomCenter)
                            .padding(TalreZoTheme.paddingDimensions.default),
                        theme = CustomSnackBarTheme.error
                    )
                }
            }

            // Visibility is bound to nfcDisabledDialogState; clicks outside do not dismiss it, so
            // the user must choose between opening the NFC settings and cancel, which closes the
            // screen.
            CustomDialog(
                dismissOnClickOutside = false,
                showDialog = nfcDisabledDialogState,
                title = stringResource(R.string.transports_andante_nfc_disabled_dialog_title),
                message = stringResource(R.string.transports_andante_nfc_disabled_dialog_message),
                confirmButtonText = stringResource(R.string.label_activate),
                dismissButtonText = stringResource(R.string.label_cancel),
                onConfirm = {
                    context.navigateToDeviceNfcSettings()
                    nfcDisabledDialogState.value = true
                },
                onDismiss = onClose,
            )

            // Scan trigger: setting it to true is the only route to the scanner in this screen.
            val startScan = remember { mutableStateOf(false) }

            // handleUpsell returns a function that is invoked at once; it is reached only while
            // NFC is enabled, and its error and close callbacks both clear isNfcEnabled.
            if (isNfcEnabled.value) {
                upsellHandler.handleUpsell(
                    state = upsellState,
                    onActivationRequired = null,
                    onAllowProceed = {
                        startScan.value = true
                    },
                    onServiceReactivated = null,
                    onError = { _ ->
                        showError.value = true
                        isNfcEnabled.value = false
                    },
                    onClose = { isNfcEnabled.value = false }
                )()
            }

            // Keyed on the trigger, so the effect restarts whenever the value changes; the check
            // skips the initial false run.
            LaunchedEffect(startScan.value) {
                if (startScan.value) {
                    scope.launch {
                        onNavigateToScannerScreen()
                    }
                }
            }
        }
    }
}

/**
 * Stacks the header above a full-width card-reader illustration, starting from the top; the
 * incoming modifier carries the Scaffold padding.
 */
@Composable
private fun ScanCardScreenContent(
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(
                vertical = TalreZoTheme.paddingDimensions.default
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header and description texts come from string resources.
        HeaderContent(
            header = stringResource(R.string.transports_andante_screen_header),
            description = stringResource(R.string.transports_andante_screen_description)
        )
        VerticalSpacer10()
        // contentDescription is null, so accessibility services skip this image.
        Image(
            painter = painterResource(id = UiToolkitR.drawable.illustration_tip_card_reader),
            modifier = Modifier.fillMaxWidth(),
            contentDescription = null
        )
    }
}

/**
 * Two centered text lines, the header over the description, separated by a small spacer.
 */
@Composable
private fun HeaderContent(
    header: String,
    description: String
) {
    // Full width with horizontal spacing, so centered text wraps inside the same margins for both
    // lines.
    Column(
        modifier = Modifier.fillMaxWidth()
            .padding(horizontal = TalreZoTheme.spacingDimensions.spacingLevel08),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Header line in the title style and the darker secondary color.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = header,
            color = TalreZoTheme.colorScheme.secondaryDark300,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall,
        )
        VerticalSpacer03()
        // Description line in the regular small text style and the lighter secondary color.
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            color = TalreZoTheme.colorScheme.secondaryDark200,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.textRegularS,
        )
    }
}

@Composable
private fun PreviewScreenContent() {
    TalreZoTheme {}
}
