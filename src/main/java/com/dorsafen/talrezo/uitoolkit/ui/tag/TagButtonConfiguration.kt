/*
 * Bundles a tag button's enabled state, which defaults to true, with its click callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.tag

data class TagButtonConfiguration(
    val isEnabled: Boolean = true,
    val onClick: () -> Unit
)
