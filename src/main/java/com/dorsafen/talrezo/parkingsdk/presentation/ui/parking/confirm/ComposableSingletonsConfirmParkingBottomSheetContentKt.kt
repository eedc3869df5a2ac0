/*
 * Supplies composable preview lambdas that render ConfirmParkingBottomSheetContent with fixed
 * sample data. The content lambda builds a sample vehicle and passes its plate and name, with a
 * null name falling back to an empty string. It adds hard-coded zone, price, time and date text
 * and two no-op callbacks. The surface lambda wraps that content in a Material 3 Surface so it
 * draws on the theme's surface colour.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.confirm

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleDetailsModel
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.model.VehicleOwnership
import com.dorsafen.talrezo.parkingsdk.presentation.R

object ComposableSingletonsConfirmParkingBottomSheetContentKt {

    // Confirmation bottom sheet filled with sample data for previews
    internal val confirmParkingPreviewContent: @Composable () -> Unit = {
        val vehicle = VehicleDetailsModel(
            0L,
            "11-AA-11",
            "Renault Clio",
            false,
            false,
            VehicleOwnership.UNKNOWN,
            emptyList()
        )
        ConfirmParkingBottomSheetContent(
            Modifier,
            stringResource(R.string.parking_confirmation_title),
            stringResource(R.string.short_duration),
            "Oeiras - Zona Verde",
            "Northgate Parking",
            "18.00",
            "18:00",
            "16-05-2023",
            null,
            "Lakeside Tolls",
            true,
            vehicle.licensePlate,
            vehicle.name ?: "",
            {},
            {}
        )
    }

    /**
     * Reuses the content lambda as the Surface content slot instead of building the sample data a
     * second time.
     */
    internal val confirmParkingPreviewSurface: @Composable () -> Unit = {
        Surface(content = confirmParkingPreviewContent)
    }
}
