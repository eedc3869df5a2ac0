/*
 * Holds the color and text style a transaction card uses for each text element, plus its container
 * color. The payment status has a style field but no color field here. Instances are built by the
 * default extension in TransactionCardThemeKt.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * As a data class, copy() can override a single slot of an existing theme while keeping the
 * others, and two themes with equal tokens compare equal.
 */
data class TransactionCardTheme(
    val containerColor: Color,
    val serviceNameTextStyle: TextStyle,
    val serviceNameTextColor: Color,
    val descriptionTextStyle: TextStyle,
    val descriptionTextColor: Color,
    val entryAndExitPointTextStyle: TextStyle,
    val entryAndExitPointTextColor: Color,
    val valueTextStyle: TextStyle,
    val valueTextColor: Color,
    val entryAndExitDateTextStyle: TextStyle,
    val entryAndExitDateTextColor: Color,
    val paymentStatusTextStyle: TextStyle,
    val paymentStatusDescriptionTextStyle: TextStyle,
    val paymentStatusDescriptionTextColor: Color
) {
    /**
     * The empty companion lets extension properties be reached as TransactionCardTheme.default.
     */
    companion object
}
