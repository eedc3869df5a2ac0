package com.dorsafen.talrezo.multiservices.map

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.mapsdk.presentation.ui.extensions.getLocationId
import com.dorsafen.talrezo.mapsdk.presentation.R as MapR
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.consumption.signInTo
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import com.mapbox.maps.RenderedQueryGeometry
import com.mapbox.maps.RenderedQueryOptions
import java.time.Duration
import kotlin.math.abs
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The multi-service map tab, signed in as the data file's user, against the local server: the
 * filtered features on the map and a tapped one's detail, the layer and electric filters, SOS, and the search.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MapJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mapShowsTheFeaturesAndATappedRadarsDetail() = onMap { activity ->
        // The data file's park is on the map; the speed radar on the A1 shows its detail.
        assertEquals(listOf("LOC-0001"), compose.featuresAt(activity, COLOMBO))
        compose.tapOnMap(activity, RADAR)
        compose.seen(AppStart.string(R.string.speed_camera_direction, "Radar A1 km 12", "Lisboa", "Porto"))
        compose.seen("120")
    }

    @Test
    fun filterSavesTheMapsLayers() = onMap { activity ->
        assertEquals(listOf("LOC-0006"), compose.featuresAt(activity, CAMERA))
        compose.sideButton(FILTER)
        // Cameras off; leaving the screen saves the filter.
        compose.toggle("Câmaras de trânsito")
        compose.leave()
        compose.seen(AppStart.string(R.string.convergence_search_placeholder))
        // The map drops the traffic camera; the speed radar has a switch of its own and stays.
        compose.until { compose.featuresAt(activity, CAMERA).isEmpty() }
        assertEquals(listOf("LOC-0003"), compose.featuresAt(activity, RADAR))
        // Opened again, the filter reads the saved preference back.
        compose.sideButton(FILTER)
        compose.seen("Câmaras de trânsito")
        assertEquals(ToggleableState.Off, compose.switchOf("Câmaras de trânsito").fetchSemanticsNode().config[SemanticsProperties.ToggleableState])
    }

    @Test
    fun electricFilterKeepsTheChosenSockets() = onMap {
        compose.sideButton(FILTER)
        compose.seen(AppStart.string(R.string.configuration_title))
        compose.onAllNodesWithText(AppStart.string(R.string.options_label)).onLast().performScrollTo().performClick()
        compose.waitForIdle()
        // A socket chosen by mistake is cleared, then CHAdeMO is chosen and kept on the way back.
        compose.socket(R.string.css_socket_label)
        compose.press(AppStart.string(R.string.clear_label))
        compose.socket(R.string.chademo_socket_label)
        compose.leave()
        compose.seen(AppStart.string(R.string.edit_selected_options_label))
    }

    @Test
    fun sosShowsWhatToDoAndCallsAssistance() = onMap {
        compose.sideButton(SOS)
        compose.seen(AppStart.string(R.string.sos_what_to_do_title))
        // The device's chooser offers the dialer with the assistance number.
        val chooser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "Chooser" } }
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>().packageManager)
            .addResolveInfoForIntent(Intent(Intent.ACTION_CHOOSER), chooser)
        compose.press(AppStart.string(R.string.sos_request_assistance))
        val started = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        val dial = started.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:" + AppStart.string(R.string.phone_number), dial.data.toString())
    }

    @Test
    fun searchFindsServicesPlacesAndAddressesAndTheMapGoesToTheChosenAddress() = onMap { activity ->
        compose.press(AppStart.string(R.string.convergence_search_placeholder))
        compose.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("parque")
        // A service type, a park of the location catalogue and an address that HERE suggests.
        compose.seen("Parques de estacionamento")
        compose.seen("Parque Baixa")
        compose.press(ADDRESS)
        // Back on the map, the map stands on the address's position, and its search bar holds the address's label.
        compose.until { activity.window.decorView.find()?.mapboxMap?.cameraState?.center?.latitude()?.let { abs(it - 38.7253) < 1e-6 } == true }
        assertEquals(-9.15, activity.mapView().mapboxMap.cameraState.center.longitude(), 1e-6)
        compose.seen("Parque Marquês de Pombal, Praça Marquês de Pombal, 1250-096 Lisboa, Portugal")
    }

    @Test
    fun aChosenAddressWhoseLookupFailsShowsAnError() = onMap {
        compose.press(AppStart.string(R.string.convergence_search_placeholder))
        compose.until { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("parque")
        compose.seen(ADDRESS)
        // The address is gone from the geocoder by the time it is chosen, so its lookup fails.
        AppStart.reset("address-gone") { data ->
            val places = data.getAsJsonArray("places")
            places.remove(places.indexOfFirst { it.asJsonObject["title"].asString == ADDRESS })
        }
        try {
            compose.press(ADDRESS)
            compose.seen(AppStart.string(MapR.string.generic_error_message_error))
        } finally {
            AppStart.server.reset()
        }
    }

    private fun onMap(job: (Activity) -> Unit) {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signInTo(R.string.menu_map_title)
            compose.seen(AppStart.string(R.string.convergence_search_placeholder))
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            job(activity)
        }
    }

    companion object {
        private val COLOMBO = Point.fromLngLat(-9.1878, 38.7546)
        private val RADAR = Point.fromLngLat(-9.0975, 38.8069)
        private val CAMERA = Point.fromLngLat(-9.1012, 38.7943)
        private const val SOS = 0
        private const val FILTER = 1
        private const val ADDRESS = "Parque Marquês de Pombal, Lisboa, Portugal"

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/**
 * Lets the app's timers run (its flows debounce on the main looper) and the local server answer,
 * until [condition] holds.
 */
private fun ComposeTestRule.until(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 15_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "Condition still not satisfied after 15 s" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
        waitForIdle()
    }
}

