/*
 * Renders the landing-page banner for one active parking transaction, either as a session with a
 * live countdown and terminate/extend buttons or as a pass showing its validity end and start.
 * ActiveParkingSessionBannerContent first picks header, text, spacing and button styles from the
 * screen height. It then passes them, with fields taken from the transaction, to one of two
 * private content composables. The remaining time is not computed here: it is read by session id
 * from a snapshot map the caller owns, and the caller is asked through onStartSessionCounter to
 * keep that entry current. Date and time formatting and all navigation are delegated to callbacks,
 * so this code only lays out what it is given.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.ui.banner.parking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.extensions.parkingBannerBackground
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isMediumHeightResolutionResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isSmallHeightResolution
import com.dorsafen.talrezo.multiservices.presentation.ui.landingpage.model.isVerySmallHeightResolution
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingLocationModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OnStreetParkInfoModel
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.theme.contentRed200Color
import com.dorsafen.talrezo.uitoolkit.theme.secondaryLight500
import com.dorsafen.talrezo.uitoolkit.theme.textRegularS
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldM
import com.dorsafen.talrezo.uitoolkit.theme.textSemiBoldS
import com.dorsafen.talrezo.uitoolkit.ui.button.CustomButton
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.ButtonTheme
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryL
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.noBackgroundPrimaryS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledM
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledS
import com.dorsafen.talrezo.uitoolkit.ui.button.theme.filledXS
import com.dorsafen.talrezo.uitoolkit.ui.header.Header
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.parkingOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.parkingOutlinedS
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.passOutlinedL
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.passOutlinedS
import com.dorsafen.talrezo.uitoolkit.ui.spacer.VerticalWeight
import java.util.Date
import com.dorsafen.commons.core.presentation.R as CommonsR
import com.dorsafen.talrezo.parkingsdk.presentation.R as ParkingR

/**
 * Sample session used only by the previews. Its id 0 matches the key seeded in the preview's
 * remaining-time map, so the countdown text is filled in. Its non-null endDateTime also makes the
 * banner call the (no-op) counter callback, as it would at runtime.
 */
private val previewSession = SessionTransactionModel(
    id = 0L,
    profileId = "1",
    licensePlate = "11-22-AA",
    vehicleName = "Vehicle Name",
    address = "Address",
    duration = 10000L,
    cost = 10.0,
    status = "status",
    canBeExtended = true,
    beginDateTime = Date(),
    endDateTime = Date(),
    parkingLocation = ParkingLocationModel(
        onStreetParkInfo = OnStreetParkInfoModel(
            system = "System",
            operator = "Operator",
            zone = "Zone",
            onStreetParkName = "Park Name",
            onStreetParkId = 0
        ),
        coordinates = CoordinatesModel(
            latitude = 0.0,
            longitude = 0.0
        )
    )
)

/**
 * Marks the sample as a SESSION transaction and attaches only the session, so every preview goes
 * through the session branch of the banner.
 */
private val previewTransaction = ParkingTransactionModel(
    id = 0L,
    transactionType = TransactionType.SESSION,
    session = previewSession,
)

/**
 * Entry point for the banner. screenHeight only selects styles; headerPadding and footerPadding
 * become the column's top and bottom padding. sessionRemainingTime maps session id to display text
 * and is read, never written, here. Because it is a snapshot map, a write to the entry being read
 * recomposes the banner. The navigation callbacks receive the whole transaction, not the inner
 * session.
 */
