package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.editQuickAccess
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A digital service offered from its details on the landing page's quick access list: again when it is suspended,
 * or as an additive to one of the user's vehicles when none of them has it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ServicesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val user = SignIn(compose)

    @Test
    fun suspendedServiceIsReactivatedFromItsDetails() {
        ServerAccount.setService(EMAIL, PASSWORD, SCOOTERS, active = false)
        try {
            user.toAccount().use {
                openScootersDetails()
                user.click("Ativar")
                user.waitFor(AppStart.string(R.string.digital_services_active_dialog_title))
            }
        } finally {
            runCatching { ServerAccount.setService(EMAIL, PASSWORD, SCOOTERS, active = true) }
        }
    }

    @Test
    fun serviceIsAddedToAChosenVehicle() {
        user.launch().use {
            compose.signIn(OWNER, OWNER_PASSWORD)
            compose.passProfileWalkthrough()
            openScootersDetails()
            user.click("Ativar")
            // The offer names the first of the owner's vehicles without scooters. The owner means the second, and
            // first picks the one already named (the picker just closes), then picks again.
            user.click("CC-22-CC / Mobilidade mensal")
            user.click("CC-22-CC")
            user.click("CC-22-CC / Mobilidade mensal")
            user.click("DD-33-DD")
            user.waitFor("DD-33-DD / Mobilidade mensal")
            user.click(AppStart.string(R.string.upsell_add_additive))
            user.waitFor(AppStart.string(R.string.upsell_dialog_title))
            user.click(AppStart.string(R.string.label_ok))
            user.waitGone(AppStart.string(R.string.upsell_dialog_title))
        }
        assertEquals("PENDING", ServerAccount.modality(OWNER, OWNER_PASSWORD, "MOD-0102")["additiveStatus"].asString)
        assertEquals("HIDDEN", ServerAccount.modality(OWNER, OWNER_PASSWORD, "MOD-0101")["additiveStatus"].asString)
    }

    /** The landing page's quick access list, its full list of services, then the scooters' details. */
    private fun openScootersDetails() {
        // The menu's round button takes the tap; its label below does not.
        compose.onNodeWithContentDescription(AppStart.string(R.string.menu_landing_page_content_description)).performClick()
        user.waitFor(AppStart.string(R.string.quick_access_parking_label))
        compose.editQuickAccess()
        user.click(AppStart.string(R.string.quick_access_cooltra_label))
    }

    companion object {
        private const val EMAIL = "ana.silva@example.com"
        private const val PASSWORD = "Lisboa#2024"
        private const val SCOOTERS = 595
        /** A user with two vehicles, neither with scooters. */
        private const val OWNER = "joao.pereira@example.com"
        private const val OWNER_PASSWORD = "Porto#2024"

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
