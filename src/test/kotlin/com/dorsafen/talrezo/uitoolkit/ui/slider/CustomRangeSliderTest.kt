/*
 * Renders CustomRangeSlider under Robolectric with five steps and counts how often each step label
 * appears, which shows where the two thumbs land.
 */
package com.dorsafen.talrezo.uitoolkit.ui.slider

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.slider.theme.CustomRangeSliderStep
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomRangeSliderTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Steps 0 to 4 hold the values 0, 15, 30, 45 and 60, labelled "0 min" to "60 min".
     */
    private val steps = (0..4).map { CustomRangeSliderStep(value = it * 15.0, label = "${it * 15} min") }

    @Test
    fun aStartBeforeTheFirstStepStartsAtTheFirstAndTheTooltipsNameTheThumbsSteps() {
        composeRule.setContent {
            TalreZoTheme {
                // rangeStart -2 lies before index 0 and is expected to be treated as the first
                // step; rangeEnd 3 is the fourth step, 45 min.
                CustomRangeSlider(steps = steps, rangeStart = -2, rangeEnd = 3, onRangeUpdated = { _, _ -> })
            }
        }

        // The first and last labels sit under the track; each thumb's tooltip names its step.
        composeRule.onAllNodesWithText("0 min").assertCountEquals(2)
        composeRule.onAllNodesWithText("45 min").assertCountEquals(1)
        composeRule.onAllNodesWithText("60 min").assertCountEquals(1)
    }
}