@Composable
internal fun ActiveParkingSessionBannerContent(
    screenHeight: Dp,
    headerPadding: Dp,
    footerPadding: Dp,
    transaction: ParkingTransactionModel,
    sessionRemainingTime: SnapshotStateMap<Long, String>,
    onFormatTime: (Date) -> String,
    onFormatDate: (Date) -> String,
    onStartSessionCounter: (Long, Date) -> Unit,
    onNavigateToExtendSession: (ParkingTransactionModel) -> Unit,
    onNavigateToTerminateSession: (ParkingTransactionModel) -> Unit,
) {


    // Only used to choose the parking or pass header family. The content branch below switches on
    // transactionType directly.
    val isSession = transaction.transactionType == TransactionType.SESSION

    // These defaults are the full-size styles, kept when none of the height checks below match.
    // They are vars so the when block can overwrite them.
    var headerTheme = if (isSession) HeaderTheme.parkingOutlinedL else HeaderTheme.passOutlinedL
    var durationTextStyle = TalreZoTheme.typography.displayLarge
    var verticalSpacer = TalreZoTheme.spacingDimensions.spacingLevel06
    var locateButtonTheme = ButtonTheme.noBackgroundPrimaryL
    var buttonTheme = ButtonTheme.filledM

    // Smaller screens use more compact header, text, spacing and button styles
    when {
        // Checks run top to bottom and only the first match applies. If the height predicates
        // overlap, reordering them would change which styles a screen gets. The very small case
        // uses the smallest header, text, spacing and buttons.
        isVerySmallHeightResolution(screenHeight = screenHeight) -> {
            headerTheme = if (isSession) HeaderTheme.parkingOutlinedS else HeaderTheme.passOutlinedS
            durationTextStyle = TalreZoTheme.typography.displaySmall
            verticalSpacer = TalreZoTheme.spacingDimensions.spacingLevel03
            locateButtonTheme = ButtonTheme.noBackgroundPrimaryS
            buttonTheme = ButtonTheme.filledXS
        }
        // Same header, text and spacing as the very small case. Only the buttons are one size
        // larger: medium locate and small filled instead of small and extra-small.
        isSmallHeightResolution(screenHeight = screenHeight) -> {
            headerTheme = if (isSession) HeaderTheme.parkingOutlinedS else HeaderTheme.passOutlinedS
            durationTextStyle = TalreZoTheme.typography.displaySmall
            verticalSpacer = TalreZoTheme.spacingDimensions.spacingLevel03
            locateButtonTheme = ButtonTheme.noBackgroundPrimaryM
            buttonTheme = ButtonTheme.filledS
        }
        // The medium case keeps the large header and both default button themes and shrinks only
        // the countdown text and the spacing.
        isMediumHeightResolutionResolution(screenHeight = screenHeight) -> {
            durationTextStyle = TalreZoTheme.typography.displayMedium
            verticalSpacer = TalreZoTheme.spacingDimensions.spacingLevel05
        }
        else -> {}
    }

    // The background modifier comes before both paddings, so it covers the full area while the
    // content is inset. The horizontal inset comes from the theme; the vertical insets come from
    // the caller.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .parkingBannerBackground()
            .padding(horizontal = TalreZoTheme.paddingDimensions.default)
            .padding(top = headerPadding, bottom = footerPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A transaction whose matching field (session or pass) is null renders nothing inside the
        // column, leaving only the background.
        when (transaction.transactionType) {
            TransactionType.SESSION -> {
                transaction.session?.let {
                    // A session with no entry in the map yet, for example before its counter has
                    // produced a value, shows an empty countdown rather than failing.
                    val remainingTime = sessionRemainingTime[it.id] ?: ""
                    ActiveParkingSessionContent(
                        licensePlate = it.licensePlate,
                        zone = it.parkingLocation.onStreetParkInfo.zone,
                        parkName = it.parkingLocation.onStreetParkInfo.onStreetParkName,
                        latitude = it.parkingLocation.coordinates?.latitude,
                        longitude = it.parkingLocation.coordinates?.longitude,
                        canBeExtended = it.canBeExtended,
                        remainingTime = remainingTime,
                        onExtendSession = {
                            onNavigateToExtendSession(transaction)
                        },
                        onTerminateSession = {
                            onNavigateToTerminateSession(transaction)
                        },
                        headerTheme = headerTheme,
                        durationTextStyle = durationTextStyle,
                        verticalSpacerDp = verticalSpacer,
                        locateButtonTheme = locateButtonTheme,
                        buttonTheme = buttonTheme
                    )
                    // This call runs during composition, not in an effect, so it repeats on every
                    // recomposition of this branch. When the counter writes the entry read above,
                    // that write triggers a recomposition and this call repeats with the same id.
                    // The caller therefore gets repeated calls per session. A session without an
                    // endDateTime never gets a counter, so its text stays whatever the map already
                    // holds.
                    it.endDateTime?.let { endDateTime ->
                        onStartSessionCounter(it.id, endDateTime)
                    }
                }
            }

            TransactionType.PASS -> {
                // A pass has no countdown and no actions. Only the begin and end dates and the
                // formatters are forwarded.
                transaction.pass?.let {
                    ActivePassContent(
                        licensePlate = it.licensePlate,
                        zone = it.parkingLocation.onStreetParkInfo.zone,
                        parkName = it.parkingLocation.onStreetParkInfo.onStreetParkName,
                        beginDateTime = it.beginDateTime,
                        endDateTime = it.endDateTime,
                        formatTimeFun = onFormatTime,
                        formatDateFun = onFormatDate,
                        headerTheme = headerTheme,
                        durationTextStyle = durationTextStyle,
                        verticalSpacerDp = verticalSpacer
                    )
                }
            }
        }
    }
}

/**
 * Lays out an active session from plain values rather than the model. It emits a Header and a
 * Column directly into the caller's Column, so they stack in the banner's top-aligned layout.
 */
