package com.dorsafen.talrezo.cooltrasdk

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.account.SignIn
import com.dorsafen.talrezo.multiservices.landing.editQuickAccess
import com.dorsafen.talrezo.multiservices.landing.pressOpen
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.shows
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.map.tapOnMap
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.Tasks
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import okhttp3.Request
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import com.dorsafen.talrezo.cooltrasdk.presentation.R as CooltraR
import com.dorsafen.talrezo.multiservices.presentation.R

/**
 * The scooters as the app opens them (the service's details, from the quick-access editor), signed in as the data
 * file's user, against the local server: the walkthrough, then a rental of the scooter beside the device, its end,
 * its review and the history.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi", shadows = [ShadowLocationServices::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScootersTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts from the data file: the walkthrough not yet done, no trip running. */
    @Before
    fun resetServer() = AppStart.server.reset()

    @Test
    fun theWalkthroughShowsOnceThenTheScootersOpenOnTheirMap() = scooters {
        compose.waitFor(string(CooltraR.string.walkthrough_first_page_title))
        repeat(2) { compose.tap(string(CooltraR.string.button_next)) }
        compose.tap(string(CooltraR.string.walkthrough_cooltra_complete_button))
        compose.waitForMap()
        assertEquals("""{"isCompleted":true}""", ServerAccount.preference(token(), "VV_COOLTRA_SERVICE", "COOLTRA_WALKTHROUGH"))
        // Closed and opened again, the scooters go straight to their map.
        compose.tapButton { it.bottom < 130f && it.right < 130f }
        compose.pressOpen()
        compose.waitForMap()
        assertFalse(compose.shows(string(CooltraR.string.walkthrough_first_page_title)))
    }

    @Test
    fun aRentalOfTheScooterBesideTheDeviceEndsInItsReviewAndShowsInTheHistory() = scooters { activity ->
        compose.tap(string(CooltraR.string.button_skip))
        // The map centred on the device's position shows the scooters near it; the one beside the device is chosen.
        compose.tapButton { it.top > 1300f }
        compose.tapOnMap(activity, SCOOTER)
        compose.waitFor(string(CooltraR.string.map_screen_scooters_bottom_sheet_title))
        compose.tap("Scooter 0001")
        compose.tap(string(CooltraR.string.map_screen_scooters_bottom_sheet_start_trip_button))
        compose.waitFor(string(CooltraR.string.map_screen_active_scooter_bottom_sheet_tile))
        assertEquals(listOf("SC-LX-0001 ACTIVE"), runningTrips())

        compose.tap(string(CooltraR.string.map_screen_active_scooter_bottom_sheet_terminate_trip_button))
        compose.onNodeWithText(string(CooltraR.string.map_screen_terminate_trip_dialog_confirm)).performClick()
        compose.waitFor(string(CooltraR.string.scooter_review_title))
        // The minute begun, at the scooter's 0,29 € a minute, as the server billed it.
        compose.waitFor("Scooter 0001")
        compose.waitFor("0,29 €")
        // The trip's figures stand in the review's scrolling body, not in its footer band.
        compose.onNode(hasText("0,29 €") and hasAnyAncestor(hasScrollAction())).assertExists()
        assertEquals(emptyList<String>(), runningTrips())

        // Back on the map, its history lists the trip beside the data file's earlier one.
        compose.tapButton { it.bottom < 130f && it.right < 130f }
        compose.tapButton { it.bottom < 130f && it.left > 500f }
        compose.waitFor(string(CooltraR.string.history_screen_title))
        compose.waitFor("Scooter 0001")
        compose.waitFor("Scooter 0002")
    }

    @Test
    fun aTapBesideTheScootersLeavesThemShownWhenTheMapCentresOnTheDevice() = scooters { activity ->
        compose.tap(string(CooltraR.string.button_skip))
        compose.waitForMap()
        compose.tapOnMap(activity, NO_SCOOTER)
        // The device moved a few metres, the map centred on it again: the scooter beside it is chosen.
        val device = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(device).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7109; longitude = -9.1399 })
        compose.settle()
        compose.tapButton { it.top > 1300f }
        compose.tapOnMap(activity, SCOOTER)
        compose.waitFor(string(CooltraR.string.map_screen_scooters_bottom_sheet_title))
    }

    @Test
    fun aTripLeftForTheLandingPageIsEndedFromItsBanner() = scooters { activity ->
        compose.tap(string(CooltraR.string.button_skip))
        compose.tapButton { it.top > 1300f }
        compose.tapOnMap(activity, SCOOTER)
        compose.tap("Scooter 0001")
        compose.tap(string(CooltraR.string.map_screen_scooters_bottom_sheet_start_trip_button))
        compose.waitFor(string(CooltraR.string.map_screen_active_scooter_bottom_sheet_tile))
        // The map closed, then back past the service's details and the quick-access editor to the landing page: the
        // trip's banner ends it on the map, whose termination dialog stays open past the server's fresher answer.
        compose.tapButton { it.bottom < 130f && it.right < 130f }
        repeat(2) { (activity as MainActivity).onBackPressedDispatcher.onBackPressed(); compose.settle() }
        compose.tap(string(R.string.cooltra_end_trip_button))
        compose.waitFor(string(CooltraR.string.map_screen_terminate_trip_dialog_title))
        compose.onNodeWithText(string(CooltraR.string.map_screen_terminate_trip_dialog_confirm)).performClick()
        compose.waitFor(string(CooltraR.string.scooter_review_title))
        assertEquals(emptyList<String>(), runningTrips())
    }

    /**
     * Signs in and opens the scooters from their service's details; the device stands beside the first scooter, with
     * its location on and allowed to the app.
     */
    private fun scooters(job: (Activity) -> Unit) {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            val application = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            val device = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            shadowOf(device).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 38.7111; longitude = -9.1401 })
            compose.editQuickAccess()
            compose.tap("Scooters")
            compose.pressOpen()
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            job(activity)
        }
    }

    /** The user's scooter trips that the server has running: each one's scooter and status. */
    private fun runningTrips(): List<String> = OkHttpClient().newCall(
        Request.Builder().url(AppStart.server.url() + "link/activities?serviceTypeId=595&profileId=PRF-1001")
            .header("Authorization", "Bearer ${token()}").build()
    ).execute().use { response ->
        JsonParser.parseString(response.body!!.string()).asJsonArray.map { it.asJsonObject }
            .map { it.getAsJsonObject("location")["id"].asString + " " + it["status"].asString }
    }

    private fun token() = ServerAccount.token(SignIn.EMAIL, SignIn.PASSWORD)

    companion object {
        /** Scooter 0001 of the data file; the device stands about 14 m from it. */
        private val SCOOTER: Point = Point.fromLngLat(-9.14, 38.711)

        /** About 1 km south-west of the scooters, where none stands. */
        private val NO_SCOOTER: Point = Point.fromLngLat(-9.15, 38.705)

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/** The scooters' map: its title, with neither the walkthrough nor the service's details left on the screen. */
private fun ComposeTestRule.waitForMap() {
    var rounds = 0
    while (onAllNodesWithText(string(CooltraR.string.map_screen_top_navigation_title)).fetchSemanticsNodes().isEmpty() || shows("Aceder")) {
        check(++rounds < 60) { "The scooters' map never showed" }
        settle(1)
    }
}

/** The first button within the screen's [area] (the map's top bar and side buttons show an icon alone). */
private fun ComposeTestRule.tapButton(area: (Rect) -> Boolean) {
    val buttons = onAllNodes(hasClickAction())
    buttons[buttons.fetchSemanticsNodes().indexOfFirst { area(it.boundsInRoot) }].performClick()
    settle()
}

/**
 * Google Play services' fused location, which Robolectric's device lacks: its client answers as Play services does on
 * a device, with the last position of the device's location providers.
 */
@Implements(LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient =
            Proxy.newProxyInstance(FusedLocationProviderClient::class.java.classLoader, arrayOf(FusedLocationProviderClient::class.java)) { _, method, _ ->
                val device = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                Tasks.forResult(if (method.name == "getLastLocation") device.getLastKnownLocation(LocationManager.GPS_PROVIDER) else null)
            } as FusedLocationProviderClient
    }
}
