package com.dorsafen.talrezo.multiservices.echarging

import android.app.Activity
import android.os.Looper
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.account.SignIn
import com.dorsafen.talrezo.multiservices.consumption.topBarAction
import com.dorsafen.talrezo.multiservices.landing.await
import com.dorsafen.talrezo.multiservices.landing.editQuickAccess
import com.dorsafen.talrezo.multiservices.landing.pressOpen
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.map.featuresAt
import com.dorsafen.talrezo.multiservices.map.tapOnMap
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.multiservices.start.skipPermissions
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import java.time.Duration
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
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
import timber.log.Timber
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR

/**
 * E-charging as the app joins it, from the charging service's Open: the map and a station's details, a favourite and
 * the favourites-only map, a charge started at the chosen socket, followed, stopped and reviewed, the history, and
 * the screen of a station that never confirms a charge. Results are read on the screen and on the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChargingJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts from the data file (favourites, filters and charges change the server's state). */
    @Before
    fun data() = AppStart.server.reset()

    @Test
    fun aStationsDetailsShowItsSocketsAndAFavouriteStaysOnTheFavouritesOnlyMap() = onChargingMap { activity ->
        assertEquals(listOf("EV-LX-0001"), compose.featuresAt(activity, NACOES))
        assertEquals(listOf("EV-LX-0002"), compose.featuresAt(activity, SALDANHA))
        compose.tapOnMap(activity, NACOES)
        shown(string(EChargingR.string.charge_speed_fast))
        shown(string(EChargingR.string.availability_available_label))
        // The details drawn up: the station's two sockets, one under the other.
        swipeSheet(from = stationName().top, to = 100f)
        val ccs = shown(hasContentDescription("CCS2")).fetchSemanticsNode().boundsInRoot
        assertTrue(ccs.bottom <= shown(hasContentDescription("ChadeMo")).fetchSemanticsNode().boundsInRoot.top)

        // The station's star: a favourite on the server.
        val name = stationName()
        clickable { it.left >= name.right && it.center.y in name.top..name.bottom }.performClick()
        compose.waitFor(string(EChargingR.string.station_added_to_favorites))
        assertTrue(preference("SERVICE_FAVORITE")!!.contains("EV-LX-0001"))

        // The sheet put away, the map's favourites button: only the favourite stays, and the server keeps the filter.
        repeat(2) { if (compose.onAllNodes(hasText(STATION)).fetchSemanticsNodes().isNotEmpty()) swipeSheet(stationName().top, 1510f) }
        clickable { it.left > 500f && it.top > 300f && it.bottom < 1400f }.performClick()
        compose.await { compose.featuresAt(activity, SALDANHA).isEmpty() }
        assertEquals(listOf("EV-LX-0001"), compose.featuresAt(activity, NACOES))
        assertTrue(preference("MAP_FILTER")!!.contains("true"))
    }

    @Test
    fun aChargeStartedAtAChosenSocketIsFollowedStoppedReviewedAndListed() = onChargingMap { activity ->
        compose.startCharging(activity)

        // Followed: the status, the running timer, the profile and the station, all on the screen.
        compose.waitFor(string(EChargingR.string.button_terminate))
        shown(string(EChargingR.string.charge_status_active))
        val timer = shown(SemanticsMatcher("a running time") { TIME.matches(it.text()) })
        val started = timer.fetchSemanticsNode().text()
        compose.await {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            timer.fetchSemanticsNode().text() != started
        }
        shown("Ana")
        shown("$STATION, Lisboa")
        assertEquals(listOf("ACTIVE"), runningCharges().map { it.asJsonObject["status"].asString })

        // Stopped, confirmed, then reviewed once the station has ended it.
        compose.tap(string(EChargingR.string.button_terminate))
        compose.onAllNodes(hasText(string(EChargingR.string.button_terminate)) and hasClickAction())[1].performClick()
        compose.waitFor(string(EChargingR.string.charge_review_title))
        shown(string(EChargingR.string.charge_status_terminate))
        val energy = shown(SemanticsMatcher("an energy") { it.text().endsWith("kWh") }).fetchSemanticsNode().text()
        shown(string(EChargingR.string.charge_review_footer_message_bottom))
        assertEquals(0, runningCharges().size())

        // Closed to the landing page; the service opened again goes straight to the map (the walkthrough was seen),
        // and the history lists this charge above the data file's.
        closeScreen()
        openCharging()
        compose.waitFor(string(EChargingR.string.search_charging_station))
        compose.topBarAction().performClick()
        compose.waitFor("8,75 €")
        val charges = compose.onAllNodes(hasText("kWh", substring = true)).fetchSemanticsNodes().map { it.text() }
        assertEquals(listOf(energy, "25,0kWh"), charges)
    }

    @Test
    fun aStationThatNeverConfirmsTheChargeShowsTheTimeoutScreenAndLeadsHome() {
        // The data file, but with a station that takes ten minutes to confirm a charge.
        AppStart.reset("slow-station") { data -> data.getAsJsonObject("settings").addProperty("activationDelayMillis", 600_000) }
        val events = mutableListOf<String>()
        val analytics = object : Timber.Tree() {
            override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
                if (tag == "GoogleAnalyticsDataProvider") events += message
            }
        }
        Timber.plant(analytics)
        try {
            onChargingMap { activity ->
                compose.startCharging(activity)
                compose.await { runningCharges().size() == 1 }
                compose.settle()
                // The app waits 90 seconds for the station.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(91))
                compose.waitFor(string(EChargingR.string.error_charging_timeout_title))
                val errorEvent = "Sending event: " + string(EChargingR.string.view_error_screen_type, "")
                assertEquals(1, events.count { it.startsWith(errorEvent) })
                compose.tap(string(EChargingR.string.button_check_charging))
                compose.waitFor(string(R.string.quick_access_parking_label))
            }
        } finally {
            Timber.uproot(analytics)
        }
    }

    @Test
    fun aChargeAtAStationWithNoFreeSocketShowsTheUnavailableScreen() {
        // The data file, but with another driver's charges at both of the station's sockets.
        AppStart.reset("full-station") { data ->
            val activities = data.getAsJsonArray("users")[1].asJsonObject.getAsJsonArray("activities")
            for (id in listOf("AS-0901", "AS-0902")) {
                activities.add(JsonParser.parseString("""{"activityStepId":"$id","profileId":"PRF-2001","userId":"USR-1002",
                    "locationId":"EV-LX-0001","type":"CHARGE_FAST","serviceTypeId":476,"group":"CCS","code":"CCS-50",
                    "status":"ACTIVE","statusDate":0,"startDate":"now-1h"}"""))
            }
        }
        onChargingMap { activity ->
            compose.startCharging(activity)
            compose.waitFor(string(EChargingR.string.error_station_unavailable_title))
            assertEquals(0, runningCharges().size())
        }
    }

    @Test
    fun aChargeForAProfileOutsideItsUsageRulesShowsThePaymentScreen() {
        // The data file, but with the e-charging shared with Rui, last used by him, on a schedule with no hours.
        AppStart.reset("unauthorised-profile") { data ->
            val rui = data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("secondaryProfiles")[0].asJsonObject
            rui.getAsJsonArray("sharedDigitalServices").add(JsonParser.parseString("""{"serviceTypeId":476,"status":"ACTIVE",
                "lastUsageDate":"now-1d","usageRules":{"paymentRecurrency":"SPECIFIC_SCHEDULE"}}"""))
        }
        onChargingMap { activity ->
            compose.startCharging(activity)
            compose.waitFor(string(R.string.payment_problem_title))
            assertEquals(0, runningCharges().size())
        }
    }

    @Test
    fun aChargeStartedInTheAppOpenedAgainIsFollowed() {
        AppStart.start()
        // Signed in, then left; the process stays, as on a phone, and the app is opened again.
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            scenario.onActivity { it.finish() }
        }
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The permissions asked again at this start: not now.
            compose.mainClock.autoAdvance = true
            compose.skipPermissions()
            compose.mainClock.autoAdvance = false
            compose.tap(string(R.string.menu_landing_page_title))
            compose.waitFor(string(R.string.quick_access_parking_label))
            openCharging()
            compose.startCharging(compose.skipToChargingMap(scenario))
            compose.waitFor(string(EChargingR.string.button_terminate))
            shown(string(EChargingR.string.charge_status_active))
        }
    }

    @Test
    fun aChargeLeftForTheLandingPageIsFollowedFromItsBannerAndStopped() = onChargingMap { activity ->
        compose.startCharging(activity)
        compose.waitFor(string(EChargingR.string.charge_status_active))
        // Back to the landing page, which asks the server for the running charges again: the charge's banner leads to it.
        repeat(2) { (activity as MainActivity).onBackPressedDispatcher.onBackPressed(); compose.settle() }
        compose.waitFor(string(R.string.electric_charging_in_progress))
        compose.tap(string(R.string.button_terminate))
        shown(string(EChargingR.string.charge_status_active))
        compose.tap(string(EChargingR.string.button_terminate))
        compose.onAllNodes(hasText(string(EChargingR.string.button_terminate)) and hasClickAction())[1].performClick()
        compose.waitFor(string(EChargingR.string.charge_review_title))
        assertEquals(0, runningCharges().size())
    }

    /** From the first start to the charging map: the service opened from its details, the walkthrough skipped. */
    private fun onChargingMap(job: (Activity) -> Unit) {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            openCharging()
            job(compose.skipToChargingMap(scenario))
        }
    }

    /** From the landing page: the charging service's details from the favourites' editor, then Open (below the fold). */
    private fun openCharging() {
        compose.editQuickAccess()
        compose.tap("Carregamento elétrico")
        compose.pressOpen()
    }

    private fun shown(text: String) = shown(hasText(text))

    private fun stationName() = shown(STATION).fetchSemanticsNode().boundsInRoot

    private fun shown(matcher: SemanticsMatcher): SemanticsNodeInteraction {
        compose.await { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        return compose.onAllNodes(matcher)[0].assertIsDisplayed()
    }

    private fun clickable(where: (Rect) -> Boolean) = compose.onAllNodes(hasClickAction()).let { nodes ->
        nodes[nodes.fetchSemanticsNodes().indexOfFirst { where(it.boundsInRoot) }]
    }

    /** A finger's drag on the map's bottom sheet, from one height of the screen to another. */
    private fun swipeSheet(from: Float, to: Float) {
        compose.onAllNodes(isRoot())[0].performTouchInput { swipe(Offset(360f, from), Offset(360f, to), 400) }
        compose.settle()
    }

    /** The close icon at the left of a screen's top bar. */
    private fun closeScreen() {
        clickable { it.bottom < 128f && it.right < 130f }.performClick()
        compose.settle()
    }

    /** A preference of the user's e-charging as the server keeps it. */
    private fun preference(id: String) =
        ServerAccount.preference(ServerAccount.token(SignIn.EMAIL, SignIn.PASSWORD), "VV_ECHARGING_SERVICE", id)

    /** The user's charges that the server has running. */
    private fun runningCharges(): JsonArray = OkHttpClient().newCall(
        Request.Builder().url(AppStart.server.url() + "link/activities?serviceTypeId=476")
            .header("Authorization", "Bearer " + ServerAccount.token(SignIn.EMAIL, SignIn.PASSWORD)).build()
    ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }

    private fun SemanticsNode.text() =
        config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty()

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()

        private val TIME = Regex("\\d\\d:\\d\\d:\\d\\d")
        private val SALDANHA: Point = Point.fromLngLat(-9.145, 38.7335)
    }
}

private const val STATION = "Parque das Nacoes 1"
private val NACOES: Point = Point.fromLngLat(-9.095, 38.7681)

/** Past the charging walkthrough (skipped) to its map; the activity that shows it. */
internal fun ComposeTestRule.skipToChargingMap(scenario: ActivityScenario<MainActivity>): Activity {
    tap(string(EChargingR.string.button_skip))
    waitFor(string(EChargingR.string.search_charging_station))
    lateinit var activity: Activity
    scenario.onActivity { activity = it }
    return activity
}

/** On the e-charging map: the station's Charge, its CCS socket chosen, then Start on the instructions. */
internal fun ComposeTestRule.startCharging(activity: Activity) {
    tapOnMap(activity, NACOES)
    waitFor(STATION)
    tap(string(EChargingR.string.station_charge_button_label))
    waitFor(string(EChargingR.string.station_select_station_title))
    settle()
    onAllNodes(hasContentDescription("CCS2") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
    settle()
    tap(string(EChargingR.string.station_charging_instruction_button_start_label))
}