@Composable
private fun ActiveParkingSessionContent(
    licensePlate: String,
    zone: String,
    parkName: String,
    latitude: Double?,
    longitude: Double?,
    canBeExtended: Boolean,
    remainingTime: String,
    onExtendSession: () -> Unit,
    onTerminateSession: () -> Unit,
    headerTheme: HeaderTheme,
    durationTextStyle: TextStyle,
    verticalSpacerDp: Dp,
    locateButtonTheme: ButtonTheme,
    buttonTheme: ButtonTheme,
) {
    val context = LocalContext.current
    // The copy keeps the size-specific header layout chosen by the caller and only recolors the
    // icon, its border and the title with surfaceTint, the same color used for the text below.
    val overriddenHeaderTheme = headerTheme.copy(
        iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconBorderColor = TalreZoTheme.colorScheme.surfaceTint)

    Header(
        title = stringResource(id = R.string.parking_in_progress),
        theme = overriddenHeaderTheme
    )

    // verticalSpacerDp separates the four groups (countdown, divider, vehicle and location, action
    // buttons), so the height-based spacing applies between groups, not between lines inside a
    // group.
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(verticalSpacerDp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // Shown exactly as provided. Its format is set by whoever fills the map; the preview
            // uses "01:00:00".
            Text(
                text = remainingTime,
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = durationTextStyle
            )
            Text(
                text = stringResource(id = R.string.until_finished_label),
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = TalreZoTheme.typography.textSemiBoldM,
            )
        }

        HorizontalDivider(
            modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.serviceParksColor
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = licensePlate,
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = TalreZoTheme.typography.textRegularS
            )
            // The shared format string gets zone first and park name second. The result is cut to
            // one line with an ellipsis so a long park name cannot push the buttons down.
            Text(
                text = stringResource(id = ParkingR.string.address_complement_with_zone_label,
                    zone,
                    parkName),
                color = TalreZoTheme.colorScheme.surfaceTint,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TalreZoTheme.typography.textRegularS,
            )

            // The Locate button stays enabled even when coordinates are missing. In that case its
            // click simply does nothing, because both latitude and longitude must be non-null.
            CustomButton(
                startIcon = TalreZoTheme.icons.pinMap.size20,
                text = stringResource(id = ParkingR.string.button_locate),
                onClick = {
                    if (latitude != null && longitude != null) {
                        // The lookup falls back twice. If no map app opens the coordinates, the
                        // store is searched for a navigation app using a string resource. If that
                        // also finds no handler, the store itself is opened. The zone is used as
                        // the map pin label.
                        context.openMap(
                            label = zone,
                            latitude = latitude,
                            longitude = longitude,
                            onApplicationNotFound = {
                                context.openMarketSearch(
                                    search =
                                    context.getString(CommonsR.string.store_search_term_map_navigation),
                                    onApplicationNotFound = { context.openMarket() })
                            })
                    }
                },
                theme = locateButtonTheme.copy(
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = Color.Unspecified,
                        contentColor = TalreZoTheme.colorScheme.surfaceTint,
                        disabledContainerColor = Color.Unspecified,
                        disabledContentColor = TalreZoTheme.colorScheme.secondaryLight500
                    )
                )
            )
        }

        Column(horizontalAlignment = Alignment.Start) {
            VerticalWeight()
            Row(
                horizontalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel03),
                verticalAlignment = Alignment.Top
            ) {
                // Terminate is always shown, with a red container color layered over the
                // size-specific filled theme. With weight 1f on both buttons, the two split the
                // row equally when Extend is present.
                CustomButton(
                    text = stringResource(id = ParkingR.string.button_terminate),
                    theme = buttonTheme.copy(
                        colors = ButtonDefaults.buttonColors(
                            containerColor = TalreZoTheme.colorScheme.contentRed200Color
                        )
                    ),
                    modifier = Modifier.weight(1f),
                    onClick = onTerminateSession
                )

                // Extend is offered only when the session allows it. Otherwise Terminate is the
                // only button in the row.
                if (canBeExtended) {
                    CustomButton(
                        text = stringResource(id = ParkingR.string.button_extend),
                        theme = buttonTheme,
                        modifier = Modifier.weight(1f),
                        onClick = onExtendSession
                    )
                }
            }
        }
    }
}

/**
 * Lays out an active pass. Unlike the session view it has no countdown, map button or actions, and
 * it shows the end date and time via the caller's formatters. It emits its Header and Column into
 * the caller's Column in the same way.
 */
