package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A suspended digital service, offered again from its details on the landing page's quick access list. */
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
                // The menu's and the quick access's round buttons take the taps; their labels below do not.
                compose.onNodeWithContentDescription(AppStart.string(R.string.menu_landing_page_content_description)).performClick()
                user.waitFor(AppStart.string(R.string.quick_access_add_more_title))
                compose.onNodeWithContentDescription(AppStart.string(R.string.quick_access_add_more_description)).performClick()
                user.click(AppStart.string(R.string.quick_access_cooltra_label))
                user.click("Activate")
                user.waitFor(AppStart.string(R.string.digital_services_active_dialog_title))
            }
        } finally {
            runCatching { ServerAccount.setService(EMAIL, PASSWORD, SCOOTERS, active = true) }
        }
    }

    companion object {
        private const val EMAIL = "ana.silva@example.com"
        private const val PASSWORD = "Lisboa#2024"
        private const val SCOOTERS = 595

        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
