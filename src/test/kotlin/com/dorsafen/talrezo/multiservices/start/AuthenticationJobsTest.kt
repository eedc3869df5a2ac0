package com.dorsafen.talrezo.multiservices.start

import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performImeAction
import androidx.test.core.app.ActivityScenario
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

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun exploreWithoutLoginOpensTheHome() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.explore_without_login_button_label)
            // Without an account there are no profiles to walk through: the language notice, then the home.
            compose.waitUntilShown(AppStart.string(R.string.locale_dialog_button_label))
            compose.tap(R.string.locale_dialog_button_label)
            compose.waitUntilShown(AppStart.string(R.string.menu_landing_page_title))
        }
    }

    @Test
    fun recoverPasswordSendsTheResetMail() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            compose.tap(AuthenticationR.string.forgot_password_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_insert_email_title))
            compose.type(AuthenticationR.string.recover_password_email_label, "ana.silva@example.com")
            compose.tap(AuthenticationR.string.recover_password_continue_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_password_go_to_email_button_label))
            assertEquals("ana.silva@example.com", AppStart.server.outbox().last()["to"])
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
            compose.onNodeWithText(AppStart.string(AuthenticationR.string.recover_email_continue_button_label)).assertIsNotEnabled()
            compose.enterNif("123456789")
            compose.tap(AuthenticationR.string.recover_email_continue_button_label)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.recover_email_login_title, "a*******a@example.com"))
        }
    }

    private fun ComposeTestRule.enterNif(nif: String) {
        type(AuthenticationR.string.recover_email_nif_label, nif)
        onNode(hasSetTextAction() and hasText(AppStart.string(AuthenticationR.string.recover_email_nif_label))).performImeAction()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
