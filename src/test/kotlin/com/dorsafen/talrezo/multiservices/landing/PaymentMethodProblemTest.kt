package com.dorsafen.talrezo.multiservices.landing

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.MapView
import java.io.File
import java.time.Duration
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR

/**
 * The payment-method problem notice: the user's charging is paid with a card the server holds as invalid, so a
 * charge started at a station is refused before it starts and the app shows the notice.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PaymentMethodProblemTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChargePaidWithAnInvalidCardLeadsToThePaymentProblemNotice() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            compose.editQuickAccess()
            compose.tap("Electric charging")
            compose.waitFor("Open")
            compose.onNode(hasScrollAction()).performTouchInput { swipeUp() }
            compose.settle()
            compose.tap("Open")
            compose.tap(string(EChargingR.string.button_skip))
            compose.waitFor(string(EChargingR.string.search_charging_station))
            lateinit var activity: Activity
            scenario.onActivity { activity = it }
            compose.tapOnMap(activity, STATION)
            compose.waitFor("Parque das Nacoes 1")
            compose.tap(string(EChargingR.string.station_charge_button_label))
            compose.waitFor(string(EChargingR.string.station_select_station_title))
            compose.settle()
            // The station's sockets to choose from; the CCS one is chosen.
            compose.onAllNodes(hasContentDescription("CCS2") and hasClickAction())[0].performSemanticsAction(SemanticsActions.OnClick)
            compose.settle()
            compose.tap(string(EChargingR.string.station_charging_instruction_button_start_label))
            compose.waitFor(string(R.string.payment_problem_title))
        }
    }

    companion object {
        private val STATION: Point = Point.fromLngLat(-9.095, 38.7681)

        /** The data file, but with the user's charging paid with the card that is no longer valid. */
        @JvmStatic
        @BeforeClass
        fun server() {
            AppStart.prepare()
            val data = JsonParser.parseString(File(StubServer.DEFAULT_DATA).readText()).asJsonObject
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("primaryProfile").getAsJsonArray("digitalServices")
                .map { it.asJsonObject }.single { it["serviceTypeId"].asInt == 476 }
                .getAsJsonObject("paymentMethod").addProperty("reference", "PM-0003")
            AppStart.server.reset(File("target/data-invalid-card.json").apply { writeText(data.toString()) }.toPath())
        }
    }
}

private fun View.find(): MapView? = this as? MapView ?: (this as? ViewGroup)?.let { group ->
    (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).find() }
}

/** A finger's tap on the map at [point], once the map shows it in the middle. */
private fun ComposeTestRule.tapOnMap(activity: Activity, point: Point) {
    val map = activity.window.decorView.find()!!
    map.mapboxMap.setCamera(CameraOptions.Builder().center(point).zoom(15.0).build())
    waitForIdle()
    val pixel = map.mapboxMap.pixelForCoordinate(point)
    val time = SystemClock.uptimeMillis()
    map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, pixel.x.toFloat(), pixel.y.toFloat(), 0))
    map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, pixel.x.toFloat(), pixel.y.toFloat(), 0))
    // A single tap is confirmed once no second tap follows.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    waitForIdle()
}
