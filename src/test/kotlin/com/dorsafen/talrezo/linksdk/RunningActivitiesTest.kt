/*
 * Starts a charge through the backend's activation endpoint over plain HTTP, as another device
 * would, and polls until the link service lists it as ACTIVE. It then launches the app, signs in
 * and waits for the landing page to show the charge in progress with its address. The charge must
 * be running before the activity launches, so the landing page's first load already finds it.
 */
package com.dorsafen.talrezo.linksdk

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR

/** The user's running activities, as the link service lists them, on the landing page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RunningActivitiesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aChargeStartedOnAnotherDeviceShowsOnTheLandingPage() {
        // This must finish before the app starts, so the charge is already running when the
        // landing page first loads.
        startCharge()
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.waitFor(string(R.string.electric_charging_in_progress))
            compose.waitFor(string(EChargingR.string.charge_status_address, "Lisboa", "Parque das Nacoes 1"))
        }
    }

    /** The user's charge at a station, started through the mobility backend as another device starts it, until it runs. */
    private fun startCharge() {
        // The token comes from signing in to the server with the data file's account.
        val token = "Bearer " + ServerAccount.token("ana.silva@example.com", "Lisboa#2024")
        val body = """{"offerId":"OF-EV-LX-0001","locationId":"EV-LX-0001","serviceInfo":{"group":"CCS","code":"CCS-50"}}"""
        // The "user" header carries the profile the charge is started for, the same profile
        // queried below.
        val start = Request.Builder().url(AppStart.server.url() + "linkbeyond/backend/activateservice")
            .header("Authorization", token).header("user", "PRF-1001")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        // A response without NO_ERROR fails the test at once.
        OkHttpClient().newCall(start).execute().use { assertTrue(it.body!!.string().contains("NO_ERROR")) }
        val running = Request.Builder().url(AppStart.server.url() + "link/activities?serviceTypeId=476&profileId=PRF-1001")
            .header("Authorization", token).build()
        // Polls at most 50 times, 100 ms apart, about 5 seconds in all, for an ACTIVE status in
        // the link activities list.
        repeat(50) {
            if (OkHttpClient().newCall(running).execute().use { it.body!!.string().contains("\"ACTIVE\"") }) return
            Thread.sleep(100)
        }
        // Reached only if no poll found the charge active.
        error("The charge never started")
    }

    /**
     * The server is prepared once for the class, before any test runs.
     */
    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
