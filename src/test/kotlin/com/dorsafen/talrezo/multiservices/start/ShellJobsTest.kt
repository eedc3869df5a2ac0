package com.dorsafen.talrezo.multiservices.start

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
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
import com.dorsafen.talrezo.authenticationsdk.presentation.R as AuthenticationR

/** The app shell around the features: in-app web pages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = MultiServicesApplication::class, qualifiers = "w360dp-h760dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShellJobsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun theLoginsTermsOpenInAnInAppWebPage() {
        AppStart.start()
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.toLogin()
            val span = AppStart.string(AuthenticationR.string.terms_and_conditions_spannable_label)
            val footer = compose.onNodeWithText(span, substring = true)
            val layout = mutableListOf<TextLayoutResult>()
                .also { footer.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action?.invoke(it) }.first()
            footer.performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(span) + 1).center) }
            compose.waitUntil(15_000) { it.webPage() == "https://www.portal.example/terms-and-conditions" }
            compose.onNodeWithText(AppStart.string(AuthenticationR.string.terms_and_conditions_top_navigation_title)).assertIsDisplayed()
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun server() = AppStart.prepare()
    }
}
