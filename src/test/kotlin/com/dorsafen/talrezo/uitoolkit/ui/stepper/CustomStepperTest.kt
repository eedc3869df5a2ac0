/*
 * Drives CustomStepper under Robolectric through its remembered CustomStepperState. It calls
 * previousStep and nextStep on the UI thread, then checks the drawn step markers and the scroll
 * position of the state's lazy list.
 */
package com.dorsafen.talrezo.uitoolkit.ui.stepper

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.unit.dp
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.CustomStepperState
import com.dorsafen.talrezo.uitoolkit.ui.stepper.state.rememberCustomStepperState
import org.junit.Assert.assertEquals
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
        // Assigned inside the composition by rememberCustomStepperState, so it is used only from
        // runOnIdle after setContent.
        lateinit var state: CustomStepperState
        composeRule.setContent {
            TalreZoTheme {
                state = rememberCustomStepperState(numberOfSteps = 3, labels = listOf("Dados", "Veículo", "Pagamento"))
                CustomStepper(state = state)
            }
        }

        // Going back from the first step must leave it current: no step is complete and its number
        // 1 is still drawn.
        composeRule.runOnIdle { state.previousStep() }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(0)
        composeRule.onNodeWithText("1").assertExists()

        // After one step forward the first step shows the Complete icon instead of its number.
        composeRule.runOnIdle { state.nextStep() }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(1)
        composeRule.onNodeWithText("1").assertDoesNotExist()

        // Four more steps from the second would pass the end; the stepper must stop on the third,
        // leaving two steps complete and showing number 3 with its label.
        composeRule.runOnIdle { repeat(4) { state.nextStep() } }
        composeRule.onAllNodesWithContentDescription("Complete").assertCountEquals(2)
        composeRule.onNodeWithText("3").assertExists()
        composeRule.onNodeWithText("Pagamento").assertExists()
    }

    @Test
    fun theListStaysOnTheCurrentStepWhenTheScreenRecomposes() {
        lateinit var state: CustomStepperState
        val screenWidth = mutableIntStateOf(120)
        composeRule.setContent {
            TalreZoTheme {
                state = rememberCustomStepperState(numberOfSteps = 20)
                CustomStepper(modifier = Modifier.width(screenWidth.intValue.dp), state = state)
            }
        }

        // Five steps forward are expected to scroll the list so that the current step, index 5, is
        // the first visible item.
        composeRule.runOnIdle { repeat(5) { state.nextStep() } }
        composeRule.runOnIdle { assertEquals(5, state.lazyListState.firstVisibleItemIndex) }

        // A 1 dp width change makes the stepper lay out again; the scroll position must survive
        // it.
        composeRule.runOnIdle { screenWidth.intValue = 121 }
        composeRule.runOnIdle { assertEquals(5, state.lazyListState.firstVisibleItemIndex) }
    }
}
