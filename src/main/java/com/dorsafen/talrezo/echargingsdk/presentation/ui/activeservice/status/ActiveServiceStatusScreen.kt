/*
 * Renders the status screen for an active charging service by collecting the view model's UI state
 * and turning each state into a loading view, an error layout, the service content, or termination
 * handling. ActiveServiceStatusScreen copies the fields of each Data state into remembered
 * variables, so the last service, profile and timer stay on screen while Terminating or
 * GenericError states arrive. ActiveServiceScreenContent owns the flag for the terminate
 * confirmation dialog. ActiveServiceStatusScreenContent lays out the top bar, the constrained body
 * and a loader overlay. When a TerminateComplete state arrives, onTerminated is called with its
 * activity step id.
 */
package com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.hilt.navigation.compose.hiltViewModel

import com.dorsafen.commons.core.presentation.chronometer.Chronometer
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.echargingsdk.presentation.R
import com.dorsafen.talrezo.echargingsdk.presentation.ui.activeservice.status.state.ActiveServiceStatusUiState
import com.dorsafen.talrezo.echargingsdk.presentation.ui.model.ECServiceDataUiModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.GenericStateLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.state.model.TopBarNavigationConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.loader.LoaderLayer
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBar
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.TopNavigationBarColors
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.TopNavigationBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.topnavigation.theme.close

import timber.log.Timber

/**
 * Tag for the Timber log line written on every recomposition of the screen.
 */
private const val SCREEN_TAG = "ActiveServiceStatusScreen"

@Composable
internal fun ActiveServiceStatusScreen(
    model: ActiveServiceStatusViewModel = hiltViewModel(),
    onTerminated: (String?) -> Unit,
    onClose: () -> Unit,
) {
    // The state is logged on every recomposition, not only when a new state is emitted.
    val uiState by model.activeServiceUiState.collectAsState()
    Timber
        .tag(SCREEN_TAG)
        .d("New state: $uiState")
    // Remembered so that the GenericError effect and the SnackbarHost below share one host across
    // recompositions.
    val scaffoldState = remember { SnackbarHostState() }

    // Profile, service and chronometer are remembered because only Data carries them. Terminating
    // and GenericError leave them at their last Data values so the content keeps rendering.
    var profile by remember { mutableStateOf<AvailableProfileModel?>(null) }
    // Saveable, unlike the neighbouring values, so this one alone survives a configuration change.
    var showProfile by rememberSaveable { mutableStateOf(false) }
    var service by remember { mutableStateOf<ECServiceDataUiModel?>(null) }
    var chronometer by remember { mutableStateOf<Chronometer?>(null) }
    // Per-composition flags derived from the current state, not remembered
    var showLoading = false
    // Plain locals, recomputed from the current state on each composition, so they reset to false
    // whenever the state changes.
    var showError = false
    var showTerminateConfirm = false
    var activityStepId by remember { mutableStateOf<String?>(null) }
    var isTerminated = false
    // Set true by Terminating and reset only by Data or GenericError. TerminateComplete leaves it
    // true, so the loader overlay stays up while onTerminated runs.
    var isTerminating by remember { mutableStateOf(false) }

    // Binding the delegated uiState to a local val lets the branches smart-cast it and read its
    // fields.
    when (val state = uiState) {
        ActiveServiceStatusUiState.Loading -> {
            showLoading = true
        }

        is ActiveServiceStatusUiState.Data -> {
            profile = state.profile
            showProfile = state.showProfile
            service = state.service
            chronometer = state.chronometer
            showTerminateConfirm = state.confirmTerminate
            activityStepId = state.activityStepId
            isTerminating = false
        }

        ActiveServiceStatusUiState.ErrorLoadingService -> {
            showError = true
        }

        is ActiveServiceStatusUiState.Terminating -> {
            // Freezes the elapsed time at its last tick. The chronometer comes from the last Data,
            // so nothing is stopped if no Data was seen.
            chronometer?.stop()
            isTerminating = true
        }

        is ActiveServiceStatusUiState.TerminateComplete -> {
            isTerminated = true
            activityStepId = state.activityStepId
        }

        is ActiveServiceStatusUiState.GenericError -> {
            isTerminating = false
            // Resolved here because stringResource needs composition scope and cannot be called
            // inside the coroutine below.
            val errorString = stringResource(R.string.generic_snack_bar_error_message)
            // Keyed on the state, so recompositions with the same GenericError do not re-show the
            // snackbar. A new state that is not equal to the previous one restarts the effect.
            LaunchedEffect(uiState) {
                scaffoldState.showSnackbar(
                    message = errorString,
                    withDismissAction = true
                )
            }
        }
    }

    // The early returns skip the content, the snackbar host and the termination effect for these
    // two states.
    if (showLoading) {
        ActiveServiceScreenLoading()
        return
    }

    if (showError) {
        GenericStateLayout(
            modifier = Modifier.fillMaxSize(),
            title = stringResource(R.string.generic_error_message),
            description = stringResource(R.string.generic_error_description),
            image = ImageVector.vectorResource(com.dorsafen.talrezo.uitoolkit.R.drawable.illustration_generic_error),
            topBarNavigationConfiguration = TopBarNavigationConfiguration(onClose = onClose)
        )
        return
    }

    // Until the first Data supplies a service, no content is drawn. For example, if the first
    // state is Terminating, only the snackbar host renders.
    service?.let {
        ActiveServiceScreenContent(
            profileName = profile?.alias,
            showProfile = showProfile,
            activeService = it,
            elapsedTimer = chronometer?.tick,
            isTerminating = isTerminating,
            onClose = onClose,
            onTerminate = model::terminateService,
            onLogCancel = model::logCancelTerminateChargingClick,
            showTerminateConfirm = showTerminateConfirm
        )
    }

    // Drawn after the content so the snackbar sits on top of it, anchored to the bottom.
    Box(modifier = Modifier.fillMaxSize()) {
        SnackbarHost(
            hostState = scaffoldState,
            modifier = Modifier.align(Alignment.BottomCenter)
        )
    }

    // Restarts when either key changes. Navigation fires only once termination is complete and a
    // step id is present. A null activityStepId means onTerminated is never called.
    LaunchedEffect(isTerminated, activityStepId) {
        if (isTerminated) {
            activityStepId?.let(onTerminated::invoke)
        }
    }
}

