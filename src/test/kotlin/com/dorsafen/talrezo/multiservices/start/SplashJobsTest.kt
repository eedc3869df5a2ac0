/*
 * Tests how the splash reacts to three states of the version server: a release list without the
 * installed release, a maintenance flag, and no server at all. withRelease PUTs a document to the
 * versioning endpoint before a test. Afterwards it restores a 1.0.0, no-maintenance document, even
 * when the test fails, so later tests see the default. The third test stops the server and
 * restarts it on the same port, so the address the app already uses reaches it again.
 */
package com.dorsafen.talrezo.multiservices.start

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.BuildConfig
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer

/** The splash's answers to the version server: an unsupported release, a maintenance, and no answer at all. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SplashJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun anUnsupportedReleaseMustBeUpdatedFromTheStore() = withRelease("""{"latestReleaseId":"2.0.0","releaseIds":["2.0.0"]}""") {
        // The system's chooser, as a device has it.
        val application = ApplicationProvider.getApplicationContext<MultiServicesApplication>()
        // Registers a chooser activity with the shadow package manager, so the update's chooser
        // intent has something to resolve to and is recorded as started.
        shadowOf(application.packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_CHOOSER),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "android"; name = "ChooserActivity" } }
        )
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            // The dialog shown at start is answered first, before the splash's own screens can
            // appear.
            compose.tap(R.string.att_dialog_dismiss_button)
            compose.waitUntilShown(AppStart.string(R.string.update_mandatory_title))
            // A required update offers no way on but the store.
            compose.onNodeWithText(AppStart.string(R.string.update_remember_later)).assertDoesNotExist()
            compose.tap(R.string.update)
            val chooser = shadowOf(application).nextStartedActivity
            // The chooser carries the real store intent in EXTRA_INTENT, and its data must be the
            // market details URI for this app's id.
            val store = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)
            assertEquals(Uri.parse("market://details?id=${BuildConfig.APPLICATION_ID}"), store?.data)
        }
    }

    @Test
    fun maintenanceShowsTheMaintenanceScreen() = withRelease("""{"maintenance":true}""") {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.tap(R.string.att_dialog_confirm_button)
            compose.waitUntilShown(AppStart.string(R.string.maintenance_title))
            compose.onNodeWithText(AppStart.string(R.string.maintenance_message)).assertIsDisplayed()
        }
    }

    @Test
    fun aStartWhileTheServersAreDownGoesOnOnceTheyAnswerAgain() {
        // The servers down at the start, and up again on the same address before the user retries.
        val port = AppStart.server.port()
        AppStart.server.stop()
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.tap(R.string.att_dialog_confirm_button)
            compose.waitUntilShown(AppStart.string(UiToolkitR.string.label_try_again))
            // The server is back on the old port only after the retry screen is shown, so the
            // first attempt is sure to fail.
            StubServer.start(port)
            compose.onNodeWithText(AppStart.string(UiToolkitR.string.label_try_again)).performClick()
            compose.waitUntilShown(AppStart.string(R.string.button_skip))
        }
    }

    /** Publishes [change] on the version server, as the release manager does, for the length of [test]. */
    private fun withRelease(change: String, test: () -> Unit) {
        // The versioning endpoint for this app's Android releases, on the same server the app
        // talks to.
        val release = AppStart.server.url() + "versioning/apps/${BuildConfig.APPLICATION_ID}/os-versions/ANDROID"
        fun put(body: String) = OkHttpClient().newCall(
            Request.Builder().url(release).put(body.toRequestBody("application/json".toMediaType())).build()
        ).execute().use { assertEquals(200, it.code) }
        put(change)
        try {
            test()
        } finally {
            // Runs in finally, so a failed assertion still leaves the default release in place for
            // the other tests.
            put("""{"latestReleaseId":"1.0.0","releaseIds":["1.0.0"],"maintenance":false}""")
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
