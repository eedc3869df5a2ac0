/*
 * Bundles a payment status label, an optional styled description with its click callback, and the
 * status's icon-and-color type.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model

import androidx.compose.ui.text.AnnotatedString

data class PaymentStatusInfo(
    val statusLabel: String,
    val description: AnnotatedString? = null,
    val annotatedStringClick: ((Int) -> Unit)? = null,
    val type: PaymentStatusInfoType
)
