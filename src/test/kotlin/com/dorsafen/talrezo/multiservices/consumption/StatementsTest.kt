/*
 * Drives the consumption tab's statements through the app in Robolectric, against the local
 * server. One test opens a statement's PDF and shares it; the other filters the list by contract
 * and then by period. The server is prepared once per class in the companion's @BeforeClass. Each
 * test then calls AppStart.start before launching MainActivity, signs in to the consumption tab
 * and opens the statements. The share is checked through the intent Robolectric recorded and the
 * file written under the cache directory; the filters are checked on the screen.
 */
package com.dorsafen.talrezo.multiservices.consumption

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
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

/** The consumption tab's statements, signed in as the data file's user, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StatementsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun aStatementsPdfIsShownAndShared() {
        AppStart.start()
        // use closes the scenario when the block ends, so the activity never outlives the test.
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            compose.tap(AppStart.string(R.string.statements))
            compose.shown("ST-2024-0001").assertIsDisplayed()
            // Index 0 clicks the first node carrying the extract description, when several
            // statements each show that icon.
            compose.onAllNodesWithContentDescription(AppStart.string(R.string.extract))[0].performClick()
            compose.shown(AppStart.string(R.string.extract))
            // The share button stands at the right of the top bar; it shares the file once it has arrived.
            compose.waitUntil(15_000) { File(context.cacheDir, "shared").exists() || compose.topBarAction().let { it.performClick(); false } }
            // The chooser is the next activity Robolectric recorded as started, which is the one
            // the share button launched.
            val chooser = shadowOf(context).nextStartedActivity
            // The chooser wraps the actual share intent in EXTRA_INTENT; !! fails the test if it
            // is missing.
            val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals("application/pdf", shared.type)
            // ISO_8859_1 maps every byte to one character, so the binary PDF can be searched as
            // text without decoding errors.
            val pdf = File(context.cacheDir, "shared/statement-7001.pdf").readText(Charsets.ISO_8859_1)
            // The PDF header plus the statement number shows that the shared file is this
            // statement's document.
            assertTrue(pdf.startsWith("%PDF") && pdf.contains("ST-2024-0001"))
        }
    }

    @Test
    fun statementsFilteredByContractThenByPeriod() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            compose.tap(AppStart.string(R.string.statements))
            compose.shown("ST-2024-0003")
            compose.topBarAction().performClick()
            compose.tap(AppStart.string(R.string.service_activation_contract_label))
            // The label is formatted with the contract number, matching the entry the contract
            // list shows.
            compose.tap(AppStart.string(R.string.service_activation_contract_id, 500100200L))
            compose.tap(AppStart.string(R.string.filter))
            // The list loads again with this contract's statements only.
            compose.gone("ST-2024-0003")
            compose.shown("ST-2024-0002")
            compose.shown("ST-2024-0001")
            // Unlike a displayed check, this finds no node with the text at all, not even one
            // scrolled out of view.
            assertTrue(compose.onAllNodesWithText("ST-2024-0003").fetchSemanticsNodes().isEmpty())
            // Then this month only: the period's first and last day are both today.
            compose.topBarAction().performClick()
            compose.tap(AppStart.string(R.string.period))
            compose.tap("Today, ", substring = true)
            compose.tap("Today, ", substring = true)
            compose.tap("OK")
            compose.tap(AppStart.string(R.string.filter))
            compose.gone("ST-2024-0002")
            compose.shown("ST-2024-0001").assertIsDisplayed()
        }
    }

    /**
     * Read on each access; it gives the cache directory and the shadow that records started
     * activities.
     */
    private val context: Application get() = ApplicationProvider.getApplicationContext()

    companion object {
        // JUnit 4 needs @BeforeClass on a static method, which @JvmStatic gives the companion's
        // function.
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
