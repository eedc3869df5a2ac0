package com.dorsafen.talrezo.multiservices.consumption

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.dorsafen.talrezo.multiservices.AppStart
import com.dorsafen.talrezo.multiservices.start.passProfileWalkthrough
import com.dorsafen.talrezo.multiservices.start.signIn

/** Waits (the server answers on other threads) until a node shows this text, and gives the first. */
internal fun ComposeTestRule.shown(text: String, substring: Boolean = false): SemanticsNodeInteraction {
    waitUntil(WAIT) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
    return onAllNodesWithText(text, substring)[0]
}

/** Taps the first node with this text once it takes taps (a card is disabled until its screen has loaded). */
internal fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    val node = hasText(text, substring) and isEnabled()
    waitUntil(WAIT) { onAllNodes(node).fetchSemanticsNodes().isNotEmpty() }
    onAllNodes(node)[0].performClick()
    waitForIdle()
}

/** The action button at the right of a screen's top bar (the icons there have no description). */
internal fun ComposeTestRule.topBarAction(): SemanticsNodeInteraction {
    val button = onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .first { it.boundsInRoot.top < 200f && it.boundsInRoot.left > 360f }
    return onNode(SemanticsMatcher("top bar action") { it.id == button.id })
}

/** Waits until no node shows this text. */
internal fun ComposeTestRule.gone(text: String, substring: Boolean = false) =
    waitUntil(WAIT) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isEmpty() }

/** What a user does from the first start to one of the home page's tabs: the start's sign-in and profile walkthrough, then the tab. */
internal fun ComposeTestRule.signInTo(tabTitle: Int) {
    signIn()
    passProfileWalkthrough()
    tap(AppStart.string(tabTitle))
}

private const val WAIT = 15_000L
