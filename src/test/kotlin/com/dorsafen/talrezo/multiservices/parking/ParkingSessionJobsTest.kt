package com.dorsafen.talrezo.multiservices.parking

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.await
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.shows
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.press
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.parkingsdk.presentation.receiver.ParkingNotificationsBroadcastReceiver
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import com.dorsafen.talrezo.mapsdk.presentation.R as MapR
import com.dorsafen.talrezo.parkingsdk.presentation.R as ParkingR
import com.dorsafen.talrezo.uitoolkit.R as UiR

/**
 * Street parking as the app joins it, from the service's Open on the landing page: a zone chosen on the map and its
 * sheet, a short-duration session started (with its reminder alarm) and extended, a pass simulated and bought,
 * prediction feedback on a new session, a session terminated and reviewed, the expiry worker, and the parking
 * helper's filter with its tag. Results are read on the screen and on the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ParkingSessionJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts from the data file (sessions, passes and feedback change the server's state). */
    @Before
    fun data() = AppStart.server.reset()

    @Test
    fun aSessionStartedFromAZonesSheetHasItsReminderAlarmAndIsExtended() = onParkingMap { activity ->
        chooseZone(activity)
        compose.waitFor("A | Baixa - Zona A")
        compose.waitFor("0,30 €")
        // Start before a profile is chosen: the sheet keeps it disabled and nothing is sent.
        compose.onAllNodes(hasText(string(ParkingR.string.button_start)) and hasClickAction()).onLast().assertIsNotEnabled()
        assertTrue(transactions().isEmpty())
        chooseProfile()
        startSession()

        val session = transactions().single()["session"].asJsonObject
        assertEquals(listOf("ACTIVE", "900000"), listOf(session["status"].asString, session["duration"].asString))
        val end = Instant.parse(session["endDateTime"].asString).toEpochMilli()
        val alarms = shadowOf(context().getSystemService(AlarmManager::class.java)).scheduledAlarms
        assertTrue(alarms.isNotEmpty())
        alarms.forEach {
            assertEquals(ParkingNotificationsBroadcastReceiver::class.java.name, shadowOf(it.operation).savedIntent.component!!.className)
            assertTrue(it.triggerAtTime <= end)
        }

        // Extended by the next tariff: the zone's info and tariff warnings, then the confirmation.
        compose.press(string(ParkingR.string.button_extend))
        compose.press(string(ParkingR.string.button_continue))
        compose.press(string(ParkingR.string.button_extend))
        compose.press(string(ParkingR.string.button_continue))
        compose.press(string(ParkingR.string.button_confirm))
        compose.settle()
        assertEquals("1800000", transactions().single()["session"].asJsonObject["duration"].asString)
    }

    @Test
    fun aPassIsSimulatedThenBought() = onParkingMap { activity ->
        chooseZone(activity)
        chooseProfile()
        compose.press(string(ParkingR.string.pass))
        compose.press("Diário")
        // The simulated pass: its validity from now.
        compose.waitFor(string(ParkingR.string.button_purchase))
        assertTrue(transactions().isEmpty())
        compose.press(string(ParkingR.string.button_purchase))
        compose.press(string(ParkingR.string.button_continue))
        compose.press(string(ParkingR.string.button_confirm))
        compose.settle()
        val pass = transactions().single()
        assertEquals("PASS", pass["transactionType"].asString)
        assertEquals(listOf("Diário", "AA-00-AA"), listOf(pass["pass"].asJsonObject["name"].asString, pass["pass"].asJsonObject["licensePlate"].asString))
    }

    @Test
    fun feedbackIsSentOnANewSessionWhichIsThenTerminatedAndReviewed() = onParkingMap { activity ->
        chooseZone(activity)
        chooseProfile()
        startSession()
        // The parking helper asks how easy parking was a moment after the server confirms its access for the new
        // session: the device's clock runs on until the question shows, however late that answer comes in.
        compose.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            compose.shows(string(ParkingR.string.parking_helper_feedback_form_title))
        }
        above(string(ParkingR.string.parking_helper_feedback_easy_label))
        compose.press(string(ParkingR.string.parking_helper_feedback_form_button))
        compose.waitFor(string(ParkingR.string.parking_helper_feedback_success_title))
        val feedback = ana().getAsJsonArray("parkingFeedback").single().asJsonObject
        assertEquals(listOf("PZ-A-01", "GREAT"), listOf(feedback["polygonId"].asString, feedback["evaluation"].asString))
        compose.press(string(ParkingR.string.parking_helper_feedback_success_button))

        compose.press(string(ParkingR.string.button_terminate))
        compose.press(string(ParkingR.string.button_terminate))
        compose.waitFor(string(ParkingR.string.finished_label))
        compose.waitFor("Baixa - Zona A")
        assertEquals("CLOSED", transactions().single()["session"].asJsonObject["status"].asString)
    }

    @Test
    fun theExpiryWorkerFindsTheEndedSession() {
        // The data file, but with a zone whose shortest session lasts two seconds.
        AppStart.reset("short-tariff") { data ->
            data.getAsJsonArray("onStreetParks")[0].asJsonObject.getAsJsonArray("tariffs")[0].asJsonObject.apply {
                addProperty("duration", 2000)
                addProperty("chargedDuration", 2000)
            }
        }
        onParkingMap { activity ->
            chooseZone(activity)
            chooseProfile()
            startSession()
            assertFalse(historyBadge())
            Thread.sleep(2_500)
            // The work that the app scheduled for the session's end comes due on the device's clock; the session that
            // it finds ended counts as a change on the history's badge.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            repeat(20) { if (!historyBadge()) compose.settle(1) }
            assertTrue(historyBadge())
        }
    }

    @Test
    // A narrower phone: under Robolectric the filter's date picker dialog never settles at 360dp or wider.
    @Config(qualifiers = "w320dp-h760dp-xhdpi")
    fun theParkingHelperFilterShowsItsTagAndLeavesTheStreetPredictionsOffTheMap() = onParkingMap { activity ->
        moveTo(activity, BAIXA)
        val prediction = string(MapR.string.parking_helper_tooltip_prediction_message)
        compose.waitFor(prediction)
        // The map's side buttons, top to bottom: the parking helper's filters, then the vehicles.
        val buttons = compose.onAllNodes(hasClickAction())
        val side = buttons.fetchSemanticsNodes().withIndex().filter { it.value.boundsInRoot.left > 500f && it.value.boundsInRoot.top > 200f }
        buttons[side.minBy { it.value.boundsInRoot.top }.index].performClick()
        rowEnd(string(ParkingR.string.parking_helper_filters_checkbox_on_street_label))
        // The period: the first day the picker allows (today), then the time as offered.
        compose.tap(string(ParkingR.string.period_label))
        compose.onAllNodes(hasText(", ${LocalDate.now().year}", substring = true) and isEnabled() and hasClickAction())[0].performClick()
        compose.settle()
        compose.press(string(UiR.string.label_ok))
        compose.press(string(ParkingR.string.button_confirm))
        compose.press(string(ParkingR.string.button_filter))
        compose.waitFor(string(ParkingR.string.parking_helper_filters_tag_value, ""))
        moveTo(activity, BAIXA)
        compose.waitFor("Baixa - Zona A")
        assertFalse(compose.shows(prediction))
    }

    /** From the first start to the parking map: the service opened from the landing page, the walkthrough skipped. */
    private fun onParkingMap(job: (Activity) -> Unit) {
        // The app's process named as Android names it (WorkManager runs work only in the app's own process).
        context().applicationInfo.processName = context().packageName
        AppStart.start()
        // The device: location allowed, no geocoder of its own (addresses come from the map server).
        ShadowGeocoder.setIsPresent(false)
        shadowOf(context()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            compose.tap("Estacionamento na via pública")
            compose.tap(string(ParkingR.string.button_skip))
            compose.waitFor(string(ParkingR.string.search_parking_label))
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            job(activity)
        }
    }

    /**
     * The map dragged onto zone A, its pin pressed once it reads the zone and the favourite car's plate, and Continue on
     * the zone's information (pressed before the vehicles have come in, the pin asks for a vehicle instead). The plate
     * shows only on a billable zone's pin, the one that takes a tap: until the zone under the moved map is looked up, the
     * pin keeps the one before, which ignores taps.
     */
    private fun chooseZone(activity: Activity) {
        moveTo(activity, BAIXA)
        compose.waitFor("Baixa - Zona A")
        compose.waitFor("AA-00-AA")
        compose.tap(string(MapR.string.parking_sdk_pin_street_init))
        compose.tap(string(ParkingR.string.button_continue))
    }

    /** A finger's short drag that leaves [point] about the middle of the map. */
    private fun moveTo(activity: Activity, point: Point) {
        val map = activity.window.decorView.mapView()!!
        map.mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(16.0).build())
        val x = map.width / 2f
        val y = map.height / 2f
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        for (i in 1..5) map.dispatchTouchEvent(MotionEvent.obtain(time, time + i * 20, MotionEvent.ACTION_MOVE, x + i * 10, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 120, MotionEvent.ACTION_UP, x + 50, y, 0))
        compose.settle()
    }

    /** The button at the end of the profile's row of the sheet, then Ana's profile. */
    private fun chooseProfile() {
        rowEnd(string(ParkingR.string.choose_the_profile))
        compose.tap("Ana")
    }

    /** The button at the end of the row that reads [text]. */
    private fun rowEnd(text: String) {
        compose.waitFor(text)
        val row = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().first().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom && it.boundsInRoot.left >= row.right }]
            .performClick()
        compose.settle()
    }

    /** Start on the sheet, Continue on the tariff's warning, then Confirm. */
    private fun startSession() {
        compose.press(string(ParkingR.string.button_start))
        compose.press(string(ParkingR.string.button_continue))
        compose.press(string(ParkingR.string.button_confirm))
        compose.waitFor(string(ParkingR.string.button_extend))
    }

    /** The button above a [label], as the feedback's faces stand above their names. */
    private fun above(label: String) {
        val bounds = compose.onAllNodes(hasText(label)).fetchSemanticsNodes().first().boundsInRoot
        val buttons = compose.onAllNodes(hasClickAction())
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.x in bounds.left..bounds.right && it.boundsInRoot.bottom <= bounds.top }]
            .performClick()
        compose.settle()
    }

    /** The count of changes on the map's history button (the map's top bar, at its right). */
    private fun historyBadge() = compose.onAllNodes(hasText("1")).fetchSemanticsNodes().any { it.boundsInRoot.bottom < 130f && it.boundsInRoot.left > 500f }

    private fun View.mapView(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { group ->
        (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).mapView() }
    }

    private fun context() = ApplicationProvider.getApplicationContext<Application>()

    /** The signed-in user as the server keeps her. */
    private fun ana(): JsonObject =
        AppStart.server.data("users")!!.asJsonArray.map { it.asJsonObject }.first { it["email"].asString == "ana.silva@example.com" }

    /** Her parking transactions that the server holds beyond the data file's. */
    private fun transactions(): List<JsonObject> = ana().getAsJsonArray("parkingTransactions").map { it.asJsonObject }
        .filter { (it["session"] ?: it["pass"]).asJsonObject["id"].asLong >= FIRST_NEW_ID }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()

        private val BAIXA: Point = Point.fromLngLat(-9.1366, 38.7107)
        private const val FIRST_NEW_ID = 10_000L
    }
}
