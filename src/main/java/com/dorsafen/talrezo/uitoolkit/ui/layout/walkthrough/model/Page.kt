package com.dorsafen.talrezo.uitoolkit.ui.layout.walkthrough.model

/**
 * A single page in a walkthrough.
 *
 * Contains the visual (or icon) content plus text and an optional action button.
 */
interface Page {
    /**
     * Only title is non-null; header, text and action may be absent.
     */
    val headerTitle: String?
    val title: String
    val text: String?
    val action: WalkthroughButtonConfiguration?
}
