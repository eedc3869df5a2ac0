/*
 * Supplies two Compose previews on a Pixel 5 frame. One renders the pass purchase content with
 * fixed sample data and no-op callbacks. The other shows the toolkit's default edit icon with its
 * default tint.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.AvailablePassModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration
import com.dorsafen.talrezo.uitoolkit.ui.information.label.DefaultInformationLabelStyles

@Preview(device = Devices.PIXEL_5)
@Composable
private fun PassPurchaseConfigurationPreview() {
    // Three pass types with distinct ids and costs give the list several choices;
    // selectedPassTypeId below is null, so none starts selected.
    val passTypes = listOf(
        AvailablePassModel(
            passTypeId = 1L,
            name = "Passe Di\u00e1rio",
            cost = 0.5,
        ),
        AvailablePassModel(
            passTypeId = 2L,
            name = "Passe Semanal",
            cost = 18.0,
        ),
        AvailablePassModel(
            passTypeId = 3L,
            name = "Outro Passe",
            cost = 20.0,
        ),
    )
    // Start and end fall on the same date, two hours apart; fee and duration text stay null.
    val expiredPassTime = TimeConfiguration(
        startTime = "10:00",
        startDate = "15/06/2023",
        startDateWeekDayLabel = "Seg.",
        endTime = "12:00",
        endDate = "15/06/2023",
        endDateWeekDayLabel = "Seg.",
    )
    // Runs as an unauthorized user with no profile chosen and the selector enabled; onFormatCost
    // ignores its input and returns "0.0" for every cost.
    PassPurchaseConfigurationContent(
        selectedProfile = null,
        showProfileSelector = true,
        disableSelector = false,
        isAuthorized = false,
        licensePlate = "AA-11-AA",
        vehicleName = "Vehicle 1",
        isVehicleFavorite = true,
        passTypes = passTypes,
        timeConfiguration = expiredPassTime,
        selectedPassTypeId = null,
        onSelectProfile = {},
        onSelectVehicle = {},
        onPassTypeSelected = {},
        onFormatCost = { _ -> 0.0.toString() },
    )
}

@Preview(device = Devices.PIXEL_5)
@Composable
private fun DefaultEditIconPreview() {
    // contentDescription is null, so accessibility services treat the icon as decorative.
    Icon(
        imageVector = DefaultInformationLabelStyles.defaultEditIcon,
        contentDescription = null,
        tint = DefaultInformationLabelStyles.defaultEditIconColor
    )
}
