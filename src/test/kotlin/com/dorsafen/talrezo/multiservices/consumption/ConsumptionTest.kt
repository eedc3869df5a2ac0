package com.dorsafen.talrezo.multiservices.consumption

import androidx.compose.ui.test.assertIsDisplayed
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
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

/** The consumption tab, signed in as the data file's user, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ConsumptionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun monthlySpendSummary() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            // This month's movements of the data file: 22,35 + 3,10 + 2,40 + 8,75, all of the primary profile.
            compose.shown("36,60 €").assertIsDisplayed()
            compose.shown("Ana").assertIsDisplayed()
            // The month selector names a month of this year in full, first letter upper-case ("Dezembro").
            val month = DateTimeFormatter.ofPattern("MMMM", Locale("pt", "PT")).format(LocalDate.now())
            compose.shown(month.replaceFirstChar { it.titlecase() }).assertIsDisplayed()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
