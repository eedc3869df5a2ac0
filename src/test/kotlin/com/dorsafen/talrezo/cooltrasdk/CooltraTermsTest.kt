package com.dorsafen.talrezo.cooltrasdk

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingUiState
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.OnboardingViewModel
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.content.directdebit.OnboardingConfirmationContent
import com.dorsafen.talrezo.cooltrasdk.presentation.ui.onboarding.data
import com.dorsafen.talrezo.echargingsdk.ServerGraph
import com.dorsafen.talrezo.echargingsdk.awaitState
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.presentation.ui.web.pdf.CooltraTermsScreen
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CooltraTermsTest {
    @get:Rule
    val composeRule = createComposeRule()

    private val graph = ServerGraph(MODULES)

    @After
    fun stop() = graph.stop()

    /** The onboarding's confirmation links to the terms, which the app opens on their own screen (its cooltra_terms route). */
    @Test
    fun theConfirmationOpensTheTermsAndBackReturnsToIt() {
        graph.signIn("joao.pereira@example.com", "Porto#2024")
        val ready = graph.viewModel<OnboardingViewModel>().onboardingUiState.awaitState { it is OnboardingUiState.Data }.data
        composeRule.setContent {
            TalreZoTheme {
                var terms by remember { mutableStateOf(false) }
                if (terms) {
                    CooltraTermsScreen(onBackClick = { terms = false })
                } else {
                    OnboardingConfirmationContent(ready.accountSummary, ready.contract, null, ready.iban, { terms = true }, {}, {})
                }
            }
        }

        val link = "termos e condições gerais"
        val text = composeRule.onNodeWithText(link, substring = true).performScrollTo()
        val layout = mutableListOf<TextLayoutResult>().also { text.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first()
        text.performTouchInput { click(layout.getBoundingBox(layout.layoutInput.text.indexOf(link) + 2).center) }

        composeRule.onNodeWithText(AppStart.string(R.string.cooltra_terms_and_conditions_title)).assertExists()
        composeRule.onAllNodes(hasClickAction()).onFirst().performClick()
        composeRule.onNodeWithText(link, substring = true).assertExists()
    }
}
