package com.dorsafen.talrezo.parkingsdk

import android.os.Looper
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.WorkerFactoryEntryPoint
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.workerfactory.SessionExpireWorkerFactory
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import dagger.hilt.internal.GeneratedComponent
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = ParkingTestApplication::class)
class ParkingBackgroundTest {
    private val graph = ParkingGraph().apply { signIn() }
    private val receiver = ParkingNotificationsBroadcastReceiver::class.java

    init {
        ParkingTestApplication.component = object : GeneratedComponent, WorkerFactoryEntryPoint {
            override fun sessionExpireWorkerFactory() = SessionExpireWorkerFactory(graph.transactionRepository)
        }
    }

    @After
    fun close() {
        ParkingTestApplication.component = null
        graph.close()
    }

    private fun startSession(): ParkingTransactionModel = offMain {
        graph.transactionRepository.createSession(
            "PRF-1001", NewSessionModel(101, "Rua Augusta 100, Lisboa", 0.6, CoordinatesModel(38.7107, -9.1366), "AA-00-AA", 1_800_000),
            receiver
        ).first()
    }

    @Test
    fun theExpireWorkerMarksASessionThatEndedAsTerminated() {
        val session = startSession()
        // The stored session now ends in a second, as if its time had nearly run out.
        val endingSoon = Date(System.currentTimeMillis() + 1_000)
        runBlocking {
            graph.transactionDatabase.update(session.copy(session = session.session!!.copy(endDateTime = endingSoon), endDate = endingSoon)).first()
            graph.transactionRepository.scheduleSessionWorkers()
        }
        Thread.sleep(1_200)

        // The delayed work comes due on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The worker records the session as a change to review and flags its row as terminated.
        eventually({ runBlocking { graph.transactionRepository.getTransactionChangeCount().first() } }) { it == 1 }
        val stored = runBlocking { graph.transactionDatabase.getAll().first() }
        assertEquals(listOf(session.id to true), stored.map { it.id to it.expired })
        assertEquals(listOf(session.id), runBlocking { graph.transactionDatabase.getTerminatedTransactions().first() }.map { it.id })
        assertEquals(emptyList<Long>(), runBlocking { graph.transactionDatabase.getAllActiveSessions().first() }.map { it.id })
    }
}
