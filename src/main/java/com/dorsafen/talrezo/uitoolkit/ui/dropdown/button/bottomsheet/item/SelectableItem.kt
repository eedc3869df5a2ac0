/*
 * Wraps a value of covariant type T with a display label and an optional description.
 */
package com.dorsafen.talrezo.uitoolkit.ui.dropdown.button.bottomsheet.item

data class SelectableItem<out T>(
    val label: String,
    val description: String? = null,
    val item: T
)
