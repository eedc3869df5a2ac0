/*
 * Maps payment statuses and payment method types to what a consumption movement shows on screen: a
 * status card type, a background color, a label and an optional styled description. Each function
 * is a @Composable extension because it reads theme colors or string resources, so it can only be
 * called during composition. Callers choose the overload that matches what they hold, either the
 * enum or a status name as a String.
 */
package com.dorsafen.talrezo.multiservices.presentation.ui.consumption.movements.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.dorsafen.commons.core.presentation.compose.text.buildStyledSpanAnnotatedString
import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.PaymentMethodType
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentMethodTypeEntity
import com.dorsafen.talrezo.multiservices.domain.consumption.model.PaymentStatusEntity
import com.dorsafen.talrezo.multiservices.presentation.R
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.contentGreen100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentGray100Color
import com.dorsafen.talrezo.uitoolkit.theme.contentRed100Color
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfoType
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.success
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.info
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.warning

/**
 * Tag passed with the styled span of the not-paid description, so code that handles the text can
 * find that span by this tag.
 */
const val NOT_PAYED_ANNOTATION_TAG = "NOT_PAYED_ANNOTATION_TAG"

@Composable
fun PaymentStatusEntity.getPaymentStatusInfoType() = when(this) {
    PaymentStatusEntity.PAID -> PaymentStatusInfoType.success
    PaymentStatusEntity.WAITING_CONFIRMATION -> PaymentStatusInfoType.info
    PaymentStatusEntity.NOT_PAID -> PaymentStatusInfoType.warning
}

@Composable
fun PaymentStatusEntity.getPaymentStatusBackgroundColor() = when(this) {
    PaymentStatusEntity.PAID -> TalreZoTheme.colorScheme.contentGreen100Color
    PaymentStatusEntity.WAITING_CONFIRMATION -> TalreZoTheme.colorScheme.contentGray100Color
    PaymentStatusEntity.NOT_PAID -> TalreZoTheme.colorScheme.contentRed100Color
}

@Composable
fun PaymentMethodTypeEntity.getPaymentDescription() = when(this) {
    PaymentMethodTypeEntity.DEBIT_CARD -> stringResource(R.string.card_payment)
    PaymentMethodTypeEntity.DIRECT_DEBIT -> stringResource(R.string.direct_debit_payment)
    PaymentMethodTypeEntity.CREDIT_CARD -> stringResource(R.string.card_payment)
    else -> ""
}

@Composable
fun PaymentMethodType.getPaymentDescription() = when(this) {
    PaymentMethodType.DEBIT_CARD -> stringResource(R.string.card_payment)
    PaymentMethodType.DIRECT_DEBIT -> stringResource(R.string.direct_debit_payment)
    PaymentMethodType.CREDIT_CARD -> stringResource(R.string.card_payment)
    PaymentMethodType.OTHER -> ""
    else -> ""
}

@Composable
fun PaymentStatusEntity.getStatusLabel() = when(this) {
    PaymentStatusEntity.PAID -> stringResource(R.string.payed)
    PaymentStatusEntity.WAITING_CONFIRMATION -> stringResource(R.string.waiting_confirmation)
    PaymentStatusEntity.NOT_PAID -> stringResource(R.string.not_payed)
}

@Composable
fun String.getStatusLabel() = when(this) {
    PaymentStatusEntity.WAITING_CONFIRMATION.name -> stringResource(R.string.waiting_confirmation)
    PaymentStatusEntity.PAID.name -> stringResource(R.string.payed)
    PaymentStatusEntity.NOT_PAID.name -> stringResource(R.string.not_payed)
    else -> ""
}

@Composable
fun PaymentStatusEntity.getStatusDescription(): AnnotatedString? {
    return when(this) {
        PaymentStatusEntity.PAID -> null
        PaymentStatusEntity.WAITING_CONFIRMATION -> null
        PaymentStatusEntity.NOT_PAID -> buildStyledSpanAnnotatedString(
            stringResource(id = R.string.not_payed_spannable),
            stringResource(id = R.string.not_payed_description),
            SpanStyle(
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            ),
            NOT_PAYED_ANNOTATION_TAG
        )
    }
}
