package com.dorsafen.talrezo.uitoolkit.ui.stepper

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.CustomStepperState
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.rememberCustomStepperState
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomStepperTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun stepsMoveOnlyBetweenTheFirstAndTheLastAndEarlierOnesShowAsComplete() {
        lateinit var state: CustomStepperState
        composeRule.setContent {
            TalreZoTheme {
                state = rememberCustomStepperState(numberOfSteps = 3, labels = listOf("Dados", "Veículo", "Pagamento"))
                CustomStepper(state = state)
            }
        }

        composeRule.runOnIdle { state.previousStep() }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(0)
        composeRule.onNodeWithText("1").assertExists()

        composeRule.runOnIdle { state.nextStep() }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(1)
        composeRule.onNodeWithText("1").assertDoesNotExist()

        composeRule.runOnIdle { repeat(4) { state.nextStep() } }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(2)
        composeRule.onNodeWithText("3").assertExists()
        composeRule.onNodeWithText("Pagamento").assertExists()
    }
}
