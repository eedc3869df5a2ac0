/*
 * Holds one clickable text item: an optional prefix, the label text and its click callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.switch_.model

data class ClickableLabel(
    val prefix: String? = null,
    val label: String,
    val onClick: () -> Unit
)