private fun ComposeTestRule.seen(text: String): SemanticsNodeInteraction {
    until { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text)[0]
}

private fun ComposeTestRule.press(text: String) {
    seen(text).performClick()
    waitForIdle()
}

/** The top bar's close or back icon, which saves a filter screen's choices on the way out. */
private fun ComposeTestRule.leave() {
    val buttons = onAllNodes(hasClickAction())
    buttons[buttons.fetchSemanticsNodes().indexOfFirst { !it.boundsInRoot.isEmpty && it.boundsInRoot.bottom < 130f && it.boundsInRoot.right < 130f }].performClick()
    waitForIdle()
}

/** The socket's button, above its name. */
private fun ComposeTestRule.socket(name: Int) {
    val title = seen(AppStart.string(name)).fetchSemanticsNode().boundsInRoot
    val buttons = onAllNodes(hasClickAction())
    buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.x in title.left..title.right && it.boundsInRoot.bottom <= title.top }]
        .performClick()
    waitForIdle()
}

/** The switch in the row of a filter's [title]. */
private fun ComposeTestRule.switchOf(title: String): SemanticsNodeInteraction {
    val row = seen(title).fetchSemanticsNode().boundsInRoot
    val switches = onAllNodes(isToggleable())
    return switches[switches.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top - 40f..row.bottom + 40f }]
}

private fun ComposeTestRule.toggle(title: String) {
    switchOf(title).performClick()
    waitForIdle()
}

/** The map's side buttons, top to bottom: SOS, then filter and my location. */
private fun ComposeTestRule.sideButton(index: Int) {
    val buttons = onAllNodes(hasClickAction())
    val onTheRight = buttons.fetchSemanticsNodes().withIndex()
        .filter { (_, node) -> node.boundsInRoot.left > 500f && node.boundsInRoot.top > 200f && node.boundsInRoot.bottom < 1380f }
        .sortedBy { (_, node) -> node.boundsInRoot.top }
    buttons[onTheRight[index].index].performClick()
    waitForIdle()
}

private fun Activity.mapView(): MapView = window.decorView.find()!!

private fun View.find(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { group ->
    (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() }
}

/** Brings [point] to the middle of the map, as a user's pan and zoom would. */
private fun ComposeTestRule.centerOn(activity: Activity, point: Point): MapView {
    val map = activity.mapView()
    map.mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(14.0).build())
    waitForIdle()
    return map
}

/** The location ids of the features the map draws at [point]. */
internal fun ComposeTestRule.featuresAt(activity: Activity, point: Point): List<String?> {
    val map = centerOn(activity, point)
    var found: List<String?>? = null
    map.mapboxMap.queryRenderedFeatures(
        RenderedQueryGeometry(map.mapboxMap.pixelForCoordinate(point)),
        RenderedQueryOptions(null, null)
    ) { result -> found = result.value.orEmpty().map { it.queriedFeature.feature.getLocationId() }.distinct() }
    shadowOf(Looper.getMainLooper()).idle()
    waitForIdle()
    return found!!
}

/** A finger's tap on the map at [point]. */
internal fun ComposeTestRule.tapOnMap(activity: Activity, point: Point) {
    val map = centerOn(activity, point)
    val pixel = map.mapboxMap.pixelForCoordinate(point)
    val time = SystemClock.uptimeMillis()
    map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pixel.x.toFloat(), pixel.y.toFloat(), 0))
    map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat(), 0))
    // A single tap is confirmed once no second tap follows.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    waitForIdle()
}
