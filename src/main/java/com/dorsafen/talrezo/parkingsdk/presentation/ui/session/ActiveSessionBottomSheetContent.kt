/*
 * Renders the bottom-sheet content for a running parking session. It shows the validity times with
 * a timer supplied by the caller, the optional profile alias, the plate and vehicle name, the zone
 * address, a locate action, and buttons to terminate or extend the session. All data and all date
 * formatting come in as parameters, and every user action goes back out through a callback, so the
 * caller owns the session and its formatting. The only local state is whether the terminate
 * confirmation dialog is shown. ValidityDates, a private helper, turns the begin and end dates
 * into the strings that ValidityInformation takes.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.dorsafen.commons.core.kotlin.common.isToday
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components.ValidityInformation
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.information.address.InformationAddress
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.InformationAddressTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.address.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.information.label.InformationLabel
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.InformationLabelTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.label.theme.default
import com.dorsafen.talrezo.uitoolkit.ui.modal.CustomDialog
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer04
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalSpacer06
import java.util.Date

@Composable
fun ActiveSessionBottomSheetContent(
    modifier: Modifier = Modifier,
    pageIndicatorHeight: Dp,
    timerContent: @Composable () -> Unit,
    session: SessionTransactionModel,
    isLoadingData: Boolean,
    associatedProfile: AvailableProfileModel?,
    shouldShowProfileName: Boolean,
    isTerminateDialogOpen: Boolean,
    onFormatTime: (Date) -> String?,
    onFormatDate: (Date) -> String?,
    onFormatShortWeekDay: (Date) -> String?,
    onLocateVehicle: () -> Unit,
    onTerminateParkingSession: () -> Unit,
    onDismissTerminateDialog: () -> Unit,
    onExtendStart: (SessionTransactionModel) -> Unit,
    onTerminateSessionClicked: () -> Unit,
) {
    val startDate = session.beginDateTime
    val validityDate = session.endDateTime
    // remember has no key, so the flag reads isTerminateDialogOpen only on first composition;
    // later changes to that parameter neither open nor close the dialog. The same state object is
    // handed to CustomDialog and set to true by the terminate button.
    val openTerminateDialogState = remember {
        mutableStateOf(isTerminateDialogOpen)
    }

    Surface(modifier = modifier) {
        // The dialog exists in the composition only while the flag is true; confirm and dismiss go
        // straight to the caller's callbacks, and the title is left blank.
        if (openTerminateDialogState.value) {
            CustomDialog(
                message = stringResource(R.string.terminate_parking_session_message),
                title = "",
                confirmButtonText = stringResource(id = R.string.button_terminate),
                dismissButtonText = stringResource(id = R.string.button_cancel),
                showDialog = openTerminateDialogState,
                onConfirm = { onTerminateParkingSession() },
                onDismiss = { onDismissTerminateDialog() },
            )
        }
        // verticalScroll lets the whole sheet scroll when its content is taller than the height
        // the sheet is given.
        Column (
            modifier = Modifier.verticalScroll(
                state = rememberScrollState()
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When either session date is null this renders nothing, the timer included, so the
            // sheet then begins at the spacer below.
            ValidityDates(
                modifier = Modifier.fillMaxWidth(),
                timerContent = timerContent,
                beginDateTime = startDate,
                endDateTime = validityDate,
                onFormatTime = onFormatTime,
                onFormatDate = onFormatDate,
                onFormatShortWeekDay = onFormatShortWeekDay,
            )
            VerticalSpacer06()
            // Both the flag and a non-null alias are needed; if either is missing no label
            // appears, while the divider below is still drawn.
            if (shouldShowProfileName) {
                associatedProfile?.alias?.let {
                    InformationLabel(
                        icon = TalreZoTheme.icons.user.size32,
                        label = it,
                        theme = InformationLabelTheme.default
                    )
                }
            }
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            InformationLabel(
                icon = TalreZoTheme.icons.car.size32,
                label = session.licensePlate,
                complementLabel = session.vehicleName,
                theme = InformationLabelTheme.default
            )
            HorizontalDivider(
                modifier = Modifier
                    .padding(horizontal = TalreZoTheme.paddingDimensions.default),
                thickness = TalreZoTheme.borderDimensions.borderM,
                color = TalreZoTheme.colorScheme.secondaryLight300
            )
            // The address is the format resource filled with the zone as its first argument and
            // the street park name as its second.
            InformationAddress(
                modifier = Modifier.fillMaxWidth(),
                address = stringResource(
                    id = R.string.address_complement_with_zone_label,
                    session.parkingLocation.onStreetParkInfo.zone,
                    session.parkingLocation.onStreetParkInfo.onStreetParkName
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
                horizontalArrangement = Arrangement.Center,
                theme = InformationAddressTheme.sizeS
            )
            CustomButton(
                onClick = onLocateVehicle,
                startIcon = TalreZoTheme.icons.pinMap.size20,
                text = stringResource(id = R.string.button_locate),
                theme = ButtonTheme.noBackgroundPrimaryM
            )
            VerticalSpacer04()
            // Each button carries weight(1f), so the two split the row equally; when the session
            // cannot be extended, the terminate button alone takes the full width.
            Row(
                modifier = Modifier.padding(horizontal = TalreZoTheme.paddingDimensions.default),
                horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
                verticalAlignment = Alignment.Top
            ) {
                // The tap both opens the local confirmation dialog and tells the caller; the
                // termination callback itself is reached only through the dialog's confirm action.
                CustomButton(
                    onClick = {
                        openTerminateDialogState.value = true
                        onTerminateSessionClicked.invoke()
                    },
                    modifier = Modifier.weight(1f),
                    text = stringResource(R.string.button_terminate),
                    enabled = !isLoadingData,
                    theme = ButtonTheme.filledM.copy(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = TalreZoTheme.colorScheme.contentRed200Color,
                        )
                    )
                )

                if (session.canBeExtended) {
                    CustomButton(
                        onClick = {
                            // Extending needs a known end date
                            validityDate?.time?.let {
                                // The whole session model is passed on, not the end date; with a
                                // null endDateTime the tap fires no callback even though the
                                // button stays enabled.
                                onExtendStart.invoke(
                                    session
                                )
                            }
                        },
                        modifier = Modifier.weight(1f),
                        enabled = !isLoadingData,
                        text = stringResource(R.string.button_extend),
                        theme = ButtonTheme.filledM
                    )
                }
            }
            // The gap is the standard level-05 spacing plus pageIndicatorHeight, so a 24.dp
            // indicator adds 24.dp of room below the buttons for it.
            VerticalSpacer(
                height = TalreZoTheme.spacingDimensions.spacingLevel05 + pageIndicatorHeight,
            )
        }
    }
}

/**
 * Derives the six values ValidityInformation takes, in order: begin time, begin date, begin
 * weekday, then end time, end date, end weekday.
 */
