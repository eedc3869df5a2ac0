/*
 * Drives the consumption tab's movements against the prepared local server. Each test starts the
 * app, launches MainActivity and signs in through the walkthrough to a tab, then taps and checks
 * with this package's helpers, which poll for up to 15 seconds for text to appear, vanish or
 * become tappable. The tests cover the list, one movement's detail, the service filter and one
 * profile's own movements, each judged only by the text the screen shows.
 */
package com.dorsafen.talrezo.multiservices.consumption

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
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

/** The consumption tab's movements, signed in as the data file's user, against the local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MovementsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun listsTheMovementsByMonth() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            // The movements entry is reached from the consumption tab; tap waits until the node is
            // enabled, so it still works while the tab is loading.
            compose.tap(AppStart.string(R.string.mobility_movements))
            // The newest movement of the data file first, under its month's heading.
            compose.shown("Porto (Francos)", substring = true).assertIsDisplayed()
        }
    }

    @Test
    fun showsAMovementsDetail() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            compose.tap(AppStart.string(R.string.mobility_movements))
            compose.tap("Porto (Francos)", substring = true)
            compose.shown(AppStart.string(R.string.movement_detail_title)).assertIsDisplayed()
            compose.shown("Carro da família (AA-00-AA)").assertIsDisplayed()
            // The reference line is the resource's format filled with the movement's reference, so
            // only the full formatted text matches.
            compose.shown(AppStart.string(R.string.consumption_reference_format, "PM-0001")).assertIsDisplayed()
        }
    }

    @Test
    fun filtersTheMovementsByService() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_consumption_title)
            compose.tap(AppStart.string(R.string.mobility_movements))
            // topBarAction looks up the top bar's button at once and throws if there is none yet,
            // so the list is awaited first.
            compose.shown("Porto (Francos)", substring = true)
            compose.topBarAction().performClick()
            compose.tap(AppStart.string(R.string.service))
            compose.tap("Estacionamento na via pública")
            compose.tap(AppStart.string(R.string.filter))
            // Waiting for the Porto movement to disappear confirms that the filter has replaced
            // the list before Zona B is checked.
            compose.gone("Porto (Francos)", substring = true)
            compose.shown("Estacionamento na via pública - Zona B").assertIsDisplayed()
        }
    }

    @Test
    fun listsTheMovementsOfOneProfile() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signInTo(R.string.menu_account_title)
            compose.tap(AppStart.string(R.string.account_digital_services_and_profiles_label))
            compose.tap("Rui")
            compose.tap(AppStart.string(R.string.movements))
            // Rui's street parking, not Ana's of the same service.
            compose.shown("Estacionamento na via pública - Zona B").assertIsDisplayed()
            // This is an exact match, unlike the substring checks above, so only a node whose
            // whole text is Zona A has to vanish.
            compose.gone("Estacionamento na via pública - Zona A")
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
