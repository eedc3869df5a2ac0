/*
 * Drives the sign-in screens' other paths on a fresh start: entering without an account, the
 * password reset by mail and its link, account creation checked by NIF that ends on a portal page,
 * and finding an account's email by NIF. Each test calls AppStart.start, launches MainActivity and
 * reaches the login through toLogin; from there it finds screens by their resource strings, using
 * the waitUntilShown, type and tap helpers defined beside AppStartJobsTest. The server is prepared
 * once for the class and, unlike the parking tests, no test resets its data.
 */
package com.dorsafen.talrezo.multiservices.start

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** The authentication graph's ways besides signing in: without an account, and the recoveries. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (an instrumentation set naming a package with no classes): after a signed-in
// test in the same sandbox, what the SDKs keep for the process failed the anonymous start.
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AuthenticationJobsTest {

    /**
     * An empty rule launches no activity; it finds the Compose content of whichever activity an
     * ActivityScenario has launched.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun exploreWithoutLoginOpensTheHome() {
        AppStart.start()
        // The use block closes the scenario when the test's steps end, including when a wait
        // fails.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.explore_without_login_button_label)
            // Without an account there are no profiles to walk through: the language notice, the permissions, then the home.
            compose.waitUntilShown(AppStart.string(R.string.locale_dialog_button_label))
            compose.tap(R.string.locale_dialog_button_label)
            // skipPermissions presses each skip button until none is left and returns once the
            // map's menu title shows.
            compose.skipPermissions()
            // The home is confirmed by the landing page's menu title, which only the home shows.
            compose.waitUntilShown(AppStart.string(R.string.menu_landing_page_title))
        }
    }

    @Test
    fun recoverPasswordSendsTheResetMailWhoseLinkSetsTheNewPassword() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.forgot_password_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_insert_email_title))
            compose.type(AuthenticationR.string.recover_password_email_label, "ana.silva@example.com")
            compose.tap(AuthenticationR.string.recover_password_continue_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_go_to_email_button_label))
        }
        // The mail is read only after the first scenario has closed, so the app's request for it
        // has already reached the server.
        val mail = AppStart.server.outbox().last()
        // The mail is a map read by its "to" and "link" keys.
        assertEquals("ana.silva@example.com", mail["to"])
        // The mail's link opens the app at the password step (the same password again keeps the data file's user).
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(mail["link"])).setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)).use {
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_insert_new_password_title))
            compose.type(AuthenticationR.string.recover_password_password_label, "Lisboa#2024")
            // A confirmation that differs from the password comes first, so the mismatch label has
            // to show before the matching value replaces it.
            compose.type(AuthenticationR.string.recover_password_confirmation_password_label, "Lisboa#2042")
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_password_mismatch_label))
            // type replaces the field's whole text rather than appending, so the wrong
            // confirmation leaves nothing behind.
            compose.type(AuthenticationR.string.recover_password_confirmation_password_label, "Lisboa#2024")
            compose.tap(AuthenticationR.string.recover_password_continue_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_success_password_change_message))
        }
    }

    @Test
    fun createAccountChecksTheNifThenSendsTheClientACodeToUseOnThePortal() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.create_account_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_confirm_associated_nif))
            // This NIF is turned down; the next, one digit apart, is accepted.
            compose.enterNif("246813570")
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_nif_invalid_error_message))
            compose.enterNif("246813571")
            compose.tap(AuthenticationR.string.recover_email_continue_button_label)
            // The server knows the client by the NIF and has the code sent to the client's phone.
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.create_account_instruction, "**********321"))
            compose.tap(AuthenticationR.string.create_account_insert_code)
            // Here it is the scenario, so webPage reads the address last loaded by the first
            // WebView in the window; it stays null, and the wait goes on, until a web page shows.
            compose.waitUntil(15_000) { it.webPage() == "https://www.portal.example/private" }
        }
    }

    @Test
    fun recoverEmailByNifShowsTheAccountsMaskedEmail() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.forgot_password_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_forgot_email_button_label))
            compose.tap(AuthenticationR.string.recover_password_forgot_email_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_insert_nif_title))
            // A NIF whose check digit is wrong is turned down when the field is left.
            compose.enterNif("123456780")
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_nif_invalid_error_message))
            // Continue stays disabled while the NIF on the field is the one turned down.
            compose.onNodeWithText(AppStart.string(AuthenticationR.string.recover_email_continue_button_label)).assertIsNotEnabled()
            compose.enterNif("123456789")
            compose.tap(AuthenticationR.string.recover_email_continue_button_label)
            // The title is formatted with the masked email as its argument, so the check holds
            // only if the server's answer fills it in that way.
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_login_title, "a*******a@example.com"))
        }
    }

    /**
     * Typing alone raises no error: the check runs when the field is left, which performing the
     * field's IME action brings about.
     */
    private fun ComposeTestRule.enterNif(nif: String) {
        type(AuthenticationR.string.recover_email_nif_label, nif)
        onNode(hasSetTextAction() and hasText(AppStart.string(AuthenticationR.string.recover_email_nif_label))).performImeAction()
    }

    companion object {
        /**
         * Runs once before any of the class's tests, so every test shares one prepared server and
         * whatever state earlier tests left on it.
         */
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
