/*
 * Checks under Robolectric that CustomDialog, opened by the MutableState it is given, closes on
 * either button, writes false back to that state, and calls only the matching callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.modal

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomDialogTest {

    @get:Rule
    val composeRule = createComposeRule()

    @Test
    fun eachButtonClosesTheDialogAndReportsOnlyItsOwnAction() {
        val openedState = mutableStateOf(true)
        // Records callbacks in order, so the final list proves each button fired its own callback
        // once and the other stayed silent.
        val actions = mutableListOf<String>()
        composeRule.setContent {
            TalreZoTheme {
                CustomDialog(
                    title = "Remover veículo",
                    message = "Tem a certeza?",
                    confirmButtonText = "Remover",
                    dismissButtonText = "Cancelar",
                    showDialog = openedState,
                    onConfirm = { actions += "confirm" },
                    onDismiss = { actions += "dismiss" }
                )
            }
        }

        composeRule.onNodeWithText("Tem a certeza?").assertExists()
        composeRule.onNodeWithText("Remover").performClick()
        composeRule.onNodeWithText("Tem a certeza?").assertDoesNotExist()
        assertFalse(openedState.value)

        // Reopening through the same state reuses the composition; the dismiss button must then
        // close the dialog again.
        openedState.value = true
        composeRule.onNodeWithText("Cancelar").performClick()
        composeRule.onNodeWithText("Remover veículo").assertDoesNotExist()
        assertEquals(listOf("confirm", "dismiss"), actions)
    }
}
