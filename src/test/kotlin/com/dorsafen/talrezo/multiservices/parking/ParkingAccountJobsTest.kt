package com.dorsafen.talrezo.multiservices.parking

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.account.SignIn
import com.dorsafen.talrezo.multiservices.landing.press
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.shows
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowGeocoder
import com.dorsafen.talrezo.parkingsdk.presentation.R as ParkingR

/**
 * Street parking's account jobs as the app joins them, from the landing page's quick access: the walkthrough, the
 * vehicles and the history that the parking map opens, and the reminder that an active session's alarm posts.
 * Results are read on the screen and on the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParkingAccountJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts from the data file (the walkthrough, vehicles and sessions change the server's state). */
    @Before
    fun data() = AppStart.server.reset()

    @Test
    fun theWalkthroughShowsOnceThenParkingOpensOnItsMap() = parking {
        // Six pages: the user may use the parking helper, whose page comes first.
        compose.waitFor(string(ParkingR.string.walkthrough_page_one_ph_title))
        repeat(5) { compose.tap(string(ParkingR.string.button_next)) }
        compose.tap(string(ParkingR.string.button_start_using))
        compose.waitFor(string(ParkingR.string.search_parking_label))
        assertEquals(
            """{"isCompleted":true,"isParkingBuddyCompleted":true,"isAndroidAutoCompleted":false}""",
            ServerAccount.preference(token(), "VV_PARKING_SERVICE", "PARKING_WALKTHROUGH")
        )
        // Closed and opened again, street parking goes straight to its map.
        tapButton { it.bottom < 130f && it.right < 130f }
        compose.tap("Estacionamento na via pública")
        compose.waitFor(string(ParkingR.string.search_parking_label))
        assertFalse(compose.shows(string(ParkingR.string.walkthrough_page_one_ph_title)))
    }

    @Test
    fun vehiclesAreListedAddedEditedAndDeleted() = parking {
        toMap()
        // The map's car button, just above its my-location button.
        val sideButtons = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes().map { it.boundsInRoot }
            .filter { it.left > 500f && it.top > 300f }.sortedBy { it.top }
        tapButton { it == sideButtons[sideButtons.size - 2] }
        compose.waitFor("AA-00-AA")
        // The van's star: the favourite on the server.
        val van = boundsOf("BB-11-BB")
        tapButton { it.right < 200f && it.center.y in van.top..van.bottom }
        compose.settle()
        assertEquals(listOf("BB-11-BB"), vehicles().filter { it["isFavorite"].asBoolean }.map { it["licensePlate"].asString })

        // A new vehicle: a plate that is not a national one is refused before it is sent.
        compose.tap(string(ParkingR.string.add_vehicle_button))
        type(string(ParkingR.string.licence_plate_label), "AB-CD")
        type(string(ParkingR.string.vehicle_name_label), "Work car")
        compose.waitFor(string(ParkingR.string.invalid_license_plate))
        type(string(ParkingR.string.licence_plate_label), "45-XZ-12")
        type(string(ParkingR.string.vehicle_name_label), "Work car")
        compose.press(string(ParkingR.string.save_vehicle_button))
        compose.waitFor("45-XZ-12")
        assertEquals("Work car", vehicles().single { it["licensePlate"].asString == "45-XZ-12" }["name"].asString)

        // The van renamed, then deleted.
        compose.tap("BB-11-BB")
        type(string(ParkingR.string.vehicle_name_label), "Blue van")
        compose.press(string(ParkingR.string.save_vehicle_button))
        compose.waitFor("Blue van")
        assertEquals("Blue van", vehicles().single { it["licensePlate"].asString == "BB-11-BB" }["name"].asString)
        compose.tap("BB-11-BB")
        compose.press(string(ParkingR.string.eliminate_vehicle_button))
        compose.press(string(ParkingR.string.eliminate_vehicle_button))
        compose.waitFor("45-XZ-12")
        assertFalse(compose.shows("BB-11-BB"))
        assertEquals(listOf("AA-00-AA", "12-AB-34", "45-XZ-12"), vehicles().map { it["licensePlate"].asString })
    }

    @Test
    fun theHistoryListsTheTransactionsAndItsFilterKeepsAVehiclesPasses() = parking {
        toMap()
        tapButton { it.bottom < 130f && it.left > 500f }
        compose.waitFor("Baixa - Zona A")
        compose.waitFor("Residente mensal")
        // The filter: the van's passes.
        tapButton { it.bottom < 200f && it.left > 500f }
        compose.tap(string(ParkingR.string.vehicle_label))
        compose.press("BB-11-BB")
        val passes = boundsOf(string(ParkingR.string.passes))
        tapButton { it.left >= passes.right && it.center.y in passes.top..passes.bottom }
        compose.press(string(ParkingR.string.button_filter))
        compose.waitFor("Residente mensal")
        assertFalse(compose.shows("Baixa - Zona A"))
    }

    @Test
    fun anActiveSessionsReminderAlarmPostsANotificationThatLeadsToItsExtension() {
        var session = 0L
        parking {
            // Parked for an hour from another device; opening street parking sets the session's reminders.
            session = parkForAnHour()
            toMap()
        }
        val application = ApplicationProvider.getApplicationContext<Application>()
        // The first reminder, a quarter of an hour before the session ends, comes due.
        val alarms = shadowOf(application.getSystemService(AlarmManager::class.java)).scheduledAlarms
        alarms.minBy { it.triggerAtTime }.operation!!.send()
        val notifications = shadowOf(application.getSystemService(NotificationManager::class.java))
        var rounds = 0
        while (notifications.allNotifications.isEmpty()) {
            check(++rounds < 60) { "No notification was posted" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        val notification = notifications.allNotifications.single()
        assertEquals(string(ParkingR.string.short_duration_will_expire_notification_title), notification.extras.getString("android.title"))
        assertEquals(
            string(ParkingR.string.short_duration_will_expire_notification_body, "AA-00-AA", "15") + " " +
                string(ParkingR.string.short_duration_extend_through_the_app),
            notification.extras.getString("android.text")
        )
        // Its tap opens the app at the session's extension.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals("multiservices://app/parking/map?routeSource=source_push&routePath=extend&transactionId=$session", opened.dataString)
        assertEquals(MainActivity::class.java.name, application.packageManager.resolveActivity(opened, 0)!!.activityInfo.name)
    }

    private fun toMap() {
        compose.tap(string(ParkingR.string.button_skip))
        compose.waitFor(string(ParkingR.string.search_parking_label))
    }

    private fun boundsOf(text: String): Rect {
        compose.waitFor(text)
        return compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().first().boundsInRoot
    }

    /** The first button within the screen's [area] (the map's and lists' icon buttons have no text). */
    private fun tapButton(area: (Rect) -> Boolean) {
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { area(it.boundsInRoot) }].performClick()
        compose.settle()
    }

    /** Types into the field of this label, in place of what it held; the field before it loses focus. */
    private fun type(label: String, value: String) {
        compose.waitFor(label)
        compose.onAllNodes(hasText(label) and hasSetTextAction())[0].performTextReplacement(value)
        compose.settle()
    }

    /** The user's vehicles as the server keeps them. */
    private fun vehicles(): List<JsonObject> = OkHttpClient().newCall(
        Request.Builder().url(AppStart.server.url() + "parking/vehicles").header("Authorization", "Bearer ${token()}").build()
    ).execute().use { response -> JsonParser.parseString(response.body!!.string()).asJsonArray.map { it.asJsonObject } }

    /** Starts an hour's session of the user's car in Baixa's zone through the server's own route; gives its id. */
    private fun parkForAnHour(): Long = OkHttpClient().newCall(
        Request.Builder().url(AppStart.server.url() + "parking/parking-transactions/sessions")
            .header("Authorization", "Bearer ${token()}").header("profileId", "PRF-1001")
            .post("""{"onStreetParkId":101,"licensePlate":"AA-00-AA","duration":3600000,"address":"Rua Augusta 100, Lisboa",
                "coordinates":{"latitude":38.7107,"longitude":-9.1366}}""".toRequestBody("application/json".toMediaType())).build()
    ).execute().use { response -> JsonParser.parseString(response.body!!.string()).asJsonObject["id"].asLong }

    private fun token() = ServerAccount.token(SignIn.EMAIL, SignIn.PASSWORD)

    /**
     * Signs in and opens street parking from the landing page's quick access, on a device without a platform geocoder
     * (addresses come from the local server) whose location is allowed to the app.
     */
    private fun parking(job: () -> Unit) {
        AppStart.start()
        ShadowGeocoder.setIsPresent(false)
        val application = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.tap("Estacionamento na via pública")
            try {
                job()
            } catch (failure: Throwable) {
                // What the screen showed, for the report.
                File("target/parking-failure.txt").writeText(compose.onAllNodes(isRoot()).printToString(maxDepth = 60))
                throw failure
            }
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
