package com.dorsafen.talrezo.multiservices.presentation.ui.selfcare.modalities.component.model

import com.dorsafen.talrezo.uitoolkit.ui.label.theme.LabelTheme

/**
 * Configuration for status label display.
 */
internal data class LabelConfiguration(
    val status: String,
    val theme: LabelTheme
)
