package com.dorsafen.talrezo.multiservices.landing

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn as signInToHome
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.uitoolkit.R as UiToolkitR

/** A Singular link that opens the app: after the sign-in, the landing page opens the screen its deep link's last segment names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SingularLinkTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun accountLinkOpensTheAccountAfterTheSignIn() {
        AppStart.start()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://multiservices.sng.link/D4k2q/r9x1?_dl=multiservices://app/account"))
            .setClass(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
        ActivityScenario.launch<MainActivity>(link).use {
            compose.signInToHome(afterConsent = { tryAgainIfOffered() })
            compose.passProfileWalkthrough()
            compose.mainClock.autoAdvance = false
            compose.waitFor(string(R.string.account_users_label))
        }
    }

    /**
     * The link opens the splash again while the first one loads, and both sign in anonymously with
     * the same request: when the two overlap, the duplicate-request guard cancels the second one,
     * and its splash shows the generic error with "try again", which a user taps.
     */
    private fun ComposeTestRule.tryAgainIfOffered() {
        val tryAgain = hasText(string(UiToolkitR.string.label_try_again))
        waitUntil(15_000) { onAllNodes(tryAgain or hasText(string(R.string.button_skip))).fetchSemanticsNodes().isNotEmpty() }
        if (onAllNodes(tryAgain).fetchSemanticsNodes().isNotEmpty()) onNode(tryAgain).performClick()
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
