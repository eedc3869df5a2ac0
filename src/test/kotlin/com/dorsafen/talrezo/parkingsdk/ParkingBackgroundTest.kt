package com.dorsafen.talrezo.parkingsdk

import android.app.NotificationManager
import com.dorsafen.talrezo.coresdk.domain.locationcatalog.model.CoordinatesModel
import com.dorsafen.talrezo.notificationssdk.PushNotificationsTestConfiguration
import com.dorsafen.talrezo.notificationssdk.application.PushManager
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationsSdkConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.SseConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetChannelDataUseCase as GetPushChannelDataUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetNavigationLinksUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.NotificationsNavigationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.PushNotificationRepository
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetChannelDataUseCase
import com.dorsafen.talrezo.parkingsdk.domain.notification.usecase.GetNavigationLinkUseCase
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.NewSessionModel
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.ParkingTransactionModel
import com.dorsafen.talrezo.parkingsdk.presentation.di.ParkingUiModule
import com.dorsafen.talrezo.parkingsdk.infrastructure.notification.provider.NotificationsDataProvider
import com.dorsafen.talrezo.parkingsdk.infrastructure.notification.repository.NotificationsRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.worker.WorkerFactoryEntryPoint
import com.dorsafen.talrezo.parkingsdk.infrastructure.work.workerfactory.SessionExpireWorkerFactory
import com.dorsafen.talrezo.parkingsdk.presentation.R
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver_GeneratedInjector
import dagger.hilt.internal.GeneratedComponent
import kotlinx.coroutines.flow.first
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

    /** The push configuration the app sets the notifications SDK up with, read by the parking receiver. */
    private val notifications by lazy {
        val provider = NotificationsSdkConfigurationProvider().apply {
            setup(NotificationsSdkConfiguration(PushNotificationsTestConfiguration.push, SseConfiguration(graph.server.url(), NotificationMetadataFilter(emptyList()))))
        }
        val push = PushNotificationRepository(
            com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider(graph.prefs),
            com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider(graph.prefs),
            com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider { error("no token here") },
            com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.PushNotificationRemoteDataProvider(
                { error("no push server here") },
                com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.PushNotificationNetworkThrowableMapper(graph.gson)
            ),
            NotificationsNavigationProvider { provider },
            com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.PushRegisteredDataProvider(graph.prefs, graph.gson)
        )
        NotificationsRepository(
            NotificationsDataProvider(
                PushManager(
                    GetNavigationLinksUseCase(push), GetPushChannelDataUseCase(push),
                    RegisterPushNotificationTokenUseCase(push, graph.io), UnregisterPushNotificationTokenUseCase(push, graph.io)
                )
            )
        )
    }

    init {
        ParkingTestApplication.component = object : GeneratedComponent, WorkerFactoryEntryPoint,
            ParkingNotificationsBroadcastReceiver_GeneratedInjector {
            override fun sessionExpireWorkerFactory() = SessionExpireWorkerFactory(graph.transactionRepository)

            override fun injectParkingNotificationsBroadcastReceiver(parkingNotificationsBroadcastReceiver: ParkingNotificationsBroadcastReceiver) {
                parkingNotificationsBroadcastReceiver.getChannelDataUseCase = GetChannelDataUseCase(notifications)
                parkingNotificationsBroadcastReceiver.getNavigationLinkUseCase = GetNavigationLinkUseCase(notifications)
                parkingNotificationsBroadcastReceiver.pushNotificationsManager = ParkingUiModule.provideParkingPushNotificationsManager(graph.context)
            }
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
    fun theFirstReminderAlarmShowsTheParkingNotification() {
        startSession()
        val alarm = shadowOf(graph.alarmManager).scheduledAlarms.minBy { it.triggerAtTime }

        alarm.operation!!.send()

        val manager = graph.context.getSystemService(NotificationManager::class.java)
        eventually({ shadowOf(manager).allNotifications.size }) { it > 0 }
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals(
            graph.context.getString(R.string.short_duration_will_expire_notification_title),
            notification.extras.getString("android.title")
        )
        assertEquals("parking", notification.channelId)
    }
}
