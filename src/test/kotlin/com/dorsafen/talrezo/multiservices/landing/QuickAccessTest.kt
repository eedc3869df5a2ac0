/*
 * Drives the landing page's quick-access favourites through the UI under Robolectric, against the
 * local server, and checks the outcome both on screen and in the preference the server stores.
 * Each test calls AppStart.start, launches MainActivity, signs in (which puts the compose clock on
 * manual) and opens the favourites editor through editQuickAccess. The helpers find nodes by
 * content description, click action and bounds, then settle so timers and server replies land
 * before the next step. The favourites helper reads the stored JSON with the same credentials the
 * sign-in uses.
 */
package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.assertIsOff
import androidx.compose.ui.test.assertIsOn
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.account.ServerAccount
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The landing page's quick access: editing the favourites, a service's details. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QuickAccessTest {

    /**
     * The empty rule sets no content of its own; it attaches to whatever Compose hierarchy the
     * launched MainActivity shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun removesAFavouriteAndTheLandingPageFollows() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.waitFor(string(R.string.quick_access_cooltra_label))
            compose.editQuickAccess()
            // A star tapped by mistake and tapped back, then the scooters removed; the close saves.
            compose.star("Alertas de trânsito")
            // Two taps on the same star restore its state, so only the scooters' removal should
            // reach the server.
            compose.star("Alertas de trânsito")
            compose.star("Scooters")
            // The close button is matched as the clickable sibling of the editor's title.
            compose.onNode(hasClickAction() and hasAnySibling(hasText(string(R.string.quick_access_edit_screen_title))))
                .performClick()
            compose.settle()
            compose.waitFor(string(R.string.quick_access_add_more_description))
            // Add-more being visible again means the landing page is back, and the removed
            // service's label must now be absent from it.
            assertFalse(compose.shows(string(R.string.quick_access_cooltra_label)))
            val saved = favourites()
            // The saved value is a raw JSON string, so containment of "id":N checks which
            // favourites were kept or dropped, whatever the list's order.
            assertTrue(saved, saved.contains("\"id\":381"))
            assertFalse(saved, saved.contains("\"id\":595"))
        }
    }

    @Test
    fun serviceDetailsMakesTheServiceAFavourite() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.editQuickAccess()
            compose.tap("Alertas de trânsito")
            compose.waitFor("Saiba do trânsito nos troços por onde passa.")
            // The details screen is expected to hold a single toggleable node, its favourite
            // switch, which starts off; the server's list is checked after the settle without
            // closing any screen.
            compose.onNode(isToggleable()).assertIsOff().performClick()
            compose.settle()
            compose.onNode(isToggleable()).assertIsOn()
            val saved = favourites()
            assertTrue(saved, saved.contains("\"id\":10004"))
        }
    }

    @Test
    fun dragsAFavouriteAheadOfAnother() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            compose.editQuickAccess()
            // The electric charging row dragged up over the street parking row, then the close saves.
            compose.drag(compose.row("Carregamento elétrico").center, compose.row("Estacionamento na via pública").center)
            compose.onNode(hasClickAction() and hasAnySibling(hasText(string(R.string.quick_access_edit_screen_title))))
                .performClick()
            compose.settle()
            compose.waitFor(string(R.string.quick_access_add_more_description))
            // On the landing page the quick-access items run horizontally, so a smaller left edge
            // means an earlier position.
            assertTrue(compose.row("Carregamento elétrico").left < compose.row("Estacionamento na via pública").left)
            val saved = favourites()
            // The order of the ids in the saved JSON list must follow the new order set by the
            // drag.
            assertTrue(saved, saved.indexOf("\"id\":476") < saved.indexOf("\"id\":381"))
        }
    }

    /** The favourites as the preferences server keeps them for the user (a JSON list of service type ids). */
    private fun favourites(): String =
        ServerAccount.preference(ServerAccount.token("ana.silva@example.com", "Lisboa#2024"), "VV_MULTISERVICES_APP", "QUICK_ACCESS_FAVORITE")!!

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/** From the landing page to the favourites' editor: the quick-access row scrolled to its last item, add more. */
internal fun ComposeTestRule.editQuickAccess() {
    val addMore = string(R.string.quick_access_add_more_description)
    val row = onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText(string(R.string.quick_access_parking_label))))
    var index = 0
    // performScrollToIndex throws past the last item, so the loop leaves the row at its end; with
    // five items, scrolls to 1 through 4 succeed, 5 fails and index stays 4.
    while (runCatching { row.performScrollToIndex(index + 1) }.isSuccess) index++
    settle()
    onAllNodesWithContentDescription(addMore)[0].performClick()
    settle()
    // The favourites list's description confirms that the editor opened.
    waitFor(string(R.string.quick_access_edit_screen_favorites_list_description))
}

/** A finger put down at [from], moved to [to] in ten steps, then lifted. */
internal fun ComposeTestRule.drag(from: Offset, to: Offset) {
    val screen = onRoot()
    screen.performTouchInput { down(from) }
    for (step in 1..10) {
        // Each step moves the finger a tenth of the way, so step 5 puts it at the midpoint. The
        // manual clock moves 100 ms per step, one second over the whole drag.
        screen.performTouchInput { moveTo(from + (to - from) * (step / 10f)) }
        mainClock.advanceTimeBy(100)
    }
    screen.performTouchInput { up() }
    settle()
}

/** The bounds of the (editor's or landing page's) item for the service named [name]. */
private fun ComposeTestRule.row(name: String) =
    onNode(hasContentDescription(name) and hasClickAction()).fetchSemanticsNode().boundsInRoot

/** Taps the star of the editor's row for the service named [name]. */
internal fun ComposeTestRule.star(name: String) {
    // The star is the clickable node whose parent carries the service's name as its content
    // description.
    onNode(hasClickAction() and hasParent(hasContentDescription(name))).performClick()
    settle()
}
