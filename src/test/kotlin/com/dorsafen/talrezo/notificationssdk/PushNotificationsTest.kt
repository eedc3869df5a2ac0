package com.dorsafen.talrezo.notificationssdk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn
import com.dorsafen.talrezo.multiservices.start.waitUntilShown
import com.dorsafen.talrezo.notificationssdk.application.firebase.VVFirebaseService
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.RemoteMessage
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.multiservices.R as AppR
import com.dorsafen.talrezo.trafficsdk.presentation.R as TrafficR

/**
 * Push messages and the push token through the messaging service as the system creates it, after the app's
 * start: the notifications it posts open the app at their links' screens, and a new token reaches the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PushNotificationsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Test
    fun aPushPostsItsNotificationWhichOpensTheAppAtItsLinksScreen() {
        startWithToken("token-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passProfileWalkthrough()
            // Salesforce comes to know the signed-in user by the user's CRM id.
            compose.waitUntil(15_000) { compose.waitForIdle(); var contact: String? = null; SFMCSdk.requestSdk { contact = it.identity.profileId }; contact == "CRM-55001" }
        }

        // An app event: a traffic alert, on the alerts channel, links to the alerts list.
        receive("title" to "Trânsito", "body" to "Acidente na A1", "eventType" to "TRAFFIC_ALERT")
        val alert = posted("Trânsito")
        assertEquals(AppStart.string(AppR.string.notification_alerts_channel_id), alert.channelId)
        assertEquals("Acidente na A1", alert.extras.getString(Notification.EXTRA_TEXT))
        open(alert).use {
            compose.waitUntilShown(AppStart.string(TrafficR.string.alert_traffic_title))
            compose.waitUntilShown(AppStart.string(TrafficR.string.new_alert))
        }

        // A Marketing Cloud message, shown by its SDK, links to the benefits on the landing page.
        receive("_sid" to "SFMC", "title" to "Oferta", "alert" to "10% de desconto", "_od" to "multiservices://app/benefits")
        open(posted("Oferta")).use {
            compose.mainClock.autoAdvance = false
            compose.waitFor(AppStart.string(R.string.quick_access_parking_label))
        }
    }

    @Test
    fun aNewTokenReachesThePushRegistrationOfTheSignedInUser() {
        startWithToken("token-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passProfileWalkthrough()
            compose.waitUntil(30_000) { registered() == listOf("token-1") }
        }

        // Play services get a new token, keep it and hand it to the service; the app's next start registers it.
        storeToken("token-2")
        Robolectric.buildService(VVFirebaseService::class.java).create().get().onNewToken("token-2")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitUntil(30_000) { registered() == listOf("token-2") }
        }
    }

    @Test
    fun anActivityUpdateLinksToItsActivityAndAnUnknownOrEmptyPushShowsNothing() {
        AppStart.start()

        receive("eventType" to "SOMETHING_ELSE")
        receive()
        assertTrue(shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        receive("title" to "Carregamento", "eventType" to "ACTIVITY_UPDATE", "tag" to "act-9")
        val update = posted("Carregamento")
        assertEquals(AppStart.string(AppR.string.notification_electric_channel_id), update.channelId)
        assertEquals("multiservices://app/electric/active-service?activityStepId=act-9", link(update).dataString)
    }

    /** A message from Firebase, handed to the messaging service that the system creates for it. */
    private fun receive(vararg data: Pair<String, String>) =
        Robolectric.buildService(VVFirebaseService::class.java).create().get()
            .onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { (key, value) -> putString(key, value) } }))

    private fun posted(title: String): Notification =
        shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getString(Notification.EXTRA_TITLE) == title }

    private fun link(notification: Notification): Intent = shadowOf(notification.contentIntent).savedIntents.last()

    /** A tap on the notification: its intent goes to the activity that the system resolves for it, MainActivity. */
    private fun open(notification: Notification): ActivityScenario<MainActivity> {
        val intent = link(notification)
        val activity = context.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(MainActivity::class.java.name, activity)
        return ActivityScenario.launch(Intent(intent).setClassName(context, activity))
    }

    /** The app's start on a device whose Play services keep a push token: Firebase starts anew for this device. */
    private fun startWithToken(token: String) {
        FirebaseApp.getApps(context).forEach { it.delete() }
        FirebaseMessaging::class.java.getDeclaredMethod("clearStoreForTest").apply { isAccessible = true }.invoke(null)
        AppStart.start()
        storeToken(token)
    }

    /** The token as Firebase Messaging keeps it on the device, for the app's sender. */
    private fun storeToken(token: String) {
        val sender = FirebaseApp.getInstance().options.gcmSenderId
        context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE).edit()
            .putString("|T|$sender|*", """{"token":"$token","appVersion":"0","timestamp":${System.currentTimeMillis()}}""")
            .commit()
    }

    /**
     * The tokens of the devices that the server's push registration holds for the data file's user, once the main
     * thread, where the token's task reports, has run what is due (Robolectric runs it while the test idles it).
     */
    private fun registered(): List<String> = compose.waitForIdle().let {
        AppStart.server.data("pushRegistrations")?.asJsonArray?.map { it.asJsonObject }.orEmpty()
            .filter { it["userId"].asString == "USR-1001" && it["channelId"].asString == "via-verde" }
            .flatMap { registration -> registration["devices"].asJsonArray.map { it.asJsonObject["token"].asString } }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
