/*
 * Checks parking-helper behaviour by signing in on a ParkingGraph and then driving its
 * repositories, use cases and view models directly. JUnit builds a new test instance for every
 * test, so each test gets its own graph, and the graph is closed after it. The first test reads
 * eligibility, the walkthrough flag and predictions from one shared repository. The second test
 * takes the first session from the signed-in account's history and sends feedback for a zone code
 * that the test expects to be rejected.
 */
package com.dorsafen.talrezo.parkingsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.EvaluationType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.model.ParkingHelperEligibilityType
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingHelperEligibilityUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.GetParkingPredictionsUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase.SendParkingFeedbackUseCase
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.GetWalkthroughStatusUseCase
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase.SetWalkthroughCompletedUseCase
import com.dorsafen.talrezo.parkingsdk.presentation.ui.analytics.mapper.PushNotificationsAnalyticsEventMapper
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.parking.feedback.FeedbackViewModel
import com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughUiState
import com.dorsafen.talrezo.parkingsdk.presentation.ui.walkthrough.WalkthroughViewModel
import com.dorsafen.talrezo.parkingsdk.domain.account.usecase.GetAccountTypeUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.usecase.GetParkingHistoryUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Robolectric lets code that touches graph.context and other Android classes run on the plain JVM.
 */
@RunWith(RobolectricTestRunner::class)
class ParkingHelperTest {
    private val graph = ParkingGraph()
    private val repository = graph.parkingHelperRepository
    private val io = graph.io

    @After
    fun close() = graph.close()

    /**
     * The eligibility use case shares the test's repository, so the walkthrough decision rests on
     * the same eligibility the first test asserts; routePath "extend" is the only saved-state
     * entry given.
     */
    private fun walkthrough() = WalkthroughViewModel(
        SavedStateHandle(mapOf("routePath" to "extend")), GetParkingHelperEligibilityUseCase(io, repository),
        GetWalkthroughStatusUseCase(graph.walkthroughRepository), SetWalkthroughCompletedUseCase(graph.walkthroughRepository),
        PushNotificationsAnalyticsEventMapper(graph.context), graph.analyticsManager
    )

    @Test
    fun aUserWithoutParkingIsNotEligibleAndGetsNoPredictions() = runBlocking {
        // Sign-in has to come first, because every later read belongs to this account.
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        assertEquals(ParkingHelperEligibilityType.NOT_ELIGIBLE, repository.getParkingHelperEligibility().first())
        // The state returned by await is cast to Data, so loading states before it are skipped.
        val shown = walkthrough().walkthroughUiState.await { it is WalkthroughUiState.Data } as WalkthroughUiState.Data
        assertFalse(shown.shouldDisplayParkingHelperWalkthrough)
        // Both filters are null and the cache mode forces a remote sync; list equality is by
        // content, so any non-empty result fails.
        assertEquals(emptyList<Any>(), GetParkingPredictionsUseCase(repository, io).execute(null, null, CacheMode.REMOTE_SYNC_MODE).first())
    }

    @Test
    fun feedbackOnAnUnknownZoneFails() {
        graph.signIn()
        // Only the history read needs runBlocking; items.first() throws if the account has no
        // SESSION transaction.
        val session = runBlocking {
            GetParkingHistoryUseCase(graph.historyRepository, io).execute(type = TransactionType.SESSION)
                .first().items.first()
        }
        val viewModel = FeedbackViewModel(SendParkingFeedbackUseCase(io, repository), GetAccountTypeUseCase(io, graph.accountRepository))

        viewModel.submitParkingFeedback(session, "PZ-NONE", EvaluationType.GOOD)

        // There is no explicit assert: the await itself is the check, and the test expects a
        // Content state with isError set.
        viewModel.feedbackUiState.await { it is FeedbackUiState.Content && it.isError }
    }
}
