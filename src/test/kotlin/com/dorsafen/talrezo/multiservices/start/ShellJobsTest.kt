package com.dorsafen.talrezo.multiservices.start

import android.net.Uri
import androidx.compose.ui.semantics.SemanticsActions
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
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** The app shell around the features: in-app web pages and the session's end. */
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
            val footer = compose.onNodeWithText(span, substring = true)
            val layout = mutableListOf<TextLayoutResult>()
                .also { footer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first()
            footer.performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(span) + 1).center) }
            compose.waitUntil(15_000) { it.webPage() == "https://www.portal.example/terms-and-conditions" }
            compose.onNodeWithText(AppStart.string(AuthenticationR.string.terms_and_conditions_top_navigation_title)).assertIsDisplayed()
        }
    }

    @Test
    fun anEndedSessionSignsOutToTheLogin() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passProfileWalkthrough()
            resetPasswordOnThePortal("ana.silva@example.com", "Lisboa#2024")
            // The next call is refused and the session can't be renewed: the app signs out.
            compose.tap(R.string.menu_account_title)
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.login_button_label))
        }
    }

    /** The password reset on the portal, as from another device: the server ends every session of the user. */
    private fun resetPasswordOnThePortal(email: String, password: String) {
        fun post(path: String, body: RequestBody, token: String? = null) = OkHttpClient().newCall(
            Request.Builder().url(AppStart.server.url() + path).post(body)
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        ).execute().use { response -> assertTrue(response.isSuccessful); response.body!!.string() }
        val anonymous = FormBody.Builder().add("grant_type", "client_credentials")
            .add("client_id", "multiservices-anonymous").add("client_secret", "").build()
        val token = JSONObject(post("authentication/token", anonymous)).getString("access_token")
        val json = "application/json".toMediaType()
        post("account-management/reset-password", """{"email":"$email"}""".toRequestBody(json), token)
        val reset = Uri.parse(AppStart.server.outbox().last()["link"]).getQueryParameter("token")
        post("account-management/confirm-password", """{"emailValidationToken":"$reset","newPassword":"$password"}""".toRequestBody(json), token)
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
