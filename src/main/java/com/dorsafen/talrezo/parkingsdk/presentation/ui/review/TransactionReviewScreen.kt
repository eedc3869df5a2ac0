/*
 * Shows the review of a finished parking transaction, either a timed session or a pass, as a
 * full-screen summary. The entry composable reads UI state from a Hilt view model, keeps the last
 * received transaction data in remembered state, and runs the close callback once the state turns
 * to CloseReview. A private dispatcher picks the session or pass layout, and the view model's
 * formatters and close action are handed down as function references. Both layouts build their own
 * duration-and-cost row and feed it to a shared wrapper, which places everything in a
 * ReviewLayout.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.hilt.navigation.compose.hiltViewModel
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state.TransactionReviewUiState
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.secondaryDark100
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.HeaderTheme
import com.dorsafen.talrezo.uitoolkit.ui.header.theme.parkingFilledL
import com.dorsafen.talrezo.uitoolkit.ui.information.item.InformationItem
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.InformationItemTheme
import com.dorsafen.talrezo.uitoolkit.ui.information.item.theme.sizeS
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.ReviewLayout
import com.dorsafen.talrezo.uitoolkit.ui.layout.review.theme.ReviewLayoutTheme
import java.util.Date

/**
 * Screen entry point. It turns the view model's state into plain values for the stateless content
 * below and passes the view model's methods down as references. The caller supplies only
 * onCloseReview, which is called when the view model reports CloseReview.
 */
@Composable
internal fun TransactionReviewScreen(
    modifier: Modifier = Modifier,
    model: TransactionReviewViewModel = hiltViewModel(),
    onCloseReview: () -> Unit,
) {
    // Each new emission from the view model's state flow recomposes this function, so the when
    // below runs again on every change.
    val uiState by model.transactionReviewUiState.collectAsState()

    // These values are copied out of Data and held in remember, so they outlive the Data state.
    // When the state moves on to CloseReview, the content keeps drawing the last transaction and
    // does not drop to the empty branch. In Initialize they are still null or false.
    var transaction: ParkingTransactionModel? by remember { mutableStateOf(null) }
    var associatedProfile: AvailableProfileModel? by remember { mutableStateOf(null) }
    var shouldShowProfile by remember { mutableStateOf(false) }

    when (val state = uiState) {
        is TransactionReviewUiState.Initialize -> {}
        is TransactionReviewUiState.Data -> {
            transaction = state.transaction
            associatedProfile = state.associatedProfile
            shouldShowProfile = state.shouldShowProfile
        }

        is TransactionReviewUiState.CloseReview -> {
            // The Unit key starts this effect once, when the CloseReview branch enters
            // composition. Later recompositions in the same state do not call onCloseReview again.
            LaunchedEffect(Unit) {
                onCloseReview()
            }
        }
    }

    // This is called in every state, even before any data has arrived. With a null transaction it
    // falls through to the else branch of the content.
    TerminatedTransactionReviewContent(
        modifier = modifier,
        transaction = transaction,
        associatedProfile = associatedProfile,
        shouldShowProfile = shouldShowProfile,
        formatTotalDuration = model::formatTotalDuration,
        formatAmount = model::formatAmount,
        formatTime = model::formatTime,
        formatDate = model::formatDate,
        closeScreen = model::closeScreen,
    )
}

/**
 * Stateless dispatcher. It reads only the transaction it is given and the formatter lambdas, and
 * has no access to the view model itself.
 */
