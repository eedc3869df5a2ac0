/*
 * Shows a modal bottom sheet that asks the user to confirm a parking session and passes the
 * caller's display data and callbacks straight through to ConfirmParkingBottomSheetContent. The
 * caller owns the SheetState, so opening and closing the sheet is controlled from outside. While
 * the content is laid out, its size is converted to Dp and stored in remembered state.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.confirm

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.CustomBottomSheet
import com.dorsafen.talrezo.uitoolkit.ui.bottomsheet.modal

@Composable
fun ConfirmParkingBottomSheet(
    openConfirmationBottomSheet: SheetState,
    confirmTitle: String,
    confirmType: String?,
    address: String,
    operator: String,
    fee: String?,
    profileName: String?,
    shouldShowProfileName: Boolean,
    licensePlate: String,
    vehicleName: String,
    timeConfiguration: TimeConfiguration,
    onConfirm: () -> Unit,
    onCancel: () -> Unit)
{
    // This scope is passed to CustomBottomSheet.modal and is cancelled when this composable leaves
    // the composition.
    val coroutineScope = rememberCoroutineScope()
    // Density is read during composition because the layout callback below needs it to convert
    // pixels to Dp.
    val density = LocalDensity.current
    // The size holders keep their values across recompositions and stay Dp.Unspecified until the
    // first layout pass.
    val bottomSheetWidth = remember { mutableStateOf(Dp.Unspecified) }
    val bottomSheetHeight = remember { mutableStateOf((Dp.Unspecified)) }

    CustomBottomSheet.modal(
        scope = coroutineScope,
        sheetState = openConfirmationBottomSheet
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The confirm and cancel callbacks are forwarded unchanged, and each validity field
            // takes a different field of timeConfiguration.
            ConfirmParkingBottomSheetContent(
                // Tracks the measured size of the sheet content in Dp
                modifier = Modifier.onGloballyPositioned { coordinates ->
                    bottomSheetWidth.value = with(density) { coordinates.size.width.toDp() }
                    // For example, a height of 1100 px at density 2.75 becomes 400 dp.
                    bottomSheetHeight.value = with(density) { coordinates.size.height.toDp() }
                },
                title = confirmTitle,
                parkingType = confirmType,
                address = address,
                operator = operator,
                fee = fee,
                validityStart = timeConfiguration.endTime,
                validityEnd = timeConfiguration.endDate,
                validityDetail = timeConfiguration.endDateWeekDayLabel,
                userLabel = profileName,
                showDriver = shouldShowProfileName,
                licensePlate = licensePlate,
                vehicleName = vehicleName,
                onParkingInitiate = onConfirm,
                onCancel = onCancel
            )
        }
    }
}
