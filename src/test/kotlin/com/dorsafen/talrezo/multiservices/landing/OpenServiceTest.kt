/*
 * Checks that four services, each picked in the quick-access editor, open their own first screen
 * from the Open button on their details. Every test goes through open, which starts the app,
 * launches MainActivity, hands the service's label to openFromDetails and then waits for a string
 * from that service's SDK resources. openFromDetails and pressOpen are shared top-level extensions
 * that other test classes call too, so changing their steps changes those flows as well.
 */
package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.MultiServicesApplication
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import com.dorsafen.talrezo.cooltrasdk.presentation.R as CooltraR
import com.dorsafen.talrezo.echargingsdk.presentation.R as EChargingR
import com.dorsafen.talrezo.parkingsdk.presentation.R as ParkingR
import com.dorsafen.talrezo.transportssdk.presentation.R as TransportsR

/** A service's details, reached from the quick-access editor, open the service's own flow with their Open button. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OpenServiceTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun parkingOpensTheParkingWalkthrough() = open("Estacionamento na via pública", string(ParkingR.string.walkthrough_page_one_ph_title))

    @Test
    fun electricChargingOpensTheChargingWalkthrough() = open("Carregamento elétrico", string(EChargingR.string.walkthrough_first_page))

    @Test
    fun scootersOpenTheScootersWalkthrough() = open("Scooters", string(CooltraR.string.walkthrough_first_page_title))

    @Test
    fun transportsOpenTheTransportsLandingPage() = open("Transportes", string(TransportsR.string.transports_charging_andante_label))

    /**
     * service is the label shown in the editor, and firstScreen is text only that service's first
     * screen shows.
     */
    private fun open(service: String, firstScreen: String) {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.openFromDetails(service)
            compose.waitFor(firstScreen)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}

/** Signed in, the service's details from the editor of the favourites, then Open. */
internal fun ComposeTestRule.openFromDetails(service: String) {
    // Order matters: the editor is reachable only once signed in, and the details only from the
    // editor.
    signIn()
    editQuickAccess()
    tap(service)
    pressOpen()
}

/** A service's details' Open button, which ends the details, below the fold when the service has more to show. */
internal fun ComposeTestRule.pressOpen() {
    // Waiting for the button first means the details have loaded before the swipe.
    waitFor("Aceder")
    // onNode fails unless exactly one node scrolls; the swipe brings the button into view when it
    // sits below the fold.
    onNode(hasScrollAction()).performTouchInput { swipeUp() }
    // The scroll must come to rest before the tap, or the tap may land on a moving button.
    settle()
    tap("Aceder")
}
