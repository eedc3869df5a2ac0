/*
 * Builds the short-duration parking screen from a circular timer showing time and fee, a validity
 * block with start and end times, and vehicle and profile selectors. ShortDurationDetails lays out
 * the timer and the selector column, and TimerConstraints adds the validity block and reports
 * timer values back to the caller. Layout ids such as "timerRef" tag each part so an enclosing
 * layout can place it. A remembered vehicle plate lets the current timer progress be sent again
 * when the plate changes during a session extension.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.components.ValidityInformation
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.ProfileSelector
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.layout.VehicleSelector
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.model.TimeConfiguration
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.primary200
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark400
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight300
import com.dorsafen.talrezo.uitoolkit.ui.timer.CustomTimer
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.CustomTimerTheme
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.DefaultTimerStyle
import com.dorsafen.talrezo.uitoolkit.ui.timer.theme.defaultStyle

/**
 * Shown in the validity block whenever the start or end time is still null.
 */
const val TIME_LOADING = "--:--"
private val PARKING_TIME_FONT_SIZE = 34.sp
private val FEE_LABEL_WIDTH = 98.dp
private val FEE_LABEL_HEIGHT = 37.dp

@Composable
fun ShortDurationDetails(
    profile: AvailableProfileModel?,
    showProfile: Boolean,
    isProfileEnabled: Boolean,
    vehiclePlate: String?,
    vehicleId: String?,
    isVehicleEditable: Boolean,
    maxTimer: Int,
    timeConfiguration: TimeConfiguration,
    isExtendingSession: Boolean,
    isProfileEditable: Boolean,
    onSelectProfile: () -> Unit,
    onSelectVehicle: () -> Unit,
    previousValue: Int?,
    onTimerProgressChanged: (Int) -> Unit,
    onTimerDragStopped: (Int) -> Unit
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Last plate taken as settled. It is set when a drag-stop is reported, or on every composition
    // while not extending a session.
    val vehiclePlateChanged = remember { mutableStateOf<String?>(null) }
    // True only for a non-null plate that differs from the remembered one. For example, remembered
    // "A" and new plate "B" gives true, so TimerConstraints sends previousValue again through
    // onTimerDragStopped.
    val vehiclePlateHasChanged =
        vehiclePlateChanged.value != vehiclePlate && vehiclePlate != null

    // The drag-stop wrapper stores the plate before forwarding. On the next composition
    // vehiclePlateHasChanged becomes false, so a plate change causes only one extra report.
    TimerConstraints(
        modifier = Modifier.drawOnTop(),
        extendingSession = isExtendingSession,
        maxTimer = maxTimer,
        timeConfiguration = timeConfiguration,
        isDragComplete = vehiclePlateHasChanged,
        currentTimerProgress = previousValue,
        onTimerProgressChanged = onTimerProgressChanged,
        onTimerDragStopped = {
            vehiclePlateChanged.value = vehiclePlate
            onTimerDragStopped(it)
        }
    )
    Column(modifier = Modifier
        .drawOnTop()
        .choosersModifier()) {
        HorizontalDivider(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            ),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300,
        )
        // The vehicle can't be changed while a session is being extended.
        VehicleSelector(
            value = vehicleId,
            label = vehiclePlate,
            isDisabled = isExtendingSession,
            isFavorite = isVehicleEditable,
            onSelectVehicle = onSelectVehicle
        )
        HorizontalDivider(
            modifier = Modifier.padding(
                start = TalreZoTheme.paddingDimensions.default,
                end = TalreZoTheme.paddingDimensions.default
            ),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.secondaryLight300,
        )
        // showProfile is passed as disableSelector and isProfileEditable as showInfo, and clicking
        // help does nothing.
        ProfileSelector(
            model = profile,
            disableSelector = showProfile,
            isAuthorized = isProfileEnabled,
            isDisabled = isExtendingSession,
            showInfo = isProfileEditable,
            onSelectProfile = onSelectProfile,
            onHelpClicked = {}
        )
        // Outside an extension the plate is recorded during composition, so a plate change never
        // counts as changed there. Only while extending can a new plate make the timer report its
        // progress again.
        if (!isExtendingSession) {
            vehiclePlateChanged.value = vehiclePlate
        }
    }
}

