/*
 * Shows three sample transaction cards in a vertically scrollable column, one for each payment
 * status type: success, warning and info. The cards share the same service, zone, place, date
 * text, parking icon and parks colour, and differ only in amount and status. Amounts go through
 * one Portuguese-locale currency formatter created at the start of the composable. The statuses
 * differ in that the success card has no description, while the other two add one as an
 * AnnotatedString.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import com.dorsafen.commons.core.kotlin.formatter.CurrencyFormatType
import com.dorsafen.commons.core.kotlin.formatter.DecimalFormatFactory
import com.dorsafen.commons.core.kotlin.locale.localePortugal
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.theme.serviceParksColor
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfo
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfoType
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.info
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.success
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.warning

/**
 * The caller's modifier goes only to the outer Column; each card builds its own padding from a
 * fresh Modifier, so caller modifiers never reach the cards.
 */
@Composable
internal fun PreviewTransactionCardContent(
    modifier: Modifier = Modifier
) {
    // A space separates the amount from the currency symbol; the amounts below are all under 1,
    // so only the Portuguese decimal comma and currency symbol show.
    val decimalFormat =
        DecimalFormatFactory.create(
            locale = localePortugal,
            currencyFormatType = CurrencyFormatType.SYMBOL,
            currencySeparator = " ",
        )

    // The caller's modifier comes first in the chain, so a caller padding wraps the scrolling area
    // rather than scrolling with it. rememberScrollState keeps the scroll position across
    // recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A success status set only by label and type shows the plain state with no explanatory
        // text. This is the baseline the other two cards are compared against.
        TransactionCard(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            serviceName = "Serviço Exemplo",
            description = "Zona Verde",
            entryAndExitPoint = "Lisboa",
            value = decimalFormat.format(0.2),
            entryAndExitDate = "14/10/2021, 09:26 - 21/10/2021, 09:25",
            serviceIcon = TalreZoTheme.icons.parking.size32,
            color = TalreZoTheme.colorScheme.serviceParksColor,
            info = PaymentStatusInfo(
                "Pago",
                type = PaymentStatusInfoType.success,
            )
        )

        // The literal 0.40 is the same Double as 0.4, so the trailing zero in source has no
        // effect. The digits shown depend only on decimalFormat.
        TransactionCard(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            serviceName = "Serviço Exemplo",
            description = "Zona Verde",
            entryAndExitPoint = "Lisboa",
            value = decimalFormat.format(0.40),
            entryAndExitDate = "14/10/2021, 09:26 - 21/10/2021, 09:25",
            serviceIcon = TalreZoTheme.icons.parking.size32,
            color = TalreZoTheme.colorScheme.serviceParksColor,
            info = PaymentStatusInfo(
                "Não Pago",
                description = AnnotatedString("Não foi possível efetuar a cobrança desta transação. Para mais informações, consulte o centro de mensagens."),
                type = PaymentStatusInfoType.warning,
            )
        )

        // An info status carries a description like the warning card, so both description-bearing
        // styles can be compared side by side.
        TransactionCard(
            modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
            serviceName = "Serviço Exemplo",
            description = "Zona Verde",
            entryAndExitPoint = "Lisboa",
            value = decimalFormat.format(0.60),
            entryAndExitDate = "14/10/2021, 09:26 - 21/10/2021, 09:25",
            serviceIcon = TalreZoTheme.icons.parking.size32,
            color = TalreZoTheme.colorScheme.serviceParksColor,
            info = PaymentStatusInfo(
                "Aguarda confirmação",
                description = AnnotatedString("Aguardamos confirmação do pagamento por parte da entidade bancária"),
                type = PaymentStatusInfoType.info,
            )
        )
    }
}
