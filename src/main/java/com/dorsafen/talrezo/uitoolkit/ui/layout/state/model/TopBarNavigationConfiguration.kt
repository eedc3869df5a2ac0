/*
 * Holds a top bar's optional title, null by default, and its close callback.
 */
package com.dorsafen.talrezo.uitoolkit.ui.layout.state.model

data class TopBarNavigationConfiguration(
    val title: String? = null,
    val onClose: () -> Unit
)
