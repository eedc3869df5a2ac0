package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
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

/** Deleting the shared profile, in a sandbox (and so a server) of its own: the other profile tests keep it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi", instrumentedPackages = ["profiledeletion.sandbox"])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileDeletionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    private val user = SignIn(compose)

    @Test
    fun sharedProfileIsDeleted() {
        user.toAccount().use { scenario ->
            openProfiles()
            user.click("Rui", substring = true)
            user.click(AppStart.string(R.string.profile_cancel_agreement_button))
            val confirm = AppStart.string(R.string.cancel_agreement_dialog_confirm_button)
            user.waitFor(confirm)
            compose.onAllNodesWithText(confirm).onLast().performClick()
            // The profiles page keeps what it had read; the account reads the profiles anew on its return.
            user.waitFor(AppStart.string(R.string.profiles_top_bar_title))
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            user.waitGone(AppStart.string(R.string.profiles_top_bar_title))
            openProfiles()
            user.waitFor(AppStart.string(R.string.personal_profile))
            user.waitGone("Rui")
        }
    }

    /** The card takes taps once the profiles have loaded. */
    private fun openProfiles() {
        val card = hasText(AppStart.string(R.string.account_digital_services_and_profiles_label)) and isEnabled()
        user.await("profiles card") { compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(card)[0].performClick()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
