package com.dorsafen.talrezo.uitoolkit.ui.upsell.model

/**
 * @param description The description related to the "know more" information.
 * @param title The title of the "know more" information.
 * @param onClick The action to be executed when the "know more" button is clicked.
 */
data class KnowMoreInfo(
    val title: String,
    val description : String,
    val onClick: (() -> Unit)
)
