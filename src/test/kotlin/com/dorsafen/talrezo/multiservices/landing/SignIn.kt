package com.dorsafen.talrezo.multiservices.landing

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn as signInToHome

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

/** Lets the app's timers run and the server answer (the landing page put the clock on manual) until [condition] holds. */
internal fun ComposeTestRule.await(condition: () -> Boolean) {
    var rounds = 0
    while (!condition()) {
        check(++rounds < 60) { "Condition still not satisfied" }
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

/** The last button that reads [text] (a sheet's or dialog's above the screen's). */
internal fun ComposeTestRule.press(text: String) {
    waitFor(text)
    onAllNodes(hasText(text) and hasClickAction()).onLast().performClick()
    settle()
}

internal fun string(id: Int, vararg args: Any) = AppStart.string(id, *args)

/**
 * A first start as a user goes through it (the start's sign-in and profile walkthrough), then the
 * landing page's tab, on the manual clock from there on (the landing page's timers never idle).
 */
internal fun ComposeTestRule.signIn(email: String = "ana.silva@example.com", password: String = "Lisboa#2024") {
    signInToHome(email, password)
    passProfileWalkthrough()
    mainClock.autoAdvance = false
    tap(string(R.string.menu_landing_page_title))
    waitFor(string(R.string.quick_access_parking_label))
}
