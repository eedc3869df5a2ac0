package com.dorsafen.talrezo.uitoolkit.ui.upsell.model

/**
 * @param title The title of the dropdown.
 * @param label The label of the dropdown.
 * @param selectedValue default value of the drop down
 * @param onClick The action to be executed when the dropdown is clicked.
 */
data class DropdownConfiguration(
    val title: String,
    val label: String,
    val selectedValue: String = "",
    val onClick: (() -> Unit)
)
