package com.dorsafen.talrezo.multiservices.account

import android.content.Intent
import androidx.compose.ui.test.ComposeTimeoutException
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthR

/** A user's way into the account area: the start's sign-in and profile walkthrough, then the Account tab. */
internal class SignIn(private val compose: ComposeTestRule) {

    fun launch(intent: Intent? = null): ActivityScenario<MainActivity> {
        AppStart.start()
        return if (intent == null) ActivityScenario.launch(MainActivity::class.java) else ActivityScenario.launch(intent)
    }

    /** From the first screen to the home page's Account tab. */
    fun toAccount(): ActivityScenario<MainActivity> = launch().also {
        compose.signIn(EMAIL, PASSWORD)
        compose.passProfileWalkthrough()
        toAccountTab()
    }

    /** Signs in from the login page. */
    fun login() {
        type(AppStart.string(AuthR.string.username_label), EMAIL)
        type(AppStart.string(AuthR.string.password_label), PASSWORD)
        click(AppStart.string(AuthR.string.login_button_label))
    }

    /** Opens the home menu's Account tab (after a new login too: the language notice and walkthrough show once). */
    fun toAccountTab() = click(AppStart.string(R.string.menu_account_title))

    fun waitForAny(vararg texts: String, timeout: Long = TIMEOUT): String {
        var found: String? = null
        await(texts.joinToString(), timeout) {
            found = texts.firstOrNull { compose.onAllNodesWithText(it).fetchSemanticsNodes().isNotEmpty() }
            found != null
        }
        return found!!
    }

    fun waitFor(text: String, substring: Boolean = false, timeout: Long = TIMEOUT) {
        await(text, timeout) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    }

    fun waitGone(text: String, timeout: Long = TIMEOUT) {
        await("no $text", timeout) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }
    }

    fun click(text: String, substring: Boolean = false) {
        waitFor(text, substring)
        compose.onAllNodesWithText(text, substring)[0].apply { runCatching { performScrollTo() } }.performClick()
        compose.waitForIdle()
    }

    /** Waits for a condition; when it fails, what the screen shows is kept in target/account-failure.{txt,png}. */
    fun await(what: String, timeout: Long = TIMEOUT, condition: () -> Boolean) {
        try {
            compose.waitUntil(timeout, condition)
        } catch (timeout: ComposeTimeoutException) {
            File("target/account-failure.txt").writeText(compose.onAllNodes(isRoot()).printToString(maxDepth = 40))
            runCatching { AppStart.screenshot(compose, File("target/account-failure.png")) }
            throw AssertionError("$what did not show (the screen is in target/account-failure.txt)", timeout)
        }
    }

    fun type(label: String, value: String) = field(label).performTextInput(value)

    fun replace(label: String, value: String) = field(label).performTextReplacement(value)

    private fun field(label: String) = (hasText(label) and hasSetTextAction()).let { matcher ->
        await("field $label") { compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(matcher)[0].apply { runCatching { performScrollTo() } }
    }

    companion object {
        const val EMAIL = "ana.silva@example.com"
        const val PASSWORD = "Lisboa#2024"
        const val TIMEOUT = 15_000L
    }
}

/**
 * The same user on another device, through the server's own routes: a test that changes the
 * credentials changes them back, so that the next test signs in as the data file has it.
 */
internal object ServerAccount {

    private val http = OkHttpClient()

    fun changePassword(email: String, current: String, new: String) {
        val token = token(email, current)
        post("account-management/update-password", token, mapOf("currentPassword" to current, "newPassword" to new))
    }

    /** Suspends one of the user's digital services, or (with [active]) reactivates it. */
    fun setService(email: String, password: String, serviceTypeId: Int, active: Boolean) {
        val path = "service-management/digital-services/$serviceTypeId" + if (active) "/reactivate" else ""
        call(Request.Builder().url(AppStart.server.url() + path).header("Authorization", "Bearer ${token(email, password)}")
            .method(if (active) "POST" else "DELETE", if (active) ByteArray(0).toRequestBody() else null).build())
    }

    /** One of the user's modalities (a vehicle's identifier and its services) as the server keeps it. */
    fun modality(email: String, password: String, modalityId: String): JsonObject = JsonParser.parseString(call(
        Request.Builder().url(AppStart.server.url() + "account-management/accounts/modalities/$modalityId")
            .header("Authorization", "Bearer ${token(email, password)}").build()
    )).asJsonObject

    /** Asks for the additive of the user's modality whose vehicle has the identifier [iai]. */
    fun addAdditive(email: String, password: String, iai: String) =
        post("service-management/add-additive/$iai", token(email, password), emptyMap())

    /** One of the user's digital services (its status, payment method, documents) as the server keeps it, or null. */
    fun service(email: String, password: String, serviceTypeId: Int): JsonObject? = JsonParser.parseString(call(
        Request.Builder().url(AppStart.server.url() + "account-management/accounts/primary-profile")
            .header("Authorization", "Bearer ${token(email, password)}").build()
    )).asJsonObject.getAsJsonArray("digitalServices").map { it.asJsonObject }.firstOrNull { it["serviceTypeId"].asInt == serviceTypeId }

    fun requestEmailChange(current: String, new: String, password: String) =
        post("account-management/update-email", token(current, password), mapOf("newEmail" to new))

    fun changeEmail(current: String, new: String, password: String) {
        requestEmailChange(current, new, password)
        val link = AppStart.server.outbox().last()["link"]!!
        post("account-management/confirm-email", token(current, password),
            mapOf("emailValidationToken" to link.substringAfter("token="), "password" to password))
    }

    /** The value of a preference of the user as the server keeps it, or null while it has none. */
    fun preference(token: String, systemContext: String, id: String): String? = http.newCall(
        Request.Builder().url(AppStart.server.url() + "preferences/system-contexts/$systemContext/users/preferences/$id")
            .header("Authorization", "Bearer $token").build()
    ).execute().use { response ->
        if (response.isSuccessful) JsonParser.parseString(response.body!!.string()).asJsonObject["value"].asString else null
    }

    fun token(email: String, password: String): String {
        val form = FormBody.Builder().add("grant_type", "password").add("client_id", "multiservices")
            .add("username", email).add("password", password).build()
        return call(Request.Builder().url(AppStart.server.url() + "authentication/token").post(form).build())
            .let { JsonParser.parseString(it).asJsonObject["access_token"].asString }
    }

    private fun post(path: String, token: String, body: Map<String, String>) {
        call(Request.Builder().url(AppStart.server.url() + path).header("Authorization", "Bearer $token")
            .post(Gson().toJson(body).toRequestBody("application/json".toMediaType())).build())
    }

    private fun call(request: Request): String = http.newCall(request).execute().use { response ->
        check(response.isSuccessful) { "${request.url}: ${response.code}" }
        response.body!!.string()
    }
}
