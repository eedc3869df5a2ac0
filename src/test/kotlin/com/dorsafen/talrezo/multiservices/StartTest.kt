package com.dorsafen.talrezo.multiservices

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.dorsafen.talrezo.multiservices.presentation.R
import androidx.test.core.app.ActivityScenario
import com.dorsafen.talrezo.multiservices.presentation.common.MainActivity
import java.io.File
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The program's start: MultiServicesApplication and MainActivity against the local server. Also the
 * README's start command, which keeps what shows in target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun mainActivityShowsTheFirstScreen() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.waitForIdle()
            AppStart.screenshot(compose, File("target/start.png"))
            // A first start asks for the ad consent before it routes anywhere.
            compose.onNodeWithText(AppStart.string(R.string.att_dialog_confirm_button)).assertIsDisplayed()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