@Composable
private fun ActivePassContent(
    licensePlate: String,
    zone: String,
    parkName: String,
    beginDateTime: Date?,
    endDateTime: Date?,
    formatTimeFun: (Date) -> String,
    formatDateFun: (Date) -> String,
    headerTheme: HeaderTheme,
    durationTextStyle: TextStyle,
    verticalSpacerDp: Dp,
) {
    // Same recoloring as the session header, so both banner types share the surfaceTint look over
    // their size-specific header themes.
    val overriddenHeaderTheme = headerTheme.copy(
        iconTintColor = TalreZoTheme.colorScheme.surfaceTint,
        textColor = TalreZoTheme.colorScheme.surfaceTint,
        iconBorderColor = TalreZoTheme.colorScheme.surfaceTint)

    Header(
        title = stringResource(id = R.string.active_pass),
        theme = overriddenHeaderTheme
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(verticalSpacerDp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(id = ParkingR.string.parking_valid_until_label),
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = TalreZoTheme.typography.textSemiBoldS
            )
            // When the pass has no end date, both the date and the time lines are skipped, leaving
            // only the "valid until" label in this group.
            endDateTime?.let { endDateTime ->
                Text(
                    text = formatDateFun(endDateTime),
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = durationTextStyle,
                    maxLines = 1
                )
                // The end date is shown once in the large height-dependent style and its time is
                // shown below in a fixed titleMedium style.
                Text(
                    text = formatTimeFun(endDateTime),
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = TalreZoTheme.typography.titleMedium,
                )
            }
        }

        HorizontalDivider(
            modifier = Modifier.width(TalreZoTheme.spacingDimensions.spacingLevel05),
            thickness = TalreZoTheme.borderDimensions.borderM,
            color = TalreZoTheme.colorScheme.serviceParksColor
        )

        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = licensePlate,
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = TalreZoTheme.typography.textRegularS
            )
            // Unlike the session view, this line has no maxLines or ellipsis, so a long zone and
            // park name wrap onto more lines.
            Text(
                text = stringResource(id = ParkingR.string.address_complement_with_zone_label,
                    zone,
                    parkName),
                color = TalreZoTheme.colorScheme.surfaceTint,
                style = TalreZoTheme.typography.textRegularS,
            )

            // Skipped entirely when the pass has no start date. The text reuses the two-value
            // location format, filled with the formatted start time first and the formatted date
            // second, and prefixes it with the start label and " - ".
            beginDateTime?.let {
                Text(
                    text = "${stringResource(id = ParkingR.string.parking_start_label)} - ${
                        stringResource(
                            id = ParkingR.string.address_complement_with_zone_label,
                            formatTimeFun(beginDateTime),
                            formatDateFun(beginDateTime)
                        )
                    }",
                    color = TalreZoTheme.colorScheme.surfaceTint,
                    style = TalreZoTheme.typography.textRegularS,
                )
            }

        }
    }
}

/**
 * Four previews render the same sample at 926, 812, 736 and 640 dp so the height-based style
 * choices can be compared side by side.
 */
@Preview
@Composable
private fun ActiveParkingSessionBannerContent926() {
    TalreZoTheme {
        ActiveParkingSessionBannerPreview(screenHeight = 926.dp)
    }
}

@Preview
@Composable
private fun ActiveParkingSessionBannerContent812() {
    TalreZoTheme {
        ActiveParkingSessionBannerPreview(screenHeight = 812.dp)
    }
}

@Preview
@Composable
private fun ActiveParkingSessionBannerContent736() {
    TalreZoTheme {
        ActiveParkingSessionBannerPreview(screenHeight = 736.dp)
    }
}

@Preview
@Composable
private fun ActiveParkingSessionBannerContent640() {
    TalreZoTheme {
        ActiveParkingSessionBannerPreview(screenHeight = 640.dp)
    }
}

/**
 * Shared preview body. It gives both paddings the same theme spacing and seeds the remaining-time
 * map with id 0 → "01:00:00" inside remember, so the entry survives recomposition. It passes fixed
 * formatter outputs and no-op callbacks, which keeps the preview static.
 */
@Composable
internal fun ActiveParkingSessionBannerPreview(screenHeight: Dp) {
    val headerPadding = TalreZoTheme.spacingDimensions.spacingLevel06
    val footerPadding = TalreZoTheme.spacingDimensions.spacingLevel06
    val sessionsRemainingTime = remember { mutableStateMapOf(Pair(0L, "01:00:00")) }
    ActiveParkingSessionBannerContent(
        screenHeight = screenHeight,
        headerPadding = headerPadding,
        footerPadding = footerPadding,
        transaction = previewTransaction,
        sessionRemainingTime = sessionsRemainingTime,
        onFormatTime = {
            "12:00"
        },
        onFormatDate = {
            "09/02/2024"
        },
        onStartSessionCounter = { _, _ -> },
        onNavigateToExtendSession = {},
        onNavigateToTerminateSession = {})
}
