/*
 * Renders a transaction summary card in Compose. TransactionCard gives the card the full width and
 * the theme's container colour, then passes its strings, icon and tint to TransactionCardContent.
 * That content stacks a header row, a row with the description beside the value, and the date,
 * then adds the payment status block only when status info is given. The status block uses
 * ConstraintLayout to line up a status icon with its label, with an optional clickable description
 * below. The theme supplies text styles and colours, and TalreZoTheme supplies padding and
 * spacing.
 */
package com.dorsafen.talrezo.uitoolkit.ui.transactioncard.transactionCard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.card.CustomCard
import com.dorsafen.talrezo.uitoolkit.ui.spacer.HorizontalSpacer03
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.model.PaymentStatusInfo
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.theme.TransactionCardTheme
import com.dorsafen.talrezo.uitoolkit.ui.transactioncard.theme.default

/**
 * The color argument tints only the service icon. When info is null, no status block is drawn. The
 * theme falls back to TransactionCardTheme.default.
 */
@Composable
fun TransactionCard(
    modifier: Modifier = Modifier,
    serviceName: String,
    description: String,
    entryAndExitPoint: String,
    value: String,
    entryAndExitDate: String,
    serviceIcon: ImageVector,
    color: Color,
    info: PaymentStatusInfo?,
    theme: TransactionCardTheme = TransactionCardTheme.default
) {
    // fillMaxWidth is chained onto the caller's modifier, so the card spans the available width
    // whatever the caller passes.
    CustomCard(
        modifier = modifier.fillMaxWidth(),
        containerColor = theme.containerColor
    ) {
        TransactionCardContent(
            transactionCardTheme = theme,
            serviceName = serviceName,
            description = description,
            entryAndExitPoint = entryAndExitPoint,
            value = value,
            entryAndExitDate = entryAndExitDate,
            serviceIcon = serviceIcon,
            paymentStatusInfo = info,
            color = color,
        )
    }
}

/**
 * Service icon and name on top, then the description and entry or exit point beside the value,
 * the dates, and the payment status when there is one.
 */
@Composable
private fun TransactionCardContent(
    transactionCardTheme: TransactionCardTheme,
    serviceName: String,
    description: String,
    entryAndExitPoint: String,
    value: String,
    entryAndExitDate: String,
    serviceIcon: ImageVector,
    paymentStatusInfo: PaymentStatusInfo?,
    color: Color
) {
    // spacedBy puts spacingLevel02 between each child, so the gap before the status block appears
    // only when that block is present.
    Column(
        modifier = Modifier.padding(TalreZoTheme.paddingDimensions.default),
        verticalArrangement = Arrangement.spacedBy(TalreZoTheme.spacingDimensions.spacingLevel02)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // With a null contentDescription, accessibility services announce nothing for the
            // icon, and the service name text beside it carries the meaning.
            Icon(imageVector = serviceIcon, contentDescription = null, tint = color)
            HorizontalSpacer03()
            Text(
                text = serviceName,
                style = transactionCardTheme.serviceNameTextStyle,
                color = transactionCardTheme.serviceNameTextColor
            )
        }
        Row(verticalAlignment = Alignment.Top) {
            // weight(1f) gives this column whatever width the value text leaves over, so long
            // descriptions wrap instead of pushing the value out of the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = description,
                    style = transactionCardTheme.descriptionTextStyle,
                    color = transactionCardTheme.descriptionTextColor
                )
                Text(
                    text = entryAndExitPoint,
                    style = transactionCardTheme.entryAndExitPointTextStyle,
                    color = transactionCardTheme.entryAndExitPointTextColor
                )
            }
            Text(
                text = value,
                style = transactionCardTheme.valueTextStyle,
                color = transactionCardTheme.valueTextColor
            )
        }
        Text(
            text = entryAndExitDate,
            style = transactionCardTheme.entryAndExitDateTextStyle,
            color = transactionCardTheme.entryAndExitDateTextColor
        )
        // let runs only for non-null info, so a card without status ends at the date.
        paymentStatusInfo?.let { PaymentStatusContainer(theme = transactionCardTheme, paymentStatusInfo = it) }
    }
}

@Composable
private fun PaymentStatusContainer(
    theme: TransactionCardTheme,
    paymentStatusInfo: PaymentStatusInfo
) {
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The description reference is created even when no description is drawn, which leaves it
        // unused in that case.
        val (icon, label, description) = createRefs()

        val spacingLevel02 = TalreZoTheme.spacingDimensions.spacingLevel02
        val spacingLevel03 = TalreZoTheme.spacingDimensions.spacingLevel03

        Icon(
            modifier = Modifier
                .constrainAs(icon) {
                    start.linkTo(parent.start)
                    // Tying the icon's top and bottom to the label's top and bottom centres the
                    // icon vertically against the label's height.
                    top.linkTo(label.top)
                    bottom.linkTo(label.bottom)
                },
            imageVector = paymentStatusInfo.type.icon,
            contentDescription = null,
            tint = paymentStatusInfo.type.color
        )

        Text(
            modifier = Modifier
                .constrainAs(label) {
                    start.linkTo(icon.end, margin = spacingLevel03)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    // fillToConstraints stretches the label from the icon's end plus
                    // spacingLevel03 to the parent's end, so long labels wrap within that span.
                    width = Dimension.fillToConstraints
                },
            text = paymentStatusInfo.statusLabel,
            color = paymentStatusInfo.type.color,
            style = theme.paymentStatusTextStyle
        )

        // Copying the property into a local val lets the null check smart-cast it, which a
        // property read does not always allow.
        val statusDescription = paymentStatusInfo.description
        if (statusDescription != null) {
            // ClickableText passes the clicked character offset to onClick. The remembered empty
            // lambda keeps the same handler instance across recompositions when none is supplied.
            ClickableText(
                modifier = Modifier
                    .constrainAs(description) {
                        top.linkTo(label.bottom, margin = spacingLevel02)
                        start.linkTo(label.start)
                        end.linkTo(parent.end)
                        // Linking to the parent bottom makes the layout's height include the
                        // description text.
                        bottom.linkTo(parent.bottom)

                        width = Dimension.fillToConstraints
                    },
                text = statusDescription,
                style = theme.paymentStatusDescriptionTextStyle.merge(
                    color = theme.paymentStatusDescriptionTextColor
                ),
                // Clicks are ignored when no handler is provided
                onClick = paymentStatusInfo.annotatedStringClick ?: remember<(Int) -> Unit> { {} }
            )
        }
    }
}

/**
 * Preview entry point that wraps the sample content in TalreZoTheme and a Surface, so theme values
 * and a background are in place.
 */
@Preview(showBackground = true)
@Composable
fun PreviewTransactionCard(
    modifier: Modifier = Modifier
) {
    TalreZoTheme {
        Surface {
            PreviewTransactionCardContent(modifier)
        }
    }
}
