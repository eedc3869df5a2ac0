/*
 * Checks two things the landing page opens from its top bar: the collaborator discount sheet
 * behind the unlabelled QR button, and the message centre behind the bell. Both tests use the
 * server prepared once for the class, start the app, launch MainActivity and sign in. The bell's
 * open-message count "2" anchors both tests, because the QR button is found as its neighbour.
 */
package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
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

/** What the landing page opens in place or on the web: the collaborator discount sheet and the message centre. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LandingSheetsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun collaboratorQrCodeShowsTheSignedCode() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            // The QR button (no label) stands beside the bell with the open-message count.
            compose.waitFor("2")
            // onNode needs exactly one match: the one clickable node whose sibling holds the text
            // "2".
            compose.onNode(hasClickAction() and hasAnySibling(hasAnyDescendant(hasText("2")))).performClick()
            compose.settle()
            // settle lets the sheet open before its message is awaited.
            compose.waitFor(string(R.string.collaborator_discount_present_screen_to_partner_message))
            compose.waitFor("CRM-55001:")
        }
    }

    @Test
    fun bellOpensTheMessageCentre() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.signIn()
            // The count sits on the bell, so tapping its text opens the message centre.
            compose.tap("2")
            compose.waitFor(string(R.string.message_center_label))
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
