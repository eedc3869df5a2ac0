/*
 * Checks the text field components under Robolectric. It covers the maxLength rule on typed input,
 * the counter that only multi-line fields show, and the error state hiding the trailing action. It
 * also checks that the Search field passes its text to onSearchAction on the keyboard action.
 */
package com.dorsafen.talrezo.uitoolkit.ui.textfield

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performImeAction
import androidx.compose.ui.test.performTextInput
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.search.Search
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextFieldTest {

    @get:Rule
    val composeRule = createComposeRule()

    /**
     * Clickable icons are found by their Button role, so counting these nodes counts the trailing
     * actions on screen.
     */
    private val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    @Test
    fun inputThatWouldPassMaxLengthIsDroppedWhole() {
        val value = mutableStateOf("abc")
        composeRule.setContent {
            TalreZoTheme {
                // A controlled field: it displays the state's value, so the state holds only the
                // text that onValueChange accepted.
                TextField(value = value.value, onValueChange = { value.value = it }, label = "Matrícula", maxLength = 5)
            }
        }

        // abc plus def would be 6 characters, over maxLength 5, so the whole input is expected to
        // be rejected rather than cut to abcde.
        composeRule.onNode(hasSetTextAction()).performTextInput("def")
        composeRule.waitForIdle()
        assertEquals("abc", value.value)

        // abc plus de is exactly 5 characters and is accepted.
        composeRule.onNode(hasSetTextAction()).performTextInput("de")
        composeRule.waitForIdle()
        assertEquals("abcde", value.value)
    }

    @Test
    fun anErrorReplacesTheTrailingActionAndOnlyMultiLineFieldsCount() {
        val isError = mutableStateOf(false)
        var trailingClicks = 0
        composeRule.setContent {
            TalreZoTheme {
                TextField(
                    value = "abc",
                    onValueChange = {},
                    label = "Observações",
                    helperText = "Campo obrigatório",
                    maxLength = 10,
                    trailingIcon = TalreZoTheme.icons.clear.size24,
                    trailingIconAction = { trailingClicks++ },
                    singleLine = false,
                    isError = isError.value
                )
            }
        }

        // With singleLine false the counter shows the current length over maxLength, 3 of 10.
        composeRule.onNodeWithText("3/10").assertExists()
        composeRule.onAllNodes(isButton).assertCountEquals(1)
        composeRule.onNode(isButton).performClick()
        assertEquals(1, trailingClicks)

        // Switching on the error must remove the clickable trailing icon and show the helper text.
        isError.value = true
        composeRule.onAllNodes(isButton).assertCountEquals(0)
        composeRule.onNodeWithText("Campo obrigatório").assertExists()
    }

    @Test
    fun aSingleLineFieldShowsNoCounter() {
        composeRule.setContent {
            TalreZoTheme {
                // singleLine is left at its default, which the test expects to hide the counter.
                TextField(value = "abc", onValueChange = {}, label = "Nome", maxLength = 10)
            }
        }

        composeRule.onAllNodesWithText("3/10").assertCountEquals(0)
    }

    @Test
    fun theSearchFieldSearchesOnItsKeyboardAction() {
        val searches = mutableListOf<String>()
        composeRule.setContent {
            TalreZoTheme {
                // Search is given no value, so it keeps the typed query itself and must hand that
                // query to onSearchAction when the keyboard action runs.
                Search(leadingIcon = TalreZoTheme.icons.refresh, placeholder = "Pesquisar", onQueryChanged = {}, onSearchAction = { searches += it })
            }
        }

        composeRule.onNode(hasSetTextAction()).performTextInput("Lisboa")
        composeRule.onNode(hasSetTextAction()).performImeAction()
        // runOnIdle lets the IME action's callback finish before the list is read.
        composeRule.runOnIdle { assertEquals(listOf("Lisboa"), searches) }
    }
}
