/*
 * Shows a bottom sheet that offers to reactivate a digital service, with its texts chosen by the
 * service type id, and drives it from the view model's UI state. The composable collects the state
 * flow and derives a loading flag and any error from it. On success it runs the success callback
 * and then closes. Errors go to a snackbar or a dialog depending on their type, and the activate
 * button hands the service id to the view model.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.reactivate

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalServiceType
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.mapToDigitalServiceString
import com.dorsafen.talrezo.multiservices.presentation.ui.common.ErrorDialog
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorData
import com.dorsafen.talrezo.multiservices.presentation.ui.mapper.ErrorType
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceEchargingDarkColor
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.ServiceActivationBottomSheetTheme
import com.dorsafen.talrezo.uitoolkit.ui.serviceactivation.theme.expanded
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.CustomSnackBar
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.CustomSnackBarTheme
import com.dorsafen.talrezo.uitoolkit.ui.snackbar.theme.error
import com.dorsafen.talrezo.uitoolkit.ui.upsell.ActivateAdditiveBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.upsell.UpsellText
import com.dorsafen.talrezo.uitoolkit.ui.upsell.model.ButtonConfiguration
import timber.log.Timber

/**
 * Tag for the state log that is written on every recomposition.
 */
private const val SCREEN_TAG = "ReActivateServiceBottomSheet"

/**
 * @param sheetState current bottom sheet state
 * @param serviceTypeId Current service type id
 * @param onActivateSuccess action when service is successful activated
 * @param onClose action to close screen
 * @param model reactivateServiceViewModel
 */
@Composable
fun ReActivateServiceBottomSheet(
    model: ReActivateServiceViewModel = hiltViewModel(),
    sheetState: SheetState,
    serviceTypeId: Int,
    onActivateSuccess: () -> Unit,
    onClose: () -> Unit
) {
    // collectAsState makes each new state value trigger a recomposition, so the when below runs
    // again for every state.
    val state = model.reActivateServiceUiState.collectAsState()

    Timber.tag(SCREEN_TAG).w("New state: ${state.value}")

    val snackBarState = remember { SnackbarHostState() }

    // rememberSaveable keeps the dialog's visibility across configuration changes. The snackbar
    // host state is only remembered, so it does not survive them.
    val errorDialogState = rememberSaveable {
        mutableStateOf(false)
    }

    // This is a plain local that is recomputed on each recomposition. Only the Error branch sets
    // it, so it is null for every other state.
    var errorData: ErrorData? = null
    // The activate button is disabled only while the state is Loading. Error, Success and any
    // other state leave it enabled.
    val isLoading: Boolean = when (state.value) {
        is ReActivateServiceUiState.Loading -> {
            true
        }
        is ReActivateServiceUiState.Error -> {
            errorData = (state.value as ReActivateServiceUiState.Error).errorData
            false
        }
        is ReActivateServiceUiState.Success -> {
            errorData = null
            // Keyed on the state value, so the callbacks run once per distinct Success value
            // rather than on every recomposition. onActivateSuccess is called before onClose.
            LaunchedEffect(state.value) {
                onActivateSuccess()
                onClose()
            }
            false
        }
        else -> {
            Timber.w("state back to None")
            false
        }
    }

    // The effect restarts whenever errorData changes, and a null value does nothing. A SNACK_BAR
    // error suspends here until the snackbar is dismissed or times out. Any other error type opens
    // the dialog instead.
    LaunchedEffect(errorData) {
        errorData?.let {
            when (it.type) {
                ErrorType.SNACK_BAR -> {
                    snackBarState.showSnackbar(
                        message = it.message,
                        withDismissAction = true
                    )
                }
                else -> {
                    errorDialogState.value = true
                }
            }
        }
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
    ) {
        // The theme starts from the expanded activation sheet theme and only swaps the icon
        // background and tint. Dismissing the sheet resets the view model before closing, so the
        // next time it opens it does not start from the old state.
        ActivateAdditiveBottomSheet(
            theme = ServiceActivationBottomSheetTheme.expanded.copy(
                iconBackgroundColor = TalreZoTheme.colorScheme.surface,
                iconTint = TalreZoTheme.colorScheme.serviceEchargingDarkColor
            ),
            icon = TalreZoTheme.icons.eCharging,
            bottomSheetState = sheetState,
            textTitle = buildTitle(serviceTypeId),
            textCenter = buildCenterText(serviceTypeId),
            textBottom = UpsellText(buildBottomText(serviceTypeId)),
            buttonConfiguration = ButtonConfiguration(
                text = stringResource(R.string.activate),
                isEnabled = !isLoading,
                onClick = {
                    model.reactivateService(serviceTypeId)
                }
            ),
            onDismissRequest = {
                model.reset()
                onClose()
            }
        )

        // The dialog's visibility comes from errorDialogState, which only the error effect above
        // sets to true.
        ErrorDialog(
            state = errorDialogState,
            data = errorData,
            onConfirm = {
                errorData = null
            }
        )

        CustomSnackBar(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(TalreZoTheme.paddingDimensions.default),
            hostState = snackBarState,
            theme = CustomSnackBarTheme.error,
            dismissAction = {
                errorData = null
            }
        )
    }
}

@Composable
private fun buildTitle(serviceTypeId: Int): String {
    // COOLTRA has its own title and every other id shares the generic one. For example, an id
    // equal to DigitalServiceType.COOLTRA.id picks cooltra_reactivate_service_title.
    return when (serviceTypeId) {
        DigitalServiceType.COOLTRA.id -> {
            stringResource(id = R.string.cooltra_reactivate_service_title)
        }
        else -> {
            stringResource(id = R.string.reactivate_service_title)
        }
    }
}

@Composable
private fun buildCenterText(serviceTypeId: Int): String {
    // Only the generic center text is formatted, with the service name from
    // mapToDigitalServiceString as its argument. The COOLTRA text takes no argument.
    return when (serviceTypeId) {
        DigitalServiceType.COOLTRA.id -> {
            stringResource(id = R.string.cooltra_reactivate_service_center)
        }
        else -> {
            stringResource(
                id = R.string.reactivate_service_center,
                serviceTypeId.mapToDigitalServiceString()
            )
        }
    }
}

@Composable
private fun buildBottomText(serviceTypeId: Int): String {
    // This uses the same split as the title: COOLTRA has its own bottom text and all other ids get
    // the generic one.
    return when (serviceTypeId) {
        DigitalServiceType.COOLTRA.id -> {
            stringResource(id = R.string.cooltra_reactivate_service_bottom)
        }
        else -> {
            stringResource(id = R.string.reactivate_service_bottom)
        }
    }
}
