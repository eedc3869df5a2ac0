package com.dorsafen.talrezo.multiservices.start

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** The app's first start, as a user goes through it: consent, walkthrough, sign-in, the home shell. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun firstStartGoesThroughConsentAndWalkthroughToLoginAndHome() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn(password = "Lisboa#2025")
            // The server turns the wrong password down: the login stays, with the error dialog.
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.error_dialog_title))
            compose.tap(AuthenticationR.string.error_dialog_button)
            compose.type(AuthenticationR.string.password_label, "Lisboa#2024")
            compose.tap(AuthenticationR.string.login_button_label)
            compose.passProfileWalkthrough()
            compose.onNodeWithText(AppStart.string(R.string.menu_landing_page_title)).assertIsDisplayed()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/** Waits until [text] shows (the app's calls run on their own threads). */
fun ComposeTestRule.waitUntilShown(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodes(hasText(text, substring = substring)).fetchSemanticsNodes().isNotEmpty() }

/** Fills the text field labelled [label]. */
fun ComposeTestRule.type(label: Int, value: String) =
    onNode(hasSetTextAction() and hasText(AppStart.string(label))).performTextReplacement(value)

fun ComposeTestRule.tap(text: Int) = onNodeWithText(AppStart.string(text)).performClick()

/**
 * A first start up to the signed-in home: the ad consent, the walkthrough skipped, and the login
 * (by default as the data file's user).
 */
fun ComposeTestRule.signIn(email: String = "ana.silva@example.com", password: String = "Lisboa#2024", afterConsent: ComposeTestRule.() -> Unit = {}) {
    toLogin(afterConsent)
    type(AuthenticationR.string.username_label, email)
    type(AuthenticationR.string.password_label, password)
    tap(AuthenticationR.string.login_button_label)
}

/** A first start up to the login: the ad consent given (then [afterConsent]), the walkthrough skipped. */
fun ComposeTestRule.toLogin(afterConsent: ComposeTestRule.() -> Unit = {}) {
    waitUntilShown(AppStart.string(R.string.att_dialog_confirm_button))
    tap(R.string.att_dialog_confirm_button)
    afterConsent()
    waitUntilShown(AppStart.string(R.string.button_skip))
    tap(R.string.button_skip)
    waitUntilShown(AppStart.string(R.string.walkthrough_landing_page_get_start))
    tap(R.string.walkthrough_landing_page_get_start)
    waitUntilShown(AppStart.string(AuthenticationR.string.login_button_label))
}

/**
 * The signed-in home's first visit on a device: the language notice, then the profile walkthrough's
 * pages, unless the server has the user's walkthrough as done, then the permission requests put off.
 */
fun ComposeTestRule.passProfileWalkthrough() {
    passLanguageNoticeAndProfiles()
    skipPermissions()
}

/** The language notice, then the profile walkthrough's pages if the server has it to do, up to the permission requests. */
fun ComposeTestRule.passLanguageNoticeAndProfiles() {
    waitUntilShown(AppStart.string(R.string.locale_dialog_button_label))
    tap(R.string.locale_dialog_button_label)
    val walkthrough = hasText(AppStart.string(R.string.button_next)) or hasText(AppStart.string(R.string.permission_skip_button))
    waitUntil(15_000) { onAllNodes(walkthrough).fetchSemanticsNodes().isNotEmpty() }
    if (onAllNodes(hasText(AppStart.string(R.string.button_next))).fetchSemanticsNodes().isNotEmpty()) {
        repeat(2) { tap(R.string.button_next) }
        tap(R.string.button_understood)
    }
}

/** The home's permission requests (exact alarms, location, notifications), each put off, up to the menu. */
fun ComposeTestRule.skipPermissions() {
    val skip = hasText(AppStart.string(R.string.permission_skip_button))
    waitUntil(15_000) { onAllNodes(skip or hasText(AppStart.string(R.string.menu_map_title))).fetchSemanticsNodes().isNotEmpty() }
    while (onAllNodes(skip).fetchSemanticsNodes().isNotEmpty()) {
        onNode(skip).performClick()
        waitForIdle()
    }
    waitUntilShown(AppStart.string(R.string.menu_map_title))
}

/** The address of the in-app web page that shows, or null while none does. */
fun ActivityScenario<MainActivity>.webPage(): String? {
    var url: String? = null
    onActivity { activity -> url = activity.window.decorView.webViews().firstOrNull()?.let { shadowOf(it).lastLoadedUrl } }
    return url
}

private fun View.webViews(): List<WebView> = when (this) {
    is WebView -> listOf(this)
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).webViews() }
    else -> emptyList()
}
