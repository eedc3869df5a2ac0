/*
 * Wraps a selectable value with optional label and description; the Serializable bound makes whole
 * items serializable.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.filters.model

import java.io.Serializable

data class SelectableItem<T : Serializable>(
    val label: String? = null,
    val description: String? = null,
    val item: T
) : Serializable