@Composable
fun ActiveServiceScreenLoading() {
    LoaderLayer(modifier = Modifier.fillMaxSize()) {
        Text(text = stringResource(R.string.genric_data_loading))
    }
}

@Composable
private fun ActiveServiceScreenContent(
    profileName: String? = null,
    showProfile: Boolean,
    activeService: ECServiceDataUiModel,
    showTerminateConfirm: Boolean,
    elapsedTimer: String?,
    isTerminating: Boolean,
    onClose: () -> Unit,
    onTerminate: () -> Unit,
    onLogCancel: () -> Unit,
) {
    // The parameter only seeds the initial value. Later changes of confirmTerminate from the state
    // are ignored once this has been composed, and the saved value survives configuration changes.
    val shouldShowTerminateConfirm = rememberSaveable {
        mutableStateOf(
            showTerminateConfirm
        )
    }
    // Only opens the dialog. Termination itself starts from the dialog's onConfirm.
    val onEndCharge: () -> Unit = {
        shouldShowTerminateConfirm.value = true
    }
    ActiveServiceStatusScreenContent(
        activeService = activeService,
        profileName = profileName,
        showProfile = showProfile,
        elapsedTimer = elapsedTimer,
        isTerminating = isTerminating,
        onClose = onClose,
        onEndCharge = onEndCharge
    )

    if (shouldShowTerminateConfirm.value) {
        // CustomDialog receives the MutableState itself as showDialog, not just its value.
        CustomDialog(
            title = stringResource(R.string.charge_status_dialog_title),
            message = "",
            confirmButtonText = stringResource(R.string.button_terminate),
            dismissButtonText = stringResource(R.string.button_cancel),
            showDialog = shouldShowTerminateConfirm,
            onConfirm = onTerminate,
            onDismiss = onLogCancel
        )
    }
}

@Composable
internal fun ActiveServiceStatusScreenContent(
    activeService: ECServiceDataUiModel,
    profileName: String? = null,
    showProfile: Boolean,
    elapsedTimer: String?,
    isTerminating: Boolean,
    onClose: () -> Unit,
    onEndCharge: () -> Unit,
) {
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            TopNavigationBar(
                modifier = Modifier.statusBarsPadding(),
                title = "",
                theme = TopNavigationBarTheme.close,
                onNavigationIconClicked = { onClose() },
                colors = TopNavigationBarColors.secondaryDark500Colors
            )
        }
    ) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(it)
            ) {
                // The call returns a function, which the trailing () invokes at once inside the
                // ConstraintLayout scope passed as the second argument.
                ActiveServiceStatusConstraintContent(
                    remember { mutableStateOf(Unit) }, this, {},
                    isTerminating = isTerminating,
                    onEndCharge = onEndCharge,
                    activeService = activeService,
                    elapsedTimer = elapsedTimer,
                    profileName = profileName,
                    showProfile = showProfile
                )()
            }

            // Composed after the ConstraintLayout in the same Box, so it covers the content while
            // termination is in progress.
            if (isTerminating) {
                LoaderLayer(modifier = Modifier.fillMaxSize()) {
                    Text(text = stringResource(R.string.charge_status_loading))
                }
            }
        }
    }
}

/**
 * Preview of the content with sample data and no-op callbacks. It does not go through the view
 * model or the dialog.
 */
@Preview(showBackground = true)
@Composable
private fun PreviewActiveServiceStatusScreenContent() {
    TalreZoTheme {
        ActiveServiceStatusScreenContent(
            profileName = "Casa",
            showProfile = false,
            activeService = ECServiceDataUiModel("50,0 kWh", "A carregar...", "LSB - 90000", "Lisboa", duration = "00:22:05"),
            elapsedTimer = "00:22:05",
            isTerminating = false,
            onClose = {},
            onEndCharge = {}
        )
    }
}