@Composable
private fun TerminatedTransactionReviewContent(
    modifier: Modifier = Modifier,
    transaction: ParkingTransactionModel?,
    associatedProfile: AvailableProfileModel?,
    shouldShowProfile: Boolean,
    formatTotalDuration: (Long) -> String,
    formatAmount: (Double) -> String,
    formatTime: (Date) -> String,
    formatDate: (Date) -> String,
    closeScreen: (ParkingTransactionModel) -> Unit,
) {
    val context = LocalContext.current

    // Either field may be null. In Initialize, both are null because transaction is null.
    val session = transaction?.session
    val pass = transaction?.pass

    // The branches are checked in order, so if a transaction has both a session and a pass, only
    // the session is shown.
    when {
        session != null -> {
            val onStreetPark = session.parkingLocation.onStreetParkInfo
            TerminatedSessionDetails(
                modifier = modifier,
                alias = associatedProfile?.alias,
                shouldShowProfile = shouldShowProfile,
                licensePlate = session.licensePlate,
                vehicleName = session.vehicleName,
                zone = onStreetPark.zone,
                onStreetParkName = onStreetPark.onStreetParkName,
                operator = onStreetPark.operator,
                duration = session.duration,
                cost = session.cost,
                formatTotalDuration = formatTotalDuration,
                formatAmount = formatAmount,
                onClose = {
                    transaction?.let {
                        // transaction is already known to be non-null in this branch, so let
                        // always passes it through. The whole model goes to closeScreen, not just
                        // the session.
                        closeScreen(it)
                    }
                },
                onLocateVehicle = {
                    val latitude = session.parkingLocation.coordinates?.latitude
                    val longitude = session.parkingLocation.coordinates?.longitude

                    if (latitude != null && longitude != null) {
                        // The map is opened only when both coordinates are present. Otherwise,
                        // tapping locate does nothing. The zone string is used as the map label.
                        context.openMap(
                            label = session.parkingLocation.onStreetParkInfo.zone,
                            latitude = latitude,
                            longitude = longitude
                        ) {
                            // This lambda is given to openMap and runs only if openMap calls it.
                            // It then tries a store search with a term from the commons module's
                            // resources. The lambda passed to openMarketSearch opens the market
                            // page instead.
                            val searchTerm = context.getString(
                                com.dorsafen.commons.core.presentation.R.string.store_search_term_map_navigation
                            )
                            context.openMarketSearch(searchTerm) {
                                context.openMarket()
                            }
                        }
                    }
                }
            )
        }

        // Passes get no locate action: TerminatedPassDetails accepts no onLocateVehicle and always
        // sends null to the shared wrapper.
        pass != null -> {
            val onStreetPark = pass.parkingLocation.onStreetParkInfo
            TerminatedPassDetails(
                modifier = modifier,
                passName = pass.name,
                alias = associatedProfile?.alias,
                shouldShowProfile = shouldShowProfile,
                licensePlate = pass.licensePlate,
                vehicleName = pass.vehicleName,
                zone = onStreetPark.zone,
                onStreetParkName = onStreetPark.onStreetParkName,
                operator = onStreetPark.operator,
                startTime = pass.beginDateTime?.let { formatTime(it) } ?: "--:--",
                startDate = pass.beginDateTime?.let { formatDate(it) } ?: "",
                endTime = pass.endDateTime?.let { formatTime(it) } ?: "--:--",
                endDate = pass.endDateTime?.let { formatDate(it) } ?: "",
                cost = pass.cost,
                formatAmount = formatAmount,
                onClose = {
                    transaction?.let {
                        closeScreen(it)
                    }
                }
            )
        }

        else -> {
            // Reached when there is no transaction yet, or when the transaction has neither a
            // session nor a pass.
            ReviewError()
        }
    }
}

/**
 * Session layout. The header uses the parking icon and a fixed title string. The info row shows
 * the total duration and the cost, both formatted by the given lambdas, so the raw Long and Double
 * never reach the UI.
 */
@Composable
internal fun TerminatedSessionDetails(
    modifier: Modifier = Modifier,
    alias: String?,
    shouldShowProfile: Boolean,
    licensePlate: String,
    vehicleName: String?,
    zone: String,
    onStreetParkName: String,
    operator: String,
    duration: Long,
    cost: Double,
    formatTotalDuration: (Long) -> String,
    formatAmount: (Double) -> String,
    onClose: () -> Unit,
    onLocateVehicle: (() -> Unit)?,
) {
    TransactionDetails(
        modifier = modifier,
        icon = TalreZoTheme.icons.parking.size32,
        title = stringResource(R.string.parking_title),
        durationAndCostContent = {
            val itemTheme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.secondaryDark100
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // With weight(1f) on each of the two items, the row width is split evenly, half
                // for duration and half for cost.
                InformationItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.duration_label),
                    value = formatTotalDuration(duration),
                    icon = TalreZoTheme.icons.clock.size32,
                    theme = itemTheme,
                )
                InformationItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.total_label),
                    value = formatAmount(cost),
                    icon = TalreZoTheme.icons.euro.size32,
                    theme = itemTheme,
                )
            }
        },
        profileName = alias,
        shouldShowProfile = shouldShowProfile,
        licensePlate = licensePlate,
        vehicleName = vehicleName,
        zone = zone,
        onStreetParkName = onStreetParkName,
        operator = operator,
        onLocateVehicle = onLocateVehicle,
        onCloseReview = onClose
    )
}