@Composable
private fun ValidityDates(
    modifier: Modifier = Modifier,
    timerContent: @Composable () -> Unit,
    beginDateTime: Date?,
    endDateTime: Date?,
    onFormatTime: (Date) -> String?,
    onFormatDate: (Date) -> String?,
    onFormatShortWeekDay: (Date) -> String?,
) {
    // The begin and end dates must both be present; with only one known, neither the timer nor the
    // validity block is composed.
    if (beginDateTime != null && endDateTime != null) {
        timerContent()
        VerticalSpacer03()
        // Fallbacks apply one at a time: a formatter that returns null shows "--:--" for a time
        // and an empty string for a date, and the other values are still formatted.
        ValidityInformation(
            modifier,
            onFormatTime(beginDateTime) ?: "--:--",
            onFormatDate(beginDateTime) ?: "",
            if (beginDateTime.isToday()) {
                null
            } else {
                // The weekday appears only for a date that is not today; a session that began this
                // morning and ends tomorrow shows no begin weekday but does show the end date's
                // short weekday.
                onFormatShortWeekDay(beginDateTime)
            },
            onFormatTime(endDateTime) ?: "--:--",
            onFormatDate(endDateTime) ?: "",
            if (endDateTime.isToday()) {
                null
            } else {
                // Same rule as for the begin date; an end date that falls today passes null,
                // leaving ValidityInformation to handle the missing weekday.
                onFormatShortWeekDay(endDateTime)
            }
        )
    }
}
