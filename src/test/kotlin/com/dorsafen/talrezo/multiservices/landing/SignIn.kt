package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.presentation.R

/** Lets the app's timers run and the local server answer. */
internal fun ComposeTestRule.settle(rounds: Int = 4) = repeat(rounds) {
    mainClock.advanceTimeBy(500)
    Thread.sleep(150)
    waitForIdle()
}

internal fun ComposeTestRule.shows(text: String) =
    onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() ||
        onAllNodesWithContentDescription(text, substring = true).fetchSemanticsNodes().isNotEmpty()

internal fun ComposeTestRule.waitFor(text: String) {
    var rounds = 0
    while (!shows(text)) {
        check(++rounds < 60) { "\"$text\" never showed" }
        settle(1)
    }
}

internal fun ComposeTestRule.tap(text: String) {
    waitFor(text)
    val byText = onAllNodesWithText(text, substring = true)
    (if (byText.fetchSemanticsNodes().isNotEmpty()) byText else onAllNodesWithContentDescription(text, substring = true))[0]
        .performClick()
    settle()
}

internal fun string(id: Int, vararg args: Any) = AppStart.string(id, *args)

/**
 * A first start as a user goes through it: the ad consent, the walkthrough, the login, then the
 * language notice, the permissions and the profiles walkthrough, up to the landing page.
 */
internal fun ComposeTestRule.signIn() {
    tap(string(R.string.att_dialog_confirm_button))
    tap(string(R.string.button_skip))
    tap(string(R.string.walkthrough_landing_page_get_start))
    waitFor(string(R.string.username_label))
    onNodeWithText(string(R.string.username_label), substring = true).performTextInput("ana.silva@example.com")
    onNodeWithText(string(R.string.password_label), substring = true).performTextInput("Lisboa#2024")
    onNodeWithText(string(R.string.login_button_label)).performClick()
    val landing = string(R.string.quick_access_add_more_title)
    var rounds = 0
    while (!shows(landing)) {
        check(++rounds < 60) { "the landing page never showed" }
        when {
            shows(string(R.string.locale_dialog_button_label)) -> tap(string(R.string.locale_dialog_button_label))
            shows(string(R.string.permission_skip_button)) -> tap(string(R.string.permission_skip_button))
            shows(string(R.string.button_understood)) -> tap(string(R.string.button_understood))
            shows(string(R.string.button_next)) -> tap(string(R.string.button_next))
            shows(string(R.string.menu_landing_page_title)) -> tap(string(R.string.menu_landing_page_title))
            else -> settle(1)
        }
    }
}
