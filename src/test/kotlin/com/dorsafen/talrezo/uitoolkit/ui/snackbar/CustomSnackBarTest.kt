/*
 * Shows a message through CustomSnackBar and a shared SnackbarHostState, then checks which
 * SnackbarResult each of its two buttons returns to the caller of showSnackbar. show() must run
 * first in each test. It composes the host, captures a composition scope and launches the
 * suspended showSnackbar call, whose return value lands in result.
 */
package com.dorsafen.talrezo.uitoolkit.ui.snackbar

import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomSnackBarTest {

    @get:Rule
    val composeRule = createComposeRule()

    private val hostState = SnackbarHostState()
    private lateinit var scope: CoroutineScope
    private var result: SnackbarResult? = null

    private fun show() {
        composeRule.setContent {
            scope = rememberCoroutineScope()
            TalreZoTheme { CustomSnackBar(hostState = hostState) }
        }
        // Runs after the first composition has assigned scope; the launched showSnackbar call
        // stays suspended until a button answers.
        composeRule.runOnIdle {
            scope.launch {
                // withDismissAction adds the close icon the second test presses, and an Indefinite
                // duration keeps the message up until one of the buttons answers.
                result = hostState.showSnackbar(
                    message = "Veículo removido",
                    actionLabel = "Desfazer",
                    withDismissAction = true,
                    duration = SnackbarDuration.Indefinite
                )
            }
        }
        composeRule.onNodeWithText("Veículo removido").assertExists()
    }

    @Test
    fun theActionReportsActionPerformedAndHidesTheMessage() {
        show()
        composeRule.onNodeWithText("Desfazer").performClick()
        composeRule.onNodeWithText("Veículo removido").assertDoesNotExist()
        assertEquals(SnackbarResult.ActionPerformed, result)
    }

    @Test
    fun theCloseIconReportsDismissed() {
        show()
        val isButton = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)
        // The close icon is found as the only button whose text does not include the action label;
        // onNode fails if this matches no node or more than one.
        composeRule.onNode(isButton and !hasText("Desfazer", substring = true)).performClick()
        composeRule.onNodeWithText("Veículo removido").assertDoesNotExist()
        assertEquals(SnackbarResult.Dismissed, result)
    }
}
