package com.dorsafen.talrezo.parkingsdk.presentation.ui.review

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme

/** Parking transaction details filled with sample data. */
internal val parkingTitleTransactionDetailsPreview: @Composable () -> Unit = {
    TransactionDetails(
        modifier = Modifier.fillMaxSize(),
        icon = TalreZoTheme.icons.parking.size32,
        title = stringResource(R.string.parking_title),
        durationAndCostContent = transactionReviewRowPreview,
        profileName = "Profile Name",
        shouldShowProfile = true,
        licensePlate = "11-22-AA",
        vehicleName = null,
        zone = "Oeiras",
        onStreetParkName = "Zona Verde",
        operator = "EMEL",
        onCloseReview = { },
        onLocateVehicle = { },
    )
}
