/*
 * Exercises two parts of the app shell under Robolectric. A tap on the terms link inside the login
 * footer must end on the in-app web page at the terms address. On the home, the alarms, location
 * and notification prompts are answered in turn and the outcome is checked in shared preferences.
 * Each permission is granted on the application shadow before its button is tapped, so the app
 * finds it already held.
 */
package com.dorsafen.talrezo.multiservices.start

import androidx.compose.ui.semantics.SemanticsActions
import android.Manifest
import android.content.Context
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** The app shell around the features: in-app web pages, the home's permission requests. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLoginsTermsOpenInAnInAppWebPage() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            val span = AppStart.string(AuthenticationR.string.terms_and_conditions_spannable_label)
            // Matches by substring because the span is only part of the longer footer text.
            val footer = compose.onNodeWithText(span, substring = true)
            val layout = mutableListOf<TextLayoutResult>()
                .also { footer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first()
            // Clicks the centre of the span's second character, so the tap lands inside the link.
            // For example, a span starting at index 40 is tapped at the box of index 41.
            footer.performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(span) + 1).center) }
            compose.waitUntil(15_000) { it.webPage() == "https://www.portal.example/terms-and-conditions" }
            compose.onNodeWithText(AppStart.string(AuthenticationR.string.terms_and_conditions_top_navigation_title)).assertIsDisplayed()
        }
    }

    @Test
    fun theHomesPermissionRequestsAreAllowedOrPutOffAndRecorded() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passLanguageNoticeAndProfiles()
            val app = RuntimeEnvironment.getApplication()
            // Exact alarms are put off; location (then background location) and notifications are allowed.
            compose.waitUntilShown(AppStart.string(R.string.permission_alarms_title))
            compose.tap(R.string.permission_skip_button)
            compose.waitUntilShown(AppStart.string(R.string.permission_location_title))
            // The fine, coarse and background location permissions are all granted before the tap,
            // so the location step passes without a system dialog.
            shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION,
            )
            compose.tap(R.string.configure_location_button)
            compose.waitUntilShown(AppStart.string(R.string.permission_notifications_title))
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            compose.tap(R.string.permission_notifications_button)
            compose.waitUntilShown(AppStart.string(R.string.menu_map_title))
            val saved = app.getSharedPreferences("MultiServicesSharedPreferences", Context.MODE_PRIVATE)
            // The stored status is only searched for the text "true", not parsed.
            assertTrue(saved.getString("DSP::LOCATION_PERMISSION_STATUS", null)!!.contains("true"))
            // For notifications the app stores the permission's own name under a key built from
            // it.
            assertEquals(Manifest.permission.POST_NOTIFICATIONS, saved.getString("DSP::${Manifest.permission.POST_NOTIFICATIONS}", null))
            // The skipped alarm prompt must leave no entry at all.
            assertNull(saved.getString("DSP::${Manifest.permission.SCHEDULE_EXACT_ALARM}", null))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