/**
 * Pass layout. The pass's own name is the header title, and the ticket icon replaces the parking
 * icon. Start and end arrive already formatted as strings, while the cost is formatted here.
 */
@Composable
internal fun TerminatedPassDetails(
    modifier: Modifier = Modifier,
    passName: String,
    alias: String?,
    shouldShowProfile: Boolean,
    licensePlate: String,
    vehicleName: String?,
    zone: String,
    onStreetParkName: String,
    operator: String,
    startTime: String,
    startDate: String,
    endTime: String,
    endDate: String,
    cost: Double,
    formatAmount: (Double) -> String,
    onClose: () -> Unit,
) {
    TransactionDetails(
        modifier = modifier,
        icon = TalreZoTheme.icons.ticket.size32,
        title = passName,
        durationAndCostContent = {
            val itemTheme = InformationItemTheme.sizeS.copy(
                valueColor = TalreZoTheme.colorScheme.secondaryDark100
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.Top
            ) {
                // The value shows the time and labelValue shows the date beneath it. When the
                // dates were missing, these are the "--:--" and empty placeholders chosen by the
                // dispatcher.
                InformationItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.parking_start_label),
                    value = startTime,
                    labelValue = startDate,
                    icon = TalreZoTheme.icons.clock.size32,
                    theme = itemTheme,
                )
                // Three equal weights give each item a third of the row: start, end, then total.
                InformationItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.parking_end_label),
                    value = endTime,
                    labelValue = endDate,
                    icon = TalreZoTheme.icons.clock.size32,
                    theme = itemTheme,
                )
                InformationItem(
                    modifier = Modifier.weight(1f),
                    title = stringResource(R.string.total_label),
                    value = formatAmount(cost),
                    icon = TalreZoTheme.icons.euro.size32,
                    theme = itemTheme,
                )
            }
        },
        profileName = alias,
        shouldShowProfile = shouldShowProfile,
        licensePlate = licensePlate,
        vehicleName = vehicleName,
        zone = zone,
        onStreetParkName = onStreetParkName,
        operator = operator,
        onLocateVehicle = null,
        onCloseReview = onClose
    )
}

/**
 * Shared wrapper for both transaction kinds. It fixes the status text to the finished label and
 * forwards the caller's row content, vehicle and location fields unchanged to
 * TransactionDetailsContent. onLocateVehicle defaults to null, and passes always leave it null.
 */
@Composable
internal fun TransactionDetails(
    modifier: Modifier,
    icon: ImageVector,
    title: String,
    durationAndCostContent: @Composable () -> Unit,
    profileName: String?,
    shouldShowProfile: Boolean,
    licensePlate: String,
    vehicleName: String?,
    zone: String,
    onStreetParkName: String,
    operator: String,
    onCloseReview: () -> Unit,
    onLocateVehicle: (() -> Unit)? = null,
) {
    // The Surface fills the screen and stays inside the system bars. The caller's modifier is not
    // applied here; it goes to ReviewLayout.
    Surface(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {
        // The filled parking header style is reused, and only the icon is replaced with the
        // per-kind icon given by the caller.
        val headerTheme = HeaderTheme.parkingFilledL.copy(iconSize = icon)
        // Color and icon come from the parking service for both sessions and passes. Only the
        // header icon and the title differ between the two kinds.
        val reviewTheme = ReviewLayoutTheme(
            color = TalreZoTheme.colorScheme.serviceParksColor,
            icon = TalreZoTheme.icons.parking
        )

        // ReviewLayout gives its content lambda the header color. TransactionDetailsContent
        // returns a composable function taking that color, so it is invoked right away with the
        // color passed in.
        ReviewLayout(
            modifier = modifier,
            theme = reviewTheme,
            headerTheme = headerTheme,
            title = title,
            statusText = stringResource(R.string.finished_label),
            onCloseAction = onCloseReview,
            content = { headerColor ->
                TransactionDetailsContent(
                    durationAndCostContent = durationAndCostContent,
                    shouldShowProfile = shouldShowProfile,
                    profileName = profileName,
                    licensePlate = licensePlate,
                    vehicleName = vehicleName,
                    zone = zone,
                    onStreetParkName = onStreetParkName,
                    operator = operator,
                    onLocateVehicle = onLocateVehicle
                ).invoke(headerColor)
            }
        )
    }
}

@Composable
private fun ReviewError() {
}

@Composable
@Preview
private fun PreviewReview() {
    TalreZoTheme {
    }
}
