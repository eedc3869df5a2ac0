/*
 * Renders one page of the active-parking pager, showing either a session view or a pass view
 * depending on the transaction's type. The class holds what every page needs: the transaction
 * list, known profiles, formatting callbacks, and Compose state for the page indicator height and
 * each session's remaining time. The PagerScope invoke extension turns a page index into UI. On
 * session pages, the locate, extend, terminate and timer-start actions go back out through the
 * constructor callbacks, with terminate and timer start keyed by the session's id. Pass pages
 * receive no action callbacks.
 */
package com.dorsafen.talrezo.parkingsdk.presentation.ui.session

import android.content.Context
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.unit.Dp
import com.dorsafen.commons.core.presentation.openMap
import com.dorsafen.commons.core.presentation.openMarket
import com.dorsafen.commons.core.presentation.openMarketSearch
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.SessionTransactionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.presentation.R
import java.util.Date
import com.dorsafen.commons.core.presentation.R as CoreR

/**
 * The callbacks are only forwarded or wrapped, never stored elsewhere. sessionRemainingTime maps a
 * session id to the milliseconds left and is read per page. pageIndicatorHeight is read on each
 * composition, so changing its value recomposes every page.
 */
internal class ActiveSessionPagerContent(
    private val transactions: List<ParkingTransactionModel>,
    private val availableProfiles: List<AvailableProfileModel>,
    private val isLoadingData: Boolean,
    private val shouldShowProfileName: Boolean,
    private val openTerminateDialog: Boolean,
    private val onFormatTime: (Date) -> String,
    private val onFormatDate: (Date) -> String,
    private val onFormatShortWeekDay: (Date) -> String,
    private val onLocateVehicleClick: () -> Unit,
    private val context: Context,
    private val onTerminateParkingSession: (sessionId: Long) -> Unit,
    private val onDismissTerminateDialog: () -> Unit,
    private val onExtendStart: (session: SessionTransactionModel, availableProfile: AvailableProfileModel?) -> Unit,
    private val onTerminateSessionClicked: () -> Unit,
    private val pageIndicatorHeight: MutableState<Dp>,
    private val onFormatProgress: (remainingMillis: Long) -> String,
    private val sessionRemainingTime: SnapshotStateMap<Long, Long?>,
    private val onTimerStart: (sessionId: Long, totalDurationSeconds: Long) -> Unit,
) {

    /**
     * page indexes directly into transactions, so it must be below transactions.size or the lookup
     * throws. A transaction whose session or pass payload is null renders nothing for that page.
     */
    @Composable
    operator fun PagerScope.invoke(page: Int) {
        val transaction = transactions[page]
        when (transaction.transactionType) {
            TransactionType.SESSION -> {
                val session = transaction.session
                if (session != null) {
                    // The profile is matched by profileId. With duplicate ids the first match
                    // wins, and with no match it is null. The same value goes to the sheet and to
                    // onExtendStart, so both see one profile.
                    val availableProfile =
                        availableProfiles.firstOrNull { profile -> profile.profileId == session.profileId }
                    // The timer lambda reads the state map inside its own composable scope, so
                    // updates for this session id recompose only the timer. A missing or null
                    // entry shows 0. The timer reports its total duration in seconds, and that
                    // value is forwarded together with the session id.
                    ActiveSessionBottomSheetContent(
                        pageIndicatorHeight = pageIndicatorHeight.value,
                        timerContent = {
                            val remainingMillis = sessionRemainingTime[session.id] ?: 0L
                            SessionTimer(
                                model = session,
                                onFormatProgress = onFormatProgress,
                                remainingTime = remainingMillis,
                                onTimerStart = { onTimerStart(session.id, it) }
                            )
                        },
                        isLoadingData = isLoadingData,
                        shouldShowProfileName = shouldShowProfileName,
                        isTerminateDialogOpen = openTerminateDialog,
                        onFormatTime = onFormatTime,
                        onFormatDate = onFormatDate,
                        onFormatShortWeekDay = onFormatShortWeekDay,
                        associatedProfile = availableProfile,
                        onLocateVehicle = {
                            val coordinates = session.parkingLocation.coordinates
                            val latitude = coordinates?.latitude
                            val longitude = coordinates?.longitude
                            if (latitude != null && longitude != null) {
                                // This runs only when both latitude and longitude are present;
                                // otherwise a locate tap does nothing, not even the click
                                // callback.
                                onLocateVehicleClick()
                                // Fallback chain: first a map app labelled with the zone, then a
                                // store search for a map navigation app, then the store itself.
                                // Each step runs only when the previous one reports that no
                                // application was found.
                                context.openMap(
                                    label = session.parkingLocation.onStreetParkInfo.zone,
                                    latitude = latitude,
                                    longitude = longitude,
                                    onApplicationNotFound = {
                                        context.openMarketSearch(
                                            search = context.getString(CoreR.string.store_search_term_map_navigation),
                                            onApplicationNotFound = { context.openMarket() }
                                        )
                                    }
                                )
                            }
                        },
                        onTerminateParkingSession = { onTerminateParkingSession(session.id) },
                        onDismissTerminateDialog = onDismissTerminateDialog,
                        onExtendStart = { onExtendStart(it, availableProfile) },
                        session = session,
                        onTerminateSessionClicked = onTerminateSessionClicked
                    )
                }
            }

            TransactionType.PASS -> {
                val pass = transaction.pass
                if (pass != null) {
                    // The same first-match-by-profileId rule as for sessions applies here; a null
                    // profile is passed on unchanged.
                    val availableProfile =
                        availableProfiles.firstOrNull { profile -> profile.profileId == pass.profileId }
                    ActivePassInformation(
                        extraSpacing = pageIndicatorHeight.value,
                        profile = availableProfile,
                        showAlias = shouldShowProfileName,
                        passName = pass.name,
                        address = with(
                            pass.parkingLocation.onStreetParkInfo
                        ) {
                            // The address is a formatted string resource with the zone as the
                            // first argument and the on-street park name as the second.
                            context.getString(
                                R.string.address_complement_with_zone_label,
                                zone,
                                onStreetParkName
                            )
                        },
                        onFormatTime = onFormatTime,
                        onFormatDate = onFormatDate,
                        onFormatShortWeekDay = onFormatShortWeekDay,
                        startDate = pass.beginDateTime,
                        endDate = pass.endDateTime,
                        selectedLicensePlate = pass.licensePlate,
                        selectedLicensePlateLabel = pass.vehicleName
                    )
                }
            }
        }
    }

}
