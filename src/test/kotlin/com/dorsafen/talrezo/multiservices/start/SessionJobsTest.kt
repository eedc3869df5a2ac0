/*
 * Covers two flows that each span separate activity launches of one app. In the first, a password
 * reset made outside the app sends the next launch to the login, which accepts only the new
 * password. In the second, a stored location refusal is backdated a hundred days, and the location
 * prompt then opens the app's system settings. Helpers answer the shadowed permission dialog and
 * call the server's token, reset and confirm endpoints over plain HTTP. The server is prepared
 * once per class and reset after each test, because the first test changes the stored password.
 */
package com.dorsafen.talrezo.multiservices.start

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.domain.permission.PermissionStatus
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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

/** What the app does when the server ends its session, and when a location refusal has stood for three months. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SessionJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The next test starts from the data file again (the first one changes the user's password). */
    @After
    fun resetServer() = AppStart.server.reset()

    @Test
    fun anEndedSessionSignsOutToTheLoginAndTheUserSignsInAgain() {
        // The first launch signs in so that there is a session for the reset to end.
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.passProfileWalkthrough()
        }
        // While the app is closed, the password is reset from the mailed link: the server ends every session of the user.
        resetPasswordOnThePortal("ana.silva@example.com", "Porto#2025")
        // This launch starts from what the first one stored, so the session it holds is the one
        // the reset ended.
        ActivityScenario.launch(MainActivity::class.java).use {
            // The home's calls are refused and the session can't be renewed: the app signs out to the login.
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.login_button_label))
            compose.type(AuthenticationR.string.username_label, "ana.silva@example.com")
            compose.type(AuthenticationR.string.password_label, "Lisboa#2024")
            compose.tap(AuthenticationR.string.login_button_label)
            // The old password is refused once.
            compose.waitUntilShown(AppStart.string(AuthenticationR.string.error_dialog_title))
            compose.tap(AuthenticationR.string.error_dialog_button)
            compose.type(AuthenticationR.string.password_label, "Porto#2025")
            compose.tap(AuthenticationR.string.login_button_label)
            compose.passProfileWalkthrough()
        }
    }

    @Test
    fun aLocationRefusalOfThreeMonthsShowsTheNoticeThatOpensTheAppsSettings() {
        // Kept outside the scenarios so that shared preferences and started activities can still
        // be read after an activity closes.
        val app = RuntimeEnvironment.getApplication()
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.signIn()
            compose.passLanguageNoticeAndProfiles()
            compose.waitUntilShown(AppStart.string(R.string.permission_alarms_title))
            compose.tap(R.string.permission_skip_button)
            compose.waitUntilShown(AppStart.string(R.string.permission_location_title))
            compose.tap(R.string.configure_location_button)
            // The refusal makes the app store a location status, which the test reads back once
            // this activity is closed.
            scenario.answerPermissionRequest(granted = false)
            compose.skipPermissions()
        }
        // A hundred days on: the refusal the app stored is dated then.
        val saved = app.getSharedPreferences("MultiServicesSharedPreferences", Context.MODE_PRIVATE)
        // The stored value is PermissionStatus as JSON. Reading it with Gson and copying it keeps
        // every other field as the app wrote it and changes only the date.
        val refusal = Gson().fromJson(saved.getString(LOCATION_STATUS, null), PermissionStatus::class.java)
        // The pattern writes UTC time with a literal Z, so the text does not depend on the
        // machine's time zone.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT).apply { timeZone = TimeZone.getTimeZone("UTC") }
        val then = format.format(Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(100)))
        // commit() writes synchronously, so the backdated value is in place before the next launch
        // reads it.
        saved.edit().putString(LOCATION_STATUS, Gson().toJson(refusal.copy(lastLocationPermissionDate = then))).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntilShown(AppStart.string(R.string.permission_location_title))
            compose.tap(R.string.configure_location_button)
            // Robolectric records the started intent instead of opening settings, and
            // nextStartedActivity takes it off that queue.
            val settings = shadowOf(app).nextStartedActivity
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
            // The target is the app's own details page, addressed as a package URI built from the
            // app's package name.
            assertEquals(Uri.fromParts("package", app.packageName, null), settings.data)
            // Back from the settings without switching it on: the app asks at once, and the user allows it.
            scenario.moveToState(Lifecycle.State.CREATED)
            compose.waitForIdle()
            scenario.moveToState(Lifecycle.State.RESUMED)
            scenario.answerPermissionRequest(granted = true)
            compose.skipPermissions()
            // The stored status must now read as granted, so the permission result was recorded
            // and not only shown.
            assertTrue(Gson().fromJson(saved.getString(LOCATION_STATUS, null), PermissionStatus::class.java).isGranted)
        }
    }

    /** The system's permission dialog, answered for every permission the activity asked for. */
    private fun ActivityScenario<MainActivity>.answerPermissionRequest(granted: Boolean) {
        // Waits up to 15 seconds for the activity to make a request. The shadow is only read
        // inside onActivity, so the flag is copied out of that block.
        compose.waitUntil(15_000) {
            var asked = false
            onActivity { asked = shadowOf(it).lastRequestedPermission != null }
            asked
        }
        onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // Granting on the application shadow first makes later permission checks agree with
            // the result handed back below.
            if (granted) shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
            val result = if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
            // Sends one identical result per requested permission, with the request's own code so
            // the activity matches it to its request.
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { result })
        }
    }

    /** The password reset on the portal, as from another device: the server ends every session of the user. */
    private fun resetPasswordOnThePortal(email: String, password: String) {
        // Each call fails the test unless the answer is successful, and returns the body text. A
        // token, when given, goes in a Bearer Authorization header.
        fun post(path: String, body: RequestBody, token: String? = null) = OkHttpClient().newCall(
            Request.Builder().url(AppStart.server.url() + path).post(body)
                .apply { token?.let { header("Authorization", "Bearer $it") } }.build()
        ).execute().use { response -> assertTrue(response.isSuccessful); response.body!!.string() }
        // A client-credentials grant gives an anonymous token, which the reset and confirm calls
        // below carry.
        val anonymous = FormBody.Builder().add("grant_type", "client_credentials")
            .add("client_id", "multiservices-anonymous").add("client_secret", "").build()
        val token = JSONObject(post("authentication/token", anonymous)).getString("access_token")
        val json = "application/json".toMediaType()
        post("account-management/reset-password", """{"email":"$email"}""".toRequestBody(json), token)
        // The reset token comes from the link in the last mail in the server's outbox, so it must
        // be read right after the reset request.
        val reset = Uri.parse(AppStart.server.outbox().last()["link"]).getQueryParameter("token")
        post("account-management/confirm-password", """{"emailValidationToken":"$reset","newPassword":"$password"}""".toRequestBody(json), token)
    }

    companion object {
        /**
         * The shared-preferences key under which the app keeps the location permission status as
         * JSON.
         */
        private const val LOCATION_STATUS = "DSP::LOCATION_PERMISSION_STATUS"

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
