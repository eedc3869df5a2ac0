/*
 * Text with an optional spannable part and click action, both null by default.
 */
package com.dorsafen.talrezo.uitoolkit.ui.upsell

data class UpsellText(
    val text: String,
    val spannableText: String? = null,
    val onClick: (() -> Unit)? = null
)
