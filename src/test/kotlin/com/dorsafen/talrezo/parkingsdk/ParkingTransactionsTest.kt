package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreateParkingTransactionSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreatePassUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.DeleteTerminatedTransactionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ExtendSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetTerminatedTransactionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.PredictSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.SimulatePassUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.TerminateSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetAvailableProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.vehicles.usecase.GetVehiclesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.exception.SessionNotExtendedException
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiModule
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ActiveSessionsAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.PassPurchaseConfigurationViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.pass.state.PassPurchaseScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfigurationViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.TransactionReviewViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.review.state.TransactionReviewUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionViewModel
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ParkingTransactionsTest {
    private val graph = ParkingGraph().apply { signIn() }
    private val repository = graph.transactionRepository
    private val io = graph.io
    private val errors = ErrorUiMapper(graph.context)
    private val receiver = ParkingNotificationsBroadcastReceiver::class.java

    @After
    fun close() = graph.close()

    private fun shortDuration() = ShortDurationConfigurationViewModel(
        graph.dateTimeFormatter, ParkingUiModule.provideParkingAmountDecimalFormat(),
        CreateParkingTransactionSessionUseCase(repository, io), ExtendSessionByIdUseCase(repository, io),
        PredictSessionUseCase(repository, io), ValidateSingleProfileUseCase(), ValidateMultipleProfilesUseCase(),
        ValidatePaymentMethodForProfileUseCase(graph.servicesCatalogRepository, io), errors,
        ParkingConfigurationAnalyticsEventMapper(graph.context), graph.analyticsManager
    )

    private fun activeSession() = ActiveSessionViewModel(
        SavedStateHandle(), graph.dateTimeFormatter, GetDigitalServicesUseCase(graph.servicesCatalogRepository, io),
        GetOnStreetParkByIdUseCase(graph.streetParkingRepository, io), TerminateSessionByIdUseCase(repository, io),
        GetCachedTransactionUseCase(repository, io), errors, ActiveSessionsAnalyticsEventMapper(graph.context),
        graph.analyticsManager
    )

    private fun ShortDurationConfigurationViewModel.data() = shortDurationUiState.value as ShortDurationScreenUiState.Data

    /** Predicts and starts a session in zone A (101) as the short-duration sheet does. */
    private fun startSession(duration: Long = 1_800_000, cost: Double = 0.6): ShortDurationConfigurationViewModel {
        val viewModel = shortDuration()
        viewModel.predictSession(null, 101, duration, cost, 1)
        viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).uiState.enableConfirmButton }
        viewModel.createParkingSession(101, "PRF-1001", 38.7107, -9.1366, "AA-00-AA", "Rua Augusta 100, Lisboa", duration, cost)
        viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).data.updatedTransaction != null }
        return viewModel
    }

    private fun profile(): AvailableProfileModel = runBlocking {
        GetAvailableProfilesUseCase(graph.servicesCatalogRepository, io)
            .execute(381, graph.dateTimeFormatter.formatDate(Date().time, "yyyy-MM-dd'T'HH:mm:ss'Z'"), 1, 10)
            .first().items.first { it.profileId == "PRF-1001" }
    }

    @Test
    fun startsAShortDurationSessionWithItsReminderAlarm() {
        val session = startSession().data().data.updatedTransaction!!.session!!

        assertEquals(1_800_000, session.duration)
        assertEquals(1_800_000, session.endDateTime!!.time - session.beginDateTime!!.time)
        val stored = runBlocking { graph.transactionDatabase.getAllActiveSessions().first() }
        assertEquals(listOf(session.id), stored.map { it.id })
        val alarms = shadowOf(graph.alarmManager).scheduledAlarms
        assertTrue(alarms.isNotEmpty())
        alarms.forEach {
            val intent = shadowOf(it.operation).savedIntent
            assertEquals(receiver.name, intent.component!!.className)
            assertTrue(it.triggerAtTime <= session.endDateTime!!.time)
        }
    }

    @Test
    fun extendsASessionToTheLongerTariff() {
        val viewModel = startSession()
        val session = viewModel.data().data.updatedTransaction!!.session!!

        viewModel.extendParkingSession(session.id, 1_800_000, 0.6)

        val extended = viewModel.shortDurationUiState.await {
            (it as ShortDurationScreenUiState.Data).data.updatedTransaction?.session?.duration == 3_600_000L
        } as ShortDurationScreenUiState.Data
        assertEquals(1.2, extended.data.updatedTransaction!!.session!!.cost, 0.001)
        val stored = runBlocking { graph.transactionDatabase.get(session.id).first() }
        assertEquals(session.beginDateTime!!.time + 3_600_000, stored.session!!.endDateTime!!.time)
    }

    @Test
    fun anExtensionTheZoneDoesNotSellIsRefused() {
        val viewModel = startSession(duration = 3_600_000, cost = 1.2)
        val session = viewModel.data().data.updatedTransaction!!.session!!

        viewModel.extendParkingSession(session.id, 900_000, 0.3)

        val refused = viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).uiState.dialogError != null }
        assertNotNull(refused)
        assertEquals(3_600_000, runBlocking { graph.transactionDatabase.get(session.id).first() }.session!!.duration)
    }

    @Test
    fun buysAPass() {
        val profile = profile()
        val park = runBlocking { GetOnStreetParkByIdUseCase(graph.streetParkingRepository, io).execute(101, null, null, "AA-00-AA", null).first() }
        val vehicles = runBlocking { GetVehiclesUseCase(graph.vehiclesRepository, io).execute(cacheMode = CacheMode.REMOTE_SYNC_MODE).first() }
        val viewModel = PassPurchaseConfigurationViewModel(
            graph.dateTimeFormatter, ParkingUiModule.provideParkingAmountDecimalFormat(), CreatePassUseCase(repository, io),
            SimulatePassUseCase(repository, io), ValidateSingleProfileUseCase(), ValidateMultipleProfilesUseCase(),
            ValidatePaymentMethodForProfileUseCase(graph.servicesCatalogRepository, io),
            ParkingConfigurationAnalyticsEventMapper(graph.context), errors, graph.analyticsManager
        )
        viewModel.onVehicleAndProfileUpdated(listOf(profile), listOf(profile), vehicles, profile, "AA-00-AA", "Family car")
        val daily = park.passTypes!!.single()

        viewModel.simulatePass(101, profile.profileId, daily, "AA-00-AA")
        val priced = viewModel.passPurchaseUiState.await { (it as PassPurchaseScreenUiState.Data).uiData.enableConfirmButton }
            as PassPurchaseScreenUiState.Data
        // The validity shows as times and dates, each in its own field.
        assertTrue(priced.data.timeConfiguration.startTime!!.matches(Regex("\\d{2}:\\d{2}")))
        assertTrue(priced.data.timeConfiguration.endDate!!.matches(Regex("\\d{2}/\\d{2}/\\d{4}")))
        viewModel.validatePaymentMethodForProfile(101, daily.passTypeId, profile)

        val simulated = viewModel.passPurchaseUiState.await { (it as PassPurchaseScreenUiState.Data).data.updatedTransaction != null }
            as PassPurchaseScreenUiState.Data
        assertEquals("Daily", simulated.data.updatedTransaction!!.pass!!.name)
        val passes = runBlocking { graph.transactionDatabase.getAllActivePasses().first() }
        assertEquals(listOf("Daily"), passes.map { it.pass!!.name })
        assertEquals(TransactionType.PASS, passes.single().transactionType)
    }

    @Test
    fun listsTheActiveSessionsAndTerminatesOne() {
        val started = startSession().data().data.updatedTransaction!!.session!!
        val active = runBlocking {
            GetParkingTransactionUseCase(repository, io).execute(CacheMode.REMOTE_SYNC_MODE, receiver).first()
        }
        assertEquals(listOf(started.id), active.filter { !it.expired && it.session?.status == "ACTIVE" }.map { it.id })

        val viewModel = activeSession()
        viewModel.terminatePark(started.id)

        val terminated = viewModel.activeSessionUiState.await { it is ActiveSessionUiState.SessionTerminated }
        assertTrue(terminated.toString().contains("CLOSED"))
        assertEquals(emptyList<Long>(), runBlocking { graph.transactionDatabase.getAllActiveSessions().first() }.map { it.id })
        assertEquals(1, runBlocking { repository.getTransactionChangeCount().first() })
    }

    @Test
    fun reviewsTheTerminatedSessionAndClosesIt() {
        val started = startSession().data().data.updatedTransaction!!.session!!
        activeSession().apply { terminatePark(started.id) }.activeSessionUiState.await { it is ActiveSessionUiState.SessionTerminated }

        val review = TransactionReviewViewModel(
            SavedStateHandle(), GetDigitalServicesUseCase(graph.servicesCatalogRepository, io),
            GetCachedTransactionUseCase(repository, io), GetTerminatedTransactionsUseCase(repository, io),
            DeleteTerminatedTransactionsUseCase(repository, io), graph.dateTimeFormatter,
            ParkingUiModule.provideParkingAmountDecimalFormat()
        )
        val data = review.transactionReviewUiState.await { it is TransactionReviewUiState.Data && it.transaction != null }
            as TransactionReviewUiState.Data
        assertEquals(started.id, data.transaction!!.id)
        assertEquals("PRF-1001", data.associatedProfile?.profileId)

        // Once reviewed, the session is gone and the review closes.
        review.closeScreen(data.transaction!!)
        review.transactionReviewUiState.await { it == TransactionReviewUiState.CloseReview }
        assertEquals(emptyList<Long>(), runBlocking { graph.transactionDatabase.getTerminatedTransactions().first() }.map { it.id })
    }

    @Test
    fun aSessionCannotBeTerminatedTwice() {
        val started = startSession().data().data.updatedTransaction!!.session!!
        activeSession().apply { terminatePark(started.id) }.activeSessionUiState.await { it is ActiveSessionUiState.SessionTerminated }

        val again = activeSession().apply { terminatePark(started.id) }
        val error = again.activeSessionUiState.await { it !is ActiveSessionUiState.Idle && it !is ActiveSessionUiState.TerminatingSession }
        assertTrue(error.toString(), error.toString().contains("Error"))
    }
}
