package com.dorsafen.talrezo.notificationssdk

import android.app.Application
import android.content.Context
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.dorsafen.commons.core.infrastructure.api.RetrofitDependencies
import com.dorsafen.talrezo.authenticationsdk.whileMainLooperTurns
import com.dorsafen.talrezo.notificationssdk.application.PushManager
import com.dorsafen.talrezo.notificationssdk.domain.configuration.model.NotificationPushConfiguration
import com.dorsafen.talrezo.notificationssdk.domain.exception.PushNotificationRegisterFailedException
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilter
import com.dorsafen.talrezo.notificationssdk.domain.model.NotificationMetadataFilterType
import com.dorsafen.talrezo.notificationssdk.domain.push.model.BenefitsNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ElectricScootersNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NavigationLinksModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.NotificationChannelDataModel
import com.dorsafen.talrezo.notificationssdk.domain.push.model.ParkingNavigationLinkModel
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetChannelDataUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.GetNavigationLinksUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.RegisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.domain.push.usecase.UnregisterPushNotificationTokenUseCase
import com.dorsafen.talrezo.notificationssdk.infrastructure.configuration.NotificationsSdkConfigurationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.firebase.FirebaseTokenDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.NotificationsNavigationProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.PushNotificationNetworkThrowableMapper
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.dataprovider.PushNotificationRemoteDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.provider.remote.push.PushNotificationService
import com.dorsafen.talrezo.notificationssdk.infrastructure.repository.PushNotificationRepository
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.AuthenticationDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.DeviceIdDataProvider
import com.dorsafen.talrezo.notificationssdk.infrastructure.sharedpreferences.PushRegisteredDataProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The push registration's rules that the app's push test doesn't reach, from PushManager to a server with set
 * answers: one registration per filter set, an update when the filters change, an inactive answer, no user.
 */
