package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The landing page after a first sign-in: its balance banner, quick access and message count. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LandingPageTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun landingPageShowsTheBalanceQuickAccessAndOpenMessages() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.waitFor(string(R.string.via_verde_balance))
            // Two of the user's three messages are still open (in progress or to be resolved).
            compose.waitFor("2")
            // One swipe on, the prevention banner: its button reads the call to action, its text the body.
            compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(string(R.string.via_verde_balance), substring = true)))
                .performTouchInput { swipeLeft() }
            compose.waitFor("Saber mais")
            compose.onNode(hasText("Saber mais") and hasClickAction()).assertExists()
            compose.onNode(hasText("Mantenha a distância de segurança na autoestrada.") and !hasClickAction()).assertExists()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