@Composable
private fun TimerConstraints(
    modifier: Modifier = Modifier,
    extendingSession: Boolean,
    maxTimer: Int,
    timeConfiguration: TimeConfiguration,
    isDragComplete: Boolean,
    currentTimerProgress: Int?,
    onTimerProgressChanged: (Int) -> Unit,
    onTimerDragStopped: (Int) -> Unit
) {
    val density = LocalDensity.current
    // Shared with CustomTimer and read in the content lambda to tell whether the user is still
    // holding the timer.
    val pressedState = remember { mutableStateOf(false) }
    // Measured height of the validity block in dp. It stays null until the first layout pass.
    val topPadding = remember { mutableStateOf<Dp?>(null) }
    // With no previous progress the timer starts at 0.
    CustomTimer(
        modifier = modifier.timerConstraintRef(),
        max = maxTimer,
        value = currentTimerProgress ?: 0,
        pressedState = pressedState,
        theme = CustomTimerTheme.defaultStyle.copy(size = DefaultTimerStyle.size),
        content = {
            onTimerProgressChanged(it)
            ParkingTimerLayout(
                time = timeConfiguration.formattedTime,
                fee = timeConfiguration.formattedFee,
                isExtendingSession = extendingSession
            )

            if (!pressedState.value && (currentTimerProgress == null || currentTimerProgress != it)) {
                // The content lambda gets the timer's current value and reports every value
                // through onTimerProgressChanged. It also reports a drag-stop once the timer is
                // released on a value different from currentTimerProgress. For example, with a
                // previous value of 30 and a release at 45, it fires with 45. It keeps firing on
                // each composition until the caller passes 45 back.
                onTimerDragStopped(it)
            }
        }
    )
    // Used as the minimum height only until the first measurement exists.
    val minHeight = TalreZoTheme.spacingDimensions.spacingLevel13
    ValidityInformation(
        modifier = Modifier
            .drawOnTop()
            .validityModifier()
            .heightIn(min = topPadding.value ?: minHeight)
            .onGloballyPositioned {
                // Every layout stores the block's height, and that height becomes the next
                // minimum. After that the block can grow but never gets shorter than its last
                // measured height.
                topPadding.value = density.run {
                    it.size.height.toDp()
                }
            },
        startTime = timeConfiguration.startTime ?: TIME_LOADING,
        startDate = timeConfiguration.startDate.orEmpty(),
        startDescription = timeConfiguration.startDateWeekDayLabel,
        endTime = timeConfiguration.endTime ?: TIME_LOADING,
        endDate = timeConfiguration.endDate.orEmpty(),
        endDescription = timeConfiguration.endDateWeekDayLabel
    )

    // Sends the existing progress again after a vehicle plate change, with no drag by the user.
    if (isDragComplete && currentTimerProgress != null) {
        onTimerDragStopped(currentTimerProgress)
    }
}

/**
 * Centres a clock icon over the time and fee. Each text is left out when its value is null.
 */
@Composable
internal fun ParkingTimerLayout(time: String?, fee: String?, isExtendingSession: Boolean) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = TalreZoTheme.icons.clock.size24,
            contentDescription = null,
            tint = TalreZoTheme.colorScheme.primary200
        )
        time?.let {
            Text(
                text = formatLabel(it, isExtendingSession),
                color = Color.White,
                fontSize = PARKING_TIME_FONT_SIZE
            )
        }
        fee?.let {
            FeeLabel(
                fee = formatLabel(it, isExtendingSession),
            )
        }
    }
}

/**
 * While extending a session, inserts the text into the format string resource. Otherwise it
 * returns the text unchanged. It must be composable because it reads a string resource.
 */
@Composable
fun formatLabel(text: String, isExtendingSession: Boolean): String {
    var result = text
    if (isExtendingSession) {
        result = String.format(
            stringResource(id = R.string.parking_extend_label_format),
            text
        )
    }

    return result
}

/**
 * A rounded pill of fixed size, 98 by 37 dp, so the fee sits in the same box whatever its length.
 */
@Composable
private fun FeeLabel(fee: String) {
    Box(
        modifier = Modifier
            .padding(
                top = TalreZoTheme.spacingDimensions.spacingLevel03
            )
            .size(FEE_LABEL_WIDTH, FEE_LABEL_HEIGHT)
            .clip(RoundedCornerShape(10.dp))
            .background(TalreZoTheme.colorScheme.primary200),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = fee,
            color = TalreZoTheme.colorScheme.secondaryDark400,
            textAlign = TextAlign.Center,
            style = TalreZoTheme.typography.titleSmall
        )
    }
}

/**
 * The ids name the timer and the selector column for the enclosing layout.
 */
private fun Modifier.timerConstraintRef() = layoutId("timerRef")
private fun Modifier.choosersModifier() = fillMaxWidth().layoutId("vehicleInformationRef")

/**
 * Wrapped in composed because the bottom padding reads TalreZoTheme, which is only available
 * during composition.
 */
fun Modifier.validityModifier() = composed {
    layoutId("validityInformationRef")
        .fillMaxWidth()
        .padding(
            bottom = TalreZoTheme.spacingDimensions.spacingLevel05
        )
}
