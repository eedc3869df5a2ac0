package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.google.gson.JsonParser
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Vehicles and modalities: the list, one modality with its complementary services, split bill. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModalitiesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val user = SignIn(compose)

    private fun toModalities() = user.toAccount().also {
        user.waitFor(AppStart.string(R.string.account_vehicles_modalities_label))
        // The shortcut's icon takes the tap; its label below does not.
        compose.onNodeWithContentDescription(AppStart.string(R.string.account_vehicles_modalities_label)).performClick()
    }

    @Test
    fun modalitiesListTheUsersPlans() {
        toModalities().use {
            user.waitFor("Mobilidade mensal")
            user.waitFor("Pagamento partilhado")
        }
    }

    @Test
    fun modalityDetailDeactivatesAComplementaryService() {
        toModalities().use {
            user.click("Mobilidade mensal")
            user.waitFor("Combustível")
            // Fuel is the modality's one active complementary service: switched off, it asks first.
            compose.onAllNodes(isToggleable() and isOn())[0].performClick()
            user.click(AppStart.string(R.string.cancel))
            compose.onAllNodes(isToggleable() and isOn())[0].performClick()
            user.click(AppStart.string(R.string.deactivate))
            user.waitFor(AppStart.string(R.string.modality_deactivation_snack_bar_message), substring = true)
        }
    }

    @Test
    fun splitBillDetailsShowTheAgreement() {
        toModalities().use {
            user.click("Pagamento partilhado")
            // The entry to the modality's split bill comes last of the texts that name it.
            val splitBill = hasText(AppStart.string(R.string.split_bill_title))
            user.waitFor(AppStart.string(R.string.split_bill_title))
            compose.onAllNodes(splitBill).onLast().performClick()
            user.waitFor(AppStart.string(R.string.split_bill_agreement))
        }
    }

    @Test
    fun joiningAServiceOfTheSplitBillEndsItsCheck() {
        // The data file, but with the split bill's modality offering the scooters to join.
        AppStart.reset("split-bill-join") { data ->
            data.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("modalities")[1].asJsonObject
                .getAsJsonArray("complementaryServices").add(JsonParser.parseString(
                    """{"serviceId":"CS-0003","serviceTypeId":595,"name":"Scooters","status":"INACTIVE","availableActions":"ACTIVABLE","locked":false}"""
                ))
        }
        try {
            toModalities().use {
                user.click("Pagamento partilhado")
                user.click(AppStart.string(R.string.join))
                // Once the check is over the screen takes taps again: the split bill entry opens the agreement.
                val agreement = AppStart.string(R.string.split_bill_agreement)
                user.await(agreement) {
                    compose.onAllNodesWithText(agreement).fetchSemanticsNodes().isNotEmpty().also { shown ->
                        if (!shown) compose.onAllNodes(hasText(AppStart.string(R.string.split_bill_title))).onLast()
                            .apply { runCatching { performScrollTo() } }.performClick()
                    }
                }
            }
        } finally {
            AppStart.server.reset()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
