package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.press
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.google.gson.JsonParser
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Digital services and profiles: the personal profile's services, payment and contract, and a shared profile. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfilesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val user = SignIn(compose)

    private fun toProfiles() = user.toAccount().also {
        // The card takes taps once the profiles have loaded.
        val card = hasText(AppStart.string(R.string.account_digital_services_and_profiles_label)) and isEnabled()
        user.await("profiles card") { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(card)[0].performClick()
        user.waitFor(AppStart.string(R.string.profiles_top_bar_title))
    }

    private fun toPersonalProfile() = toProfiles().also {
        user.click(AppStart.string(R.string.personal_profile))
        user.waitFor(AppStart.string(R.string.account_digital_services_label))
    }

    @Test
    fun profilesListThePersonalAndTheSharedProfiles() {
        toProfiles().use {
            user.waitFor(AppStart.string(R.string.personal_profile))
            user.waitFor("Rui", substring = true)
        }
    }

    @Test
    fun personalServiceIsDeactivated() {
        toPersonalProfile().use {
            // The service's switch stands in its row, beside its name.
            user.waitFor("Carregamento elétrico")
            val row = compose.onAllNodesWithText("Carregamento elétrico")[0].fetchSemanticsNode().boundsInRoot
            val switches = compose.onAllNodes(isToggleable())
            switches[switches.fetchSemanticsNodes().indexOfFirst { row.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }]
                .performClick()
            user.waitFor(AppStart.string(R.string.digital_services_inactive_label))
        }
    }

    @Test
    fun personalProfileAliasIsRenamed() {
        toPersonalProfile().use {
            user.click(AppStart.string(R.string.digital_services_edit_label))
            // A sign in the alias is turned down as it is typed.
            user.replace(AppStart.string(R.string.digital_services_name_label), "Ana #1")
            user.waitFor(AppStart.string(R.string.digital_services_alias_special_characters_error_message))
            user.replace(AppStart.string(R.string.digital_services_name_label), "Ana S")
            user.click(AppStart.string(R.string.digital_services_confirmation_label))
            user.waitFor("Ana S")
        }
    }

    @Test
    fun aliasEditAsksBeforeLeaving() {
        toPersonalProfile().use {
            user.click(AppStart.string(R.string.digital_services_edit_label))
            user.replace(AppStart.string(R.string.digital_services_name_label), "Ana S")
            // Back while the alias is edited asks first: stay keeps the screen and the new name, leave goes back.
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.press(AppStart.string(R.string.digital_services_update_alias_popup_stay_label))
            user.waitFor(AppStart.string(R.string.digital_services_name_label))
            user.waitFor("Ana S")
            it.onActivity { activity -> activity.onBackPressedDispatcher.onBackPressed() }
            compose.press(AppStart.string(R.string.digital_services_update_alias_popup_leave_label))
            user.waitGone(AppStart.string(R.string.account_digital_services_label))
        }
    }

    @Test
    fun shortIbanIsShownMasked() {
        // The data file, but with the electric charging paid by direct debit from a Belgian account: an IBAN of 16 characters.
        AppStart.reset("short-iban") { data ->
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("primaryProfile").getAsJsonArray("digitalServices")[2]
                .asJsonObject.add("paymentMethod", JsonParser.parseString(
                    """{"reference":"PM-0002","method":"DIRECT_DEBIT","description":"IBAN ****7034","iban":"BE68539007547034"}"""
                ))
        }
        try {
            toPersonalProfile().use {
                user.waitFor("BE" + "x".repeat(14), substring = true)
            }
        } finally {
            AppStart.server.reset()
        }
    }

    @Test
    fun paymentMethodIsChanged() {
        toPersonalProfile().use {
            user.click("PM-0001", substring = true)
            user.waitFor(AppStart.string(R.string.payment_method))
            user.click("IBAN ****1234", substring = true)
            user.click(AppStart.string(R.string.confirm))
            confirmInDialog()
            reopenPersonalProfile(it)
            // The IBAN shows masked one character for one, with its country code and last digits.
            user.waitFor("PT" + "x".repeat(19) + "0154", substring = true)
        }
    }

    @Test
    fun contractIsChanged() {
        toPersonalProfile().use {
            // The contract's row stands over the row that opens its movements.
            user.waitFor(AppStart.string(R.string.digital_services_movements_label))
            user.click("500100200", substring = true)
            user.waitFor(AppStart.string(R.string.contract))
            user.click("Trabalho", substring = true)
            user.click(AppStart.string(R.string.confirm))
            confirmInDialog()
            reopenPersonalProfile(it)
            user.waitFor("500100201", substring = true)
        }
    }

    @Test
    fun sharedProfileIsRenamed() {
        toProfiles().use {
            user.click("Rui", substring = true)
            user.waitFor(AppStart.string(R.string.non_personal_profile_header_text))
            user.click(AppStart.string(R.string.digital_services_edit_label))
            user.replace(AppStart.string(R.string.digital_services_name_label), "Rui Costa")
            user.click(AppStart.string(R.string.digital_services_confirmation_label))
            user.waitFor("Rui Costa")
        }
    }

    @Test
    fun usageRulesShowTheSharedServiceSchedule() {
        toProfiles().use {
            user.click("Rui", substring = true)
            user.click("Estacionamento na via pública", substring = true)
            user.waitFor(AppStart.string(R.string.usage_rules))
            user.waitFor(AppStart.string(R.string.working_days_category_title))
        }
    }

    @Test
    fun usageRulesShowEachKindOfDayItsOwnHours() {
        // The data file, but with the shared parking paid at hours of their own on work days and at weekends.
        AppStart.reset("usage-rules-hours") { data ->
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("secondaryProfiles")[0].asJsonObject
                .getAsJsonArray("sharedDigitalServices")[0].asJsonObject.add("usageRules", JsonParser.parseString(
                    """{"paymentRecurrency":"SPECIFIC_SCHEDULE","workDaysPaymentSchedule":{"from":"08:30:00","to":"20:30:00"},""" +
                        """"weekendAndHolidaysPaymentSchedule":{"from":"10:15:00","to":"14:45:00"}}"""
                ))
        }
        try {
            toProfiles().use {
                user.click("Rui", substring = true)
                user.click("Estacionamento na via pública", substring = true)
                // Each kind of day's hours stand under its own title: the work days' above the weekends' title, theirs below.
                val top = { text: String -> user.waitFor(text); compose.onAllNodesWithText(text)[0].fetchSemanticsNode().boundsInRoot.top }
                val weekends = top(AppStart.string(R.string.weekends_and_holidays_category_title))
                assertTrue(top("Das 8h30 às 20h30") < weekends)
                assertTrue(top("Das 10h15 às 14h45") > weekends)
            }
        } finally {
            AppStart.server.reset()
        }
    }

    /** The dialog asks again before the change is sent; its button stands over the screen's own. */
    private fun confirmInDialog() {
        val confirm = AppStart.string(R.string.confirm)
        user.await("dialog") { compose.onAllNodesWithText(confirm).fetchSemanticsNodes().size > 1 }
        compose.onAllNodesWithText(confirm).onLast().performClick()
    }

    /** Back from the personal profile once the change is done, and in again: the profile as the server has it. */
    private fun reopenPersonalProfile(scenario: ActivityScenario<MainActivity>) {
        user.waitFor(AppStart.string(R.string.account_digital_services_label))
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        user.waitGone(AppStart.string(R.string.account_digital_services_label))
        user.click(AppStart.string(R.string.personal_profile))
        user.waitFor(AppStart.string(R.string.account_digital_services_label))
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
