/*
 * Tests the life of a parking session from start to termination on a ParkingGraph that is signed
 * in when the test instance is built. Each helper builds a new view model, but all of them share
 * the graph's transaction repository, so a session started through one view model can be extended
 * or terminated through another. startSession keeps a fixed order: predict, wait until confirm is
 * enabled, create, then wait for the created transaction. The tests check refused or repeated
 * actions both in the UI state and, where needed, in the stored transaction.
 */
package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateMultipleProfilesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.configuration.usecase.ValidateSingleProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.CreateParkingTransactionSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.ExtendSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetCachedTransactionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.PredictSessionUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.TerminateSessionByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.GetDigitalServicesUseCase
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase.ValidatePaymentMethodForProfileUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOnStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiModule
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ActiveSessionsAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.ParkingConfigurationAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.mapper.ErrorUiMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.ShortDurationConfigurationViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.configuration.shortduration.state.ShortDurationScreenUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.session.ActiveSessionViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ParkingTransactionsTest {
    /**
     * Signing in during construction means every test runs as the account that signIn() picks by
     * default.
     */
    private val graph = ParkingGraph().apply { signIn() }
    private val repository = graph.transactionRepository
    private val io = graph.io
    /**
     * One error mapper is shared, so both view models turn failures into UI errors the same way.
     */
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

    /**
     * The cast throws ClassCastException unless the state is Data; callers use it only after
     * startSession has waited on that state.
     */
    private fun ShortDurationConfigurationViewModel.data() = shortDurationUiState.value as ShortDurationScreenUiState.Data

    /** Predicts and starts a session in zone A (101) as the short-duration sheet does. */
    private fun startSession(duration: Long = 1_800_000, cost: Double = 0.6): ShortDurationConfigurationViewModel {
        val viewModel = shortDuration()
        // Zone 101 is passed with the duration and cost, and the last argument is 1; the defaults
        // give 1_800_000 for 0.6.
        viewModel.predictSession(null, 101, duration, cost, 1)
        // Creation waits until the prediction has enabled the confirm button, as the sheet would.
        viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).uiState.enableConfirmButton }
        viewModel.createParkingSession(101, "PRF-1001", 38.7107, -9.1366, "AA-00-AA", "Rua Augusta 100, Lisboa", duration, cost)
        // Returning only once updatedTransaction is set lets callers read the session through
        // data() without null checks failing.
        viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).data.updatedTransaction != null }
        return viewModel
    }

    @Test
    fun anExtensionTheZoneDoesNotSellIsRefused() {
        // 3_600_000 for 1.2 keeps the default rate of 0.6 per 1_800_000, and the extension below
        // (900_000 for 0.3) has the same rate, so the refusal cannot come from a mismatched price.
        val viewModel = startSession(duration = 3_600_000, cost = 1.2)
        val session = viewModel.data().data.updatedTransaction!!.session!!

        viewModel.extendParkingSession(session.id, 900_000, 0.3)

        val refused = viewModel.shortDurationUiState.await { (it as ShortDurationScreenUiState.Data).uiState.dialogError != null }
        assertNotNull(refused)
        // Reading the stored transaction from the database shows that the refusal left the
        // duration at its original 3_600_000.
        assertEquals(3_600_000, runBlocking { graph.transactionDatabase.get(session.id).first() }.session!!.duration)
    }

    @Test
    fun aSessionCannotBeTerminatedTwice() {
        val started = startSession().data().data.updatedTransaction!!.session!!
        // The first termination runs on its own view model and waits until SessionTerminated is
        // reached.
        activeSession().apply { terminatePark(started.id) }.activeSessionUiState.await { it is ActiveSessionUiState.SessionTerminated }

        // A second, fresh view model holds no state from the first, so its result can only come
        // from the stored session.
        val again = activeSession().apply { terminatePark(started.id) }
        // This waits for the first state after the idle and in-progress states, whatever that
        // state is.
        val error = again.activeSessionUiState.await { it !is ActiveSessionUiState.Idle && it !is ActiveSessionUiState.TerminatingSession }
        // Any state whose string form contains "Error" passes, and the state itself is printed as
        // the failure message.
        assertTrue(error.toString(), error.toString().contains("Error"))
    }
}
