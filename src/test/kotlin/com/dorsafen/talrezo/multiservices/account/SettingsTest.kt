/*
 * Signs in as the data file's user, opens Settings from the Account tab and changes the account's
 * details there. Some tests also call the server directly through ServerAccount. Tests that change
 * the password or e-mail wrap their body in restoring, whose lambda puts the old credentials back
 * on the server, so the next test can still sign in with EMAIL and PASSWORD. Mail flows read the
 * server's outbox: the newest mail's "to" is checked, or its "link" is opened as a VIEW intent in
 * MainActivity. Fields checked on leaving are filled through enter, which replaces the text and
 * fires the keyboard action.
 */
package com.dorsafen.talrezo.multiservices.account

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextReplacement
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthR

/** Settings and the account details it changes: password, e-mail, phone number, notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val user = SignIn(compose)

    /**
     * Returns toAccount's ActivityScenario once the Settings shortcut is tapped, so each test
     * closes it with use.
     */
    private fun toSettings() = user.toAccount().also {
        user.waitFor(AppStart.string(R.string.account_settings_label))
        // The shortcut's icon takes the tap; its label below does not.
        compose.onNodeWithContentDescription(AppStart.string(R.string.account_settings_label)).performClick()
    }

    @Test
    fun settingsShowTheAccountDetails() {
        toSettings().use {
            user.waitFor(AppStart.string(R.string.settings_title))
            user.waitFor(EMAIL)
            user.waitFor("Ana Silva")
        }
    }

    /**
     * The restore changes Porto#2025 back to PASSWORD. If the change never reached the server,
     * getting a token with Porto#2025 fails its check, and restoring's runCatching drops that
     * failure.
     */
    @Test
    fun changePasswordRejectsAMismatchThenSignsOut() = restoring({ ServerAccount.changePassword(EMAIL, "Porto#2025", PASSWORD) }) {
        toSettings().use {
            user.click(AppStart.string(R.string.settings_account_details_password_title))
            user.type(AppStart.string(R.string.change_password_current_password_label), PASSWORD)
            user.type(AppStart.string(R.string.change_password_new_password_label), "Porto#2025")
            // Porto#2052 differs from the new password, so leaving the field shows the mismatch
            // error. The next enter replaces it with the matching value.
            enter(R.string.change_password_confirmation_password_label, "Porto#2052")
            user.waitFor(AppStart.string(R.string.change_password_not_identical_passwords_error_message))
            enter(R.string.change_password_confirmation_password_label, "Porto#2025")
            user.click(AppStart.string(R.string.change_password_continue_button_label))
            user.waitFor(AppStart.string(R.string.change_password_success_title))
            // The success page's Login leads to the login page, which is recognised by the
            // authentication library's button label.
            user.click("Login")
            user.waitFor(AppStart.string(AuthR.string.login_button_label))
        }
    }

    @Test
    fun changeEmailRejectsAMismatchThenSendsTheConfirmationMail() {
        toSettings().use {
            user.click(EMAIL)
            user.type(AppStart.string(R.string.change_email_email_label), "ana.costa@example.com")
            enter(R.string.change_email_confirmation_email_label, "ana.costa@example.org")
            user.waitFor(AppStart.string(R.string.change_email_not_identical_error_message))
            enter(R.string.change_email_confirmation_email_label, "ana.costa@example.com")
            user.click(AppStart.string(R.string.change_password_continue_button_label))
            user.waitFor(AppStart.string(R.string.change_email_verify_email_title))
            // outbox().last() is the newest mail the server sent, and its recipient must be the
            // new address.
            assertEquals("ana.costa@example.com", AppStart.server.outbox().last()["to"])
        }
    }

    /**
     * The restore confirms a change from NEW_EMAIL back to EMAIL. That can only succeed when
     * NEW_EMAIL signs in, that is, once the mailed link's confirmation went through.
     */
    @Test
    fun emailChangeIsConfirmedFromTheMailedLink() = restoring({ ServerAccount.changeEmail(NEW_EMAIL, EMAIL, PASSWORD) }) {
        // Signs in through the app and closes that activity before the change is requested on the
        // server's side.
        user.toAccount().close()
        ServerAccount.requestEmailChange(EMAIL, NEW_EMAIL, PASSWORD)
        // The newest mail's link carries the validation token that the app is opened with.
        val link = AppStart.server.outbox().last()["link"]!!
        val app = ApplicationProvider.getApplicationContext<Context>()
        // setClass sends the VIEW intent straight to MainActivity instead of letting the system
        // pick a handler for the link.
        ActivityScenario.launch<MainActivity>(Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, MainActivity::class.java)).use {
            user.waitFor(AppStart.string(R.string.change_email_insert_password_title))
            user.type(AppStart.string(R.string.change_email_password_label), PASSWORD)
            user.click(AppStart.string(R.string.change_password_continue_button_label))
            user.waitFor(AppStart.string(R.string.change_email_success_title))
        }
    }

    @Test
    fun phoneNumberChangeShowsInSettings() {
        toSettings().use {
            user.click("+351912345678")
            // Too short a number is refused, then a whole one is saved.
            enter(R.string.account_details_phone, "93987654")
            user.waitFor(AppStart.string(R.string.account_details_phone_number_error_message))
            enter(R.string.account_details_phone, "939876543")
            user.click(AppStart.string(R.string.button_save))
            user.waitFor(AppStart.string(R.string.phone_number_management_number_updated_message))
            user.waitFor("939876543")
        }
    }

    @Test
    fun notificationPreferencesTurnTheChargingAlertOff() {
        // Grants POST_NOTIFICATIONS to the application, through its Robolectric shadow, before the
        // settings are opened.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        toSettings().use {
            user.click(AppStart.string(R.string.notifications_services_title))
            val electric = AppStart.string(R.string.notifications_services_electric_label)
            user.waitFor(electric)
            // The row's switch stands beside its title, which takes no tap of its own.
            compose.onNode(isToggleable() and hasAnySibling(hasText(electric))).performClick()
            // One token is fetched here and reused by every poll below.
            val token = ServerAccount.token(EMAIL, PASSWORD)
            user.await("the charging alert off on the server") {
                compose.waitForIdle() // the app's calls start from the main thread, which Robolectric runs while the test idles it
                // A missing preference becomes an empty string, so the check stays false until the
                // server's value holds chargingEnded false.
                ServerAccount.preference(token, "VV_ECHARGING_SERVICE", "NOTIFICATIONS").orEmpty().contains("\"chargingEnded\":false")
            }
        }
    }

    /** Runs a test that changes the credentials, then changes them back (when the change went through) for the next test. */
    private fun restoring(restore: () -> Unit, test: () -> Unit) = try {
        test()
    } finally {
        // restore runs in finally even when test throws. runCatching drops restore's own failure,
        // so JUnit sees the test's result.
        runCatching(restore)
    }

    /** Puts [value] in the field labelled [label] and leaves it with the keyboard's action, as the form checks a field when it is left. */
    private fun enter(label: Int, value: String) {
        val field = hasSetTextAction() and hasText(AppStart.string(label))
        // The field is awaited first because onNode fails at once when nothing matches, and it
        // also needs exactly one match.
        user.await("field ${AppStart.string(label)}") { compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(field).performTextReplacement(value)
        // The keyboard action leaves the field, which makes the form check it and show or clear
        // its error.
        compose.onNode(field).performImeAction()
    }

    companion object {
        /**
         * These match SignIn's EMAIL and PASSWORD, the user that toAccount signs in as.
         */
        private const val EMAIL = "ana.silva@example.com"
        private const val PASSWORD = "Lisboa#2024"
        private const val NEW_EMAIL = "ana.lisboa@example.com"

        /**
         * JvmStatic gives JUnit the static method that BeforeClass needs. It runs once before the
         * class's tests.
         */
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
