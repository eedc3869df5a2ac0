/*
 * UI tests that drive MainActivity under Robolectric, with native graphics and a fixed screen
 * size, against the server that AppStart prepares once per class and resets before each test. A
 * test seeds the user's data through TrafficServer, then calls traffic() to start the app, open a
 * traffic service and run its steps on the compose rule. Finally it reads back from the server
 * what the screens saved. The helpers poll the screen until a condition holds (until), locate text
 * (top), fill forms (choose), count grey road pixels in a screenshot (roadPixels) and drag list
 * rows (dragHandle). TrafficServer calls the same server over plain HTTP with the user's bearer
 * token, apart from the app.
 */
package com.dorsafen.talrezo.trafficsdk

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.landing.drag
import com.dorsafen.talrezo.multiservices.landing.openFromDetails
import com.dorsafen.talrezo.multiservices.landing.settle
import com.dorsafen.talrezo.multiservices.landing.shows
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.map.tapOnMap
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.trafficsdk.presentation.R
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mapbox.geojson.Point
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The traffic jobs as the app joins them: from MainActivity, signed in as the data file's user, each
 * traffic service opened from its details; what the jobs change is read back from the server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrafficJobsTest {

    /**
     * The empty rule launches no activity: traffic() launches MainActivity itself, and the rule
     * finds its compose content.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /** Each test starts from the data file: no alerts, no favourite cameras. */
    @Before
    fun reset() = AppStart.server.reset()

    @Test
    fun favouriteCamerasShowWithTheirLiveImage() {
        // Seeded before the app starts, so the list's first load already sees both cameras, with
        // order 0 and 1.
        TrafficServer.setFavourites(SACAVEM, PONTE)
        traffic("Câmaras de trânsito") { activity ->
            compose.waitFor(string(R.string.traffic_cameras_title))
            // Each card, in the saved order, shows its camera's picture from the server (a grey road).
            val sacavem = top("A1 km 5 Sacavem")
            // top waits for each title, so the comparison runs only once both cards are on screen.
            val ponte = top("A2 Ponte 25 de Abril")
            assertTrue(sacavem < ponte)
            // Each picture lies below its own title. Sacavem's band runs down to Ponte's title,
            // and Ponte's, being the last card, is taken as 700 pixels below its title. until
            // polls because the images arrive after the titles.
            until { roadPixels(activity, sacavem, ponte) > 0 && roadPixels(activity, ponte, ponte + 700f) > 0 }
        }
    }

    @Test
    fun favouriteCamerasAreReorderedAndRemoved() {
        // Three cameras, with order 0, 1 and 2: Sacavem, Ponte, Estadio.
        TrafficServer.setFavourites(SACAVEM, PONTE, ESTADIO)
        traffic("Câmaras de trânsito") {
            compose.tap(string(R.string.manage_label))
            compose.waitFor(string(R.string.manage_cameras_tip))
            // The second camera dragged by its handle up over the first, then the first removed.
            dragHandle(from = "A2 Ponte 25 de Abril", to = "A1 km 5 Sacavem")
            // The clickable node sharing a parent with Sacavem's text marks that row for the
            // remove action tapped next.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("A1 km 5 Sacavem"))).performClick()
            compose.settle()
            compose.tap(string(R.string.remove_label))
            // The removal is awaited before Apply, so Apply saves the list without Sacavem.
            until { !compose.shows("A1 km 5 Sacavem") }
            compose.tap(string(R.string.apply_label))
            compose.waitFor(string(R.string.traffic_cameras_title))
            // After Apply the list shows the dragged order, with Ponte still above Estadio.
            assertTrue(top("A2 Ponte 25 de Abril") < top("A5 Estadio Nacional"))
        }
        // Worked through: Sacavem, Ponte, Estadio; the drag gives Ponte, Sacavem, Estadio; the
        // removal gives Ponte, Estadio. Sorted by the saved order, the server's camera ids must
        // therefore be 9003 then 9004.
        assertEquals(listOf(9003L, 9004L), TrafficServer.favourites().sortedBy { it["order"].asInt }.map { it["cameraId"].asLong })
    }

    @Test
    fun favouriteCamerasTheServerFailsToGiveShowAnError() {
        // The server answers the traffic preferences, the favourite cameras among them, with an error.
        AppStart.reset("traffic-preferences-error") { data ->
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("preferences").addProperty("VV_TRAFFIC_SERVICE", "")
        }
        // Only the generic error snack bar is checked, since that is all the screen shows for the
        // failed preferences.
        traffic("Câmaras de trânsito") {
            compose.waitFor(string(R.string.generic_snack_bar_error_message))
        }
    }

    @Test
    fun theCameraMapTheServerFailsToGiveFavouritesForShowsAnError() {
        // As above, the traffic preferences answered with an error; the list's error gone, the map of cameras opened.
        AppStart.reset("traffic-preferences-error") { data ->
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("preferences").addProperty("VV_TRAFFIC_SERVICE", "")
        }
        traffic("Câmaras de trânsito") {
            compose.waitFor(string(R.string.generic_snack_bar_error_message))
            // The first snack bar must be gone before the map opens, so the wait below can only
            // pass on a new error shown by the map.
            until { !compose.shows(string(R.string.generic_snack_bar_error_message)) }
            compose.tap(string(R.string.add_camera))
            compose.waitFor(string(R.string.generic_snack_bar_error_message))
        }
    }

    @Test
    fun aCameraChosenOnTheMapBecomesAFavourite() {
        traffic("Câmaras de trânsito") { activity ->
            compose.waitFor(string(R.string.no_favorite_traffic_cameras))
            compose.tap(string(R.string.add_camera))
            // The map draws the cameras once it has loaded; a tap on one opens its card.
            until {
                // The tap may throw while the map is still loading, so runCatching keeps the loop
                // going. The loop ends only once Sacavem's card shows.
                runCatching { compose.tapOnMap(activity, Point.fromLngLat(-9.1012, 38.7943)) }
                compose.settle()
                compose.shows("A1 km 5 Sacavem")
            }
            compose.settle()
            // Below the camera's name, the card shows its picture, not the loader.
            until { roadPixels(activity, compose.onAllNodesWithText("A1 km 5 Sacavem")[0].fetchSemanticsNode().boundsInRoot.bottom, Float.MAX_VALUE) > 0 }
            // The card's star, beside the camera's name.
            compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("A1 km 5 Sacavem")))[0].performClick()
            // The confirmation message shows that the star's click was handled before the server
            // is read.
            compose.waitFor(string(R.string.camera_favorites_added))
        }
        // single() also fails if the tap added more than one favourite.
        val favourite = TrafficServer.favourites().single()
        // Every field is compared as a string. The order is 0 because this is the only favourite,
        // and serviceTypeId matches the one the seeds in the companion use.
        assertEquals(listOf("LOC-0006", "9001", "10005", "0", "A1 km 5 Sacavem"),
            listOf("locationId", "cameraId", "serviceTypeId", "order", "description").map { favourite[it].asString })
    }

    @Test
    fun alertsAreListedEditedAndDeleted() {
        // Highway 1 from point 101 to point 104, from 07:30 to 09:00 on Monday and Friday. Both
        // alerts are posted as ASCENDING by addAlert.
        TrafficServer.addAlert(1, 101, 104, "07:30", "09:00", "MONDAY", "FRIDAY")
        TrafficServer.addAlert(5, 501, 504, "10:00", "12:00", "SATURDAY")
        traffic("Alertas de trânsito") {
            compose.waitFor("A1 Autoestrada do Norte")
            // The A5 alert's bin, confirmed.
            compose.onNode(hasClickAction() and hasAnySibling(hasText("A5 Autoestrada da Costa do Estoril"))
                and !hasText(string(R.string.edit))).performClick()
            compose.settle()
            // The bin opens a confirmation, and its delete action removes the alert.
            compose.tap(string(R.string.delete_label))
            until { !compose.shows("A5 Autoestrada da Costa do Estoril") }
            // The A1 alert edited: the form shows it, its exit moves on to Coimbra Sul.
            compose.tap(string(R.string.edit))
            // The form is waited on before any choice, so the new exit replaces a value the form
            // has already loaded.
            compose.waitFor("Santarem")
            choose(R.string.to_exit_point, "Coimbra Sul")
            compose.tap(string(R.string.button_save))
            // The list's new-alert button showing again means the form has closed after saving.
            compose.waitFor(string(R.string.new_alert))
        }
        // single(): the A5 alert is gone and the edited A1 alert was not added a second time. Its
        // entry, Lisboa, is kept.
        val alert = TrafficServer.alerts().single().asJsonObject
        assertEquals(listOf("A1 Autoestrada do Norte", "Lisboa", "Coimbra Sul"),
            listOf(alert["highway"], alert["entryPoint"], alert["exitPoint"]).map { it.asJsonObject["name"].asString })
        // Changing only the exit leaves the period exactly as posted.
        assertEquals("""{"begin":"07:30","end":"09:00","days":["MONDAY","FRIDAY"]}""", alert["period"].toString())
    }

    @Test
    fun anAlertMovedToAnotherHighwayIsUpdatedNotAddedAgain() {
        TrafficServer.addAlert(1, 101, 104, "07:30", "09:00", "MONDAY", "FRIDAY")
        traffic("Alertas de trânsito") {
            compose.tap(string(R.string.edit))
            compose.waitFor("Santarem")
            choose(R.string.highway, "A5 Autoestrada da Costa do Estoril")
            // Changing the highway clears the points of the old one. The next choices wait until
            // Santarem has gone, so they apply to the new highway's form.
            until { !compose.shows("Santarem") }
            choose(R.string.direction, "Lisboa > Cascais")
            choose(R.string.from_entry_point, "Miraflores")
            choose(R.string.to_exit_point, "Cascais")
            compose.tap(string(R.string.button_save))
            compose.waitFor(string(R.string.new_alert))
        }
        // A single alert shows that the save updated the seeded one rather than posting a new one.
        val alert = TrafficServer.alerts().single().asJsonObject
        assertEquals(listOf("A5 Autoestrada da Costa do Estoril", "Miraflores", "Cascais"),
            listOf(alert["highway"], alert["entryPoint"], alert["exitPoint"]).map { it.asJsonObject["name"].asString })
        // The period survives the change of highway unchanged.
        assertEquals("""{"begin":"07:30","end":"09:00","days":["MONDAY","FRIDAY"]}""", alert["period"].toString())
    }

    @Test
    fun anAlertWhoseExitIsChosenAfterItsDaysIsSaved() {
        // Reset leaves no alerts, so the alert read back later is the one this form saves.
        traffic("Alertas de trânsito") {
            compose.tap(string(R.string.new_alert))
            compose.waitFor(string(R.string.alert_traffic_set_alert_title))
            // Day tags are chosen with no item, so choose only clicks the tag.
            choose(R.string.saturday)
            choose(R.string.sunday)
            choose(R.string.highway, "A5 Autoestrada da Costa do Estoril")
            choose(R.string.direction, "Lisboa > Cascais")
            // Another highway keeps no direction of the first.
            choose(R.string.highway, "A1 Autoestrada do Norte")
            // The old direction must be cleared before the A1 direction is chosen.
            until { !compose.shows("Lisboa > Cascais") }
            choose(R.string.direction, "Lisboa > Porto (Francos)")
            choose(R.string.from_entry_point, "Alverca")
            val save = compose.onNode(hasText(string(R.string.button_save)) and hasClickAction())
            // Save stays disabled while the exit is still empty, and becomes enabled once it is
            // chosen.
            save.assertIsNotEnabled()
            choose(R.string.to_exit_point, "Coimbra Sul")
            save.assertIsEnabled().performClick()
            // Saved, the form closes to the list, which shows the new alert.
            compose.waitFor(string(R.string.new_alert))
            compose.waitFor("A1 Autoestrada do Norte")
        }
        val alert = TrafficServer.alerts().single().asJsonObject
        assertEquals(listOf("Alverca", "Coimbra Sul"), listOf(alert["entryPoint"], alert["exitPoint"]).map { it.asJsonObject["name"].asString })
        // The chosen direction is stored as ASCENDING.
        assertEquals("ASCENDING", alert["directionPath"].asJsonObject["direction"].asString)
        // No times were set, so the period takes 00:00 to 23:59 with the two chosen days, in the
        // order they were tapped.
        assertEquals("""{"begin":"00:00","end":"23:59","days":["SATURDAY","SUNDAY"]}""", alert["period"].toString())
    }

    /** Signed in, the traffic [service] opened from its details, then [job] on the activity. */
    private fun traffic(service: String, job: (Activity) -> Unit) {
        // The app is started before MainActivity is launched, and use closes the scenario once the
        // job returns.
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.openFromDetails(service)
            lateinit var activity: Activity
            // The activity is captured so that jobs can screenshot it and tap the map.
            scenario.onActivity { activity = it }
            job(activity)
        }
    }

    /**
     * The condition is checked at most 60 times, with one settle(1) between checks, so at most 59
     * waits. On the 60th failure, check throws.
     */
    private fun until(condition: () -> Boolean) {
        var rounds = 0
        while (!condition()) {
            check(++rounds < 60) { "the screen never got there" }
            compose.settle(1)
        }
    }

    /** The top of the text [text] on the screen. */
    private fun top(text: String): Float {
        compose.waitFor(text)
        // The first node with the text gives the top edge in root coordinates; waitFor has already
        // made sure that node exists.
        return compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot.top
    }

    /** A form's choice: a day's tag, or an item from the sheet of the dropdown labelled [label]. */
    private fun choose(label: Int, item: String? = null) {
        compose.onAllNodesWithText(string(label))[0].performClick()
        compose.settle()
        if (item != null) {
            compose.waitFor(item)
            // The sheet's item is taken as the last node with that text, since the same text can
            // also be on the screen behind it.
            compose.onAllNodesWithText(item).onLast().performClick()
            compose.settle()
        }
    }

    /** Pixels of the grey road of the server's camera pictures, between the heights [from] and [to]. */
    private fun roadPixels(activity: Activity, from: Float, to: Float): Int {
        // The first child of the content view holds the app's UI. Under the class's native
        // graphics mode, drawing it into an ARGB_8888 bitmap gives real pixels.
        val view = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)
        val screen = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        // Rows run from from.toInt() up to, but not including, min(to.toInt(), height), and only
        // exact matches of the colour are counted. For example, from 100.7 to 250.2 counts rows
        // 100 to 249.
        return (from.toInt() until minOf(to.toInt(), screen.height)).sumOf { y ->
            (0 until screen.width).count { x -> screen.getPixel(x, y) == 0xFF404040.toInt() }
        }
    }

    /** A finger on the drag handle that ends the row of [from], moved over the row of [to]. */
    private fun dragHandle(from: String, to: String) {
        // The x is a fixed 64 pixels in from the root's right edge, and both ends use it, so the
        // drag moves straight up or down.
        val x = compose.onRoot().fetchSemanticsNode().boundsInRoot.right - 64f
        // The drag runs from the vertical centre of the first matching node of from to that of to.
        compose.drag(Offset(x, compose.onAllNodesWithText(from)[0].fetchSemanticsNode().boundsInRoot.center.y),
            Offset(x, compose.onAllNodesWithText(to)[0].fetchSemanticsNode().boundsInRoot.center.y))
    }

    companion object {
        /**
         * The seeds carry no order: setFavourites adds one from the argument's position.
         */
        private val SACAVEM = favourite("LOC-0006", 9001, "A1 km 5 Sacavem")
        private val PONTE = favourite("LOC-0007", 9003, "A2 Ponte 25 de Abril")
        private val ESTADIO = favourite("LOC-0008", 9004, "A5 Estadio Nacional")

        /**
         * Builds one favourite's JSON. serviceTypeId is the same 10005 for every seed.
         */
        private fun favourite(locationId: String, cameraId: Int, description: String) = JsonObject().apply {
            addProperty("locationId", locationId)
            addProperty("serviceTypeId", 10005)
            addProperty("cameraId", cameraId)
            addProperty("description", description)
        }

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/** The user's traffic data on the server, as another device of the user reads and writes it. */
private object TrafficServer {
    /**
     * This path is appended to the server's URL by call, which makes it the cameras' favourites
     * preference of the traffic system context.
     */
    private const val FAVOURITES = "preferences/system-contexts/VV_TRAFFIC_SERVICE/users/preferences/CAMERAS_FAVORITE"
    private val http = OkHttpClient()

    /** The favourite cameras, in this order. */
    fun setFavourites(vararg cameras: JsonObject) {
        // The seeds are shared constants, so each one is deep-copied before its order is added.
        // For example, SACAVEM, PONTE become copies with order 0 and 1.
        val services = JsonArray().apply { cameras.forEachIndexed { order, camera -> add(camera.deepCopy().apply { addProperty("order", order) }) } }
        // The PATCH body's value is a string that holds {"services":[...]}, so the list is sent
        // JSON-encoded inside JSON.
        call("PATCH", FAVOURITES, JsonObject().apply { addProperty("value", JsonObject().apply { add("services", services) }.toString()) })
    }

    /**
     * Two parses: first the response, then the JSON string held in its value field, from which the
     * services are taken.
     */
    fun favourites(): List<JsonObject> = JsonParser.parseString(JsonParser.parseString(call("GET", FAVOURITES)).asJsonObject["value"].asString)
        .asJsonObject["services"].asJsonArray.map { it.asJsonObject }

    /**
     * Builds an alert JSON with a fixed ASCENDING direction. The days are quoted and comma-joined,
     * so MONDAY, FRIDAY gives ["MONDAY", "FRIDAY"].
     */
    fun addAlert(highway: Int, entry: Int, exit: Int, begin: String, end: String, vararg days: String) = call("POST", "traffic/traffic-alerts",
        JsonParser.parseString("""{"highwayId":$highway,"direction":"ASCENDING","entryPointId":$entry,"exitPointId":$exit,
            "period":{"begin":"$begin","end":"$end","days":[${days.joinToString { "\"$it\"" }}]}}""").asJsonObject)

    /**
     * The server's answer is the alerts as a JSON array.
     */
    fun alerts(): JsonArray = JsonParser.parseString(call("GET", "traffic/traffic-alerts")).asJsonArray

    /**
     * Every call carries a bearer token for the data file's user from ServerAccount. A non-success
     * status fails with the path and the code.
     */
    private fun call(method: String, path: String, body: JsonObject? = null): String = http.newCall(
        Request.Builder().url(AppStart.server.url() + path)
            .header("Authorization", "Bearer ${ServerAccount.token("ana.silva@example.com", "Lisboa#2024")}")
            .method(method, body?.toString()?.toRequestBody("application/json".toMediaType())).build()
    ).execute().use { response ->
        check(response.isSuccessful) { "$path: ${response.code}" }
        // The body is read as a string before use closes the response.
        response.body!!.string()
    }
}
