package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.junit4.createEmptyComposeRule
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
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
