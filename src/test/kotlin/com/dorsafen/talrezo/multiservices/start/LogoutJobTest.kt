/*
 * Drives the app under Robolectric, on a fixed phone-sized screen, from sign-in through the
 * profile walkthrough to the account tab, then presses logout and expects the login button again.
 * Before the press the test waits for the account screen to stop changing, because rows loading
 * above the logout button move it down.
 */
package com.dorsafen.talrezo.multiservices.start

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** Logging out from the account tab, back to the login. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LogoutJobTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun logoutFromTheAccountReturnsToTheLogin() {
        AppStart.start()
        // `use` closes the scenario when the block ends, so the activity is torn down before the
        // next test.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passProfileWalkthrough()
            compose.tap(R.string.menu_account_title)
            compose.waitUntilShown(AppStart.string(R.string.account_logout_button_label))
            // The account's users and its profiles' services loaded, as a user sees the screen settle: each answer
            // moves the rows above the logout, and a press while they move misses it.
            compose.waitUntilShown("Marta")
            // Polls for up to 15 seconds until no node shows the inactive-services label, and
            // takes its disappearance as the services' answers having arrived.
            compose.waitUntil(15_000) {
                compose.onAllNodesWithText(AppStart.string(R.string.account_digital_services_inactive_label)).fetchSemanticsNodes().isEmpty()
            }
            // Scrolls first, because on the 760dp-tall screen the button can sit below the account
            // rows and a click off screen would miss.
            compose.onNodeWithText(AppStart.string(R.string.account_logout_button_label)).performScrollTo().performClick()
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.login_button_label))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
