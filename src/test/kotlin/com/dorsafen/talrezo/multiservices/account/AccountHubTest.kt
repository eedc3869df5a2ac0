/*
 * Opens the Account tab through SignIn on the full application and checks what it and the pages it
 * opens directly show. Text is matched against string resources through AppStart.string. Each test
 * wraps its steps in toAccount().use, so what toAccount returns is closed when the block ends.
 */
package com.dorsafen.talrezo.multiservices.account

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** The Account tab and the pages it opens directly: users (web), personal area, about. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AccountHubTest {

    /**
     * An empty rule launches no activity of its own; it only gives the tests access to the Compose
     * tree.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Built at field time with the rule, so it works on this test's Compose tree.
     */
    private val user = SignIn(compose)

    @Test
    fun accountShowsTheSummaryAndTheSecondaryUsers() {
        user.toAccount().use {
            user.waitFor("Ana Silva")
            user.waitFor(AppStart.string(R.string.account_users_label))
            // The secondary accounts, the inactive one too.
            user.waitFor("Rui")
            user.waitFor("Marta")
        }
    }

    @Test
    fun addUserOpensTheWebPage() {
        user.toAccount().use {
            tapAvatarOver(AppStart.string(R.string.account_add_user_label))
            // The users label disappearing shows that the account page was replaced before the
            // page title is checked.
            user.waitGone(AppStart.string(R.string.account_users_label))
            user.waitFor(AppStart.string(R.string.add_user_top_bar_title))
        }
    }

    @Test
    fun editUserOpensTheUsersWebPage() {
        user.toAccount().use {
            tapAvatarOver("Rui")
            // The web page, titled with the user's alias, replaces the account.
            user.waitGone(AppStart.string(R.string.account_users_label))
            user.waitFor("Rui")
        }
    }

    @Test
    fun personalAreaListsTheSelfCareLinks() {
        user.toAccount().use {
            user.waitFor(AppStart.string(R.string.account_personal_area_label))
            // Tapped by content description, not by text.
            compose.onNodeWithContentDescription(AppStart.string(R.string.account_personal_area_label)).performClick()
            user.click(AppStart.string(R.string.see_more_contracts_label))
            // After the contracts link is followed, the payment-methods label going away shows
            // that the personal-area list was left.
            user.waitGone(AppStart.string(R.string.see_more_payment_methods_label))
        }
    }

    @Test
    fun aboutShowsTheVersionAndTerms() {
        user.toAccount().use {
            user.click(AppStart.string(R.string.account_about_label))
            user.waitFor(AppStart.string(R.string.about_top_bar_title))
            // The version label, formatted with 1.0.0.
            user.waitFor(AppStart.string(R.string.about_version_label, "1.0.0"))
            user.waitFor(AppStart.string(R.string.about_rate_app_label))
            user.waitFor(AppStart.string(R.string.about_terms_and_conditions_label))
        }
    }

    /** Taps the avatar drawn over a label in the users row (the label itself takes no taps). */
    private fun tapAvatarOver(label: String) {
        user.waitFor(label)
        // Bounds of the first node with that text, in root pixels.
        val under = compose.onAllNodesWithText(label)[0].fetchSemanticsNode().boundsInRoot
        val avatars = compose.onAllNodes(hasClickAction())
        // Picks the first clickable node whose horizontal span holds the label's centre and whose
        // bottom lies at or above the label's top, less than 40 pixels above it: a bottom at 470
        // over a top at 500 matches, while one at 455 or 510 does not.
        val index = avatars.fetchSemanticsNodes().map { it.boundsInRoot }.indexOfFirst {
            under.center.x in it.left..it.right && it.bottom <= under.top && under.top - it.bottom < 40f
        }
        // When nothing matches, indexOfFirst gives -1 and this lookup fails the test.
        avatars[index].performClick()
    }

    companion object {
        /**
         * Before the class runs, AppStart.prepare resets the server to its data file and installs
         * the fake key store.
         */
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