@RunWith(RobolectricTestRunner::class)
class PushRegistrationTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer().apply { start() }
    private val gson = Gson()
    private val preferences = context.getSharedPreferences("notifications", Context.MODE_PRIVATE)
    private val authentication = AuthenticationDataProvider(preferences)
    private val deviceId = DeviceIdDataProvider(preferences)
    private val firebaseToken = FirebaseTokenDataProvider { FirebaseMessaging.getInstance() }
    private val service = RetrofitDependencies.getRetrofitBuilder(server.url("/").toString(), false, OkHttpClient.Builder())
        .build().create(PushNotificationService::class.java)
    private val configurationProvider = NotificationsSdkConfigurationProvider()
    private val pushRepository = PushNotificationRepository(
        authentication, deviceId, firebaseToken,
        PushNotificationRemoteDataProvider({ service }, PushNotificationNetworkThrowableMapper(gson)),
        NotificationsNavigationProvider { configurationProvider },
        PushRegisteredDataProvider(preferences, gson)
    )
    private val pushManager = PushManager(
        GetNavigationLinksUseCase(pushRepository), GetChannelDataUseCase(pushRepository),
        RegisterPushNotificationTokenUseCase(pushRepository, Dispatchers.IO),
        UnregisterPushNotificationTokenUseCase(pushRepository, Dispatchers.IO)
    )

    init {
        firebaseWithStoredToken("fcm-token-1")
    }

    @After
    fun stop() = server.shutdown()

    private fun registeredAnswer(isActive: Boolean) =
        MockResponse().setBody("""{"channelId":"via-verde","userId":"user 1","isActive":$isActive}""")

    @Test
    fun registersTheDeviceTokenOnceAndUpdatesItWhenTheFiltersChange() {
        authentication.setUserId("user 1")
        server.enqueue(registeredAnswer(true))
        server.enqueue(MockResponse().setResponseCode(204))
        val device = deviceId.getDeviceId()

        whileMainLooperTurns { pushManager.tryRegisterToken(NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC))).first() }
        whileMainLooperTurns { pushManager.tryRegisterToken(NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC))).first() }
        whileMainLooperTurns { pushManager.tryRegisterToken(NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ALERTS))).first() }

        val register = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST /via-verde/users", "${register.method} ${register.path}")
        val body = JsonParser.parseString(register.body.readUtf8()).asJsonObject
        assertEquals("user 1", body["userId"].asString)
        val sent = body["devices"].asJsonArray.single().asJsonObject
        assertEquals("fcm-token-1", sent["token"].asString)
        assertEquals(listOf("deviceid-$device", "osname-Android", "electric"), sent["metadata"].asJsonArray.map { it.asString })
        val update = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("PUT /via-verde/users/user%201/devices/$device", "${update.method} ${update.path}")
        assertTrue(update.body.readUtf8().contains("\"metadata\":[\"deviceid-$device\",\"osname-Android\",\"alerts\"]"))
        assertEquals(2, server.requestCount)
    }

    @Test
    fun anInactiveRegistrationFailsAndIsTriedAgainLater() {
        authentication.setUserId("user 1")
        server.enqueue(registeredAnswer(false))
        server.enqueue(registeredAnswer(true))
        val filter = NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC))

        val failure = runCatching { whileMainLooperTurns { pushManager.tryRegisterToken(filter).first() } }.exceptionOrNull()
        whileMainLooperTurns { pushManager.tryRegisterToken(filter).first() }

        assertTrue(failure is PushNotificationRegisterFailedException)
        assertEquals(2, server.requestCount)
    }

    @Test
    fun withoutASignedInUserNothingIsRegistered() {
        whileMainLooperTurns { pushManager.tryRegisterToken(NotificationMetadataFilter(listOf(NotificationMetadataFilterType.ELECTRIC))).first() }

        assertEquals(0, server.requestCount)
    }

    private companion object {
        /**
         * Firebase with the Messaging components declared, as the merged manifest declares them, and
         * [token] already stored, as it is once the device has one. An app that another test set up
         * is replaced.
         */
        fun firebaseWithStoredToken(token: String) {
            val context = RuntimeEnvironment.getApplication()
            FirebaseApp.getApps(context).forEach { it.delete() }
            // Messaging keeps its token store from the first app of the process; a new one reads this test's token.
            FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
            shadowOf(context.packageManager).addOrUpdateService(ServiceInfo().apply {
                packageName = context.packageName
                name = "com.google.firebase.components.ComponentDiscoveryService"
                metaData = Bundle().apply {
                    putString("com.google.firebase.components:com.google.firebase.messaging.FirebaseMessagingRegistrar", REGISTRAR)
                    putString("com.google.firebase.components:com.google.firebase.installations.FirebaseInstallationsRegistrar", REGISTRAR)
                }
            })
            FirebaseApp.initializeApp(
                context,
                FirebaseOptions.Builder().setApplicationId("1:123:android:abc").setProjectId("project")
                    .setApiKey("AIzaSyA-key-for-tests-only-000000000000").setGcmSenderId("123").build()
            )
            File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup").createNewFile()
            context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
                .putString("|T|123|*", """{"token":"$token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
                .commit()
        }

        const val REGISTRAR = "com.google.firebase.components.ComponentRegistrar"
    }
}

/** The push configuration that the notification tests set the SDK up with. */
internal object PushNotificationsTestConfiguration {
    val channel = ChannelDataModel("alerts", "Alerts", "Traffic alerts")
    val push = NotificationPushConfiguration(
        iconDrawableRes = android.R.drawable.ic_dialog_info,
        navigationLinks = NavigationLinksModel(
            baseLink = "app://open/",
            electric = ElectricNavigationLinkModel("electric/map", "electric/active/{id}"),
            alerts = NavigationLinkModel("traffic/alerts", emptyList()),
            parking = ParkingNavigationLinkModel("parking/map", "parking/automation"),
            benefits = BenefitsNavigationLinkModel("benefits"),
            scooters = ElectricScootersNavigationLinkModel("scooters/map", "scooters/documents/{value}"),
        ),
        channelData = NotificationChannelDataModel(channel.copy(channelId = "convergence"), channel.copy(channelId = "electric"), channel, channel.copy(channelId = "parking"), channel.copy(channelId = "scooters")),
    )
}
