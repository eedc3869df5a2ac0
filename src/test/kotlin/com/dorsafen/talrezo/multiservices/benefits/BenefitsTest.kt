/*
 * Signs in against the server that AppStart prepares once for the class, opens the benefits tab
 * and waits for the balance summary and a partner's benefit. The compose rule starts no activity
 * itself, so the test launches MainActivity after AppStart.start and works on its tree inside use,
 * which closes the scenario afterwards.
 */
package com.dorsafen.talrezo.multiservices.benefits

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.landing.signIn
import com.dorsafen.talrezo.multiservices.landing.string
import com.dorsafen.talrezo.multiservices.landing.tap
import com.dorsafen.talrezo.multiservices.landing.waitFor
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The benefits tab: the balance summary and the partners' benefits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BenefitsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun benefitsShowTheBalanceAndThePartners() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.tap(string(R.string.menu_benefits_title))
            // The expiring-balance line is the resource's format filled with "0,3", a decimal
            // comma, so only that exact formatted text matches.
            compose.waitFor(string(R.string.expiring_balance_benefits, "0,3"))
            // The partners' benefits (a public list, asked for without a token).
            compose.waitFor("Uma lavagem grátis em cada 5")
        }
    }

    companion object {
        /**
         * JvmStatic is needed because JUnit runs a BeforeClass method as a static one, so prepare
         * runs once before the class's tests.
         */
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
