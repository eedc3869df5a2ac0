package com.dorsafen.talrezo.multiservices.consumption

import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.presentation.R

/** Waits (the server answers on other threads) until a node shows this text, and gives the first. */
internal fun ComposeTestRule.shown(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitUntil(WAIT) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text, substring)[0]
}

internal fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    shown(text, substring).performClick()
    waitForIdle()
}

/** What a user does from the first start to one of the home page's tabs: consent, walkthrough, login, the language notice and the profile walkthrough. */
internal fun ComposeTestRule.signInTo(tabTitle: Int) {
    tap(AppStart.string(R.string.att_dialog_confirm_button))
    tap(AppStart.string(R.string.button_skip))
    tap(AppStart.string(R.string.walkthrough_landing_page_get_start))
    shown(AppStart.string(R.string.username_label), substring = true).performTextInput("ana.silva@example.com")
    shown(AppStart.string(R.string.password_label), substring = true).performTextInput("Lisboa#2024")
    tap(AppStart.string(R.string.login_button_label))
    tap(AppStart.string(R.string.locale_dialog_button_label))
    tap(AppStart.string(R.string.button_next))
    tap(AppStart.string(R.string.button_next))
    tap(AppStart.string(R.string.button_understood))
    tap(AppStart.string(tabTitle))
}

private const val WAIT = 15_000L
