/*
 * Renders a banner with two tappable amount rows, one for consumption and one for balance, each
 * showing an icon, a label with a chevron and a formatted monetary amount. BalancesBanner lays
 * both rows inside Banner and forwards one shared DecimalFormat plus per-row icons, labels,
 * amounts and click callbacks to the private BalanceElement. Each BalanceElement owns its own
 * remembered interaction source and ripple, so a tap on one row only triggers that row's callback.
 * Only the balance row passes notification text, so only it can show a NotificationBadge.
 */
package com.dorsafen.talrezo.uitoolkit.ui.banners

import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dorsafen.commons.core.presentation.compose.text.buildMonetaryDecimalSizeSpanAnnotatedString
import com.dorsafen.talrezo.uitoolkit.theme.TalreZoTheme
import com.dorsafen.talrezo.uitoolkit.ui.badge.NotificationBadge
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * Both rows share decimalFormat, so both amounts are formatted the same way. By default the
 * consumption and balance icon modifiers are both 25dp with 5dp end padding, and the container
 * color is contentColorFor applied to the theme surface color.
 */
@Composable
fun BalancesBanner(
    modifier: Modifier = Modifier,
    decimalFormat: DecimalFormat,
    consumptionIconModifier: Modifier = Modifier
        .size(25.dp)
        .padding(end = 5.dp),
    consumptionImageVector: ImageVector,
    consumptionLabel: String,
    consumptionAmount: BigDecimal,
    onConsumptionClicked: () -> Unit,
    balanceIconModifier: Modifier = Modifier
        .size(25.dp)
        .padding(end = 5.dp),
    balanceImageVector: ImageVector,
    balanceLabel: String,
    balanceAmount: BigDecimal,
    balanceNotificationText: String,
    onBalanceClicked: () -> Unit,
    values: PaddingValues = PaddingValues(0.dp),
    containerColor: Color = contentColorFor(TalreZoTheme.colorScheme.surface)
) {
    // Arguments are passed by position, so their order must match Banner's parameter order:
    // modifier, padding, container color, a 20dp gap between the rows aligned to the top, then
    // start alignment.
    Banner(
        modifier,
        values,
        containerColor,
        Arrangement.spacedBy(20.dp, Alignment.Top),
        Alignment.Start
    ) {
        // No amountStyle or notificationText is passed, so this row uses the 70sp displayLarge
        // default and never shows a badge.
        BalanceElement(
            decimalFormat = decimalFormat,
            iconModifier = consumptionIconModifier,
            imageVector = consumptionImageVector,
            label = consumptionLabel,
            amount = consumptionAmount,
            onClick = onConsumptionClicked
        )
        // Overrides amountStyle with the theme's displayLarge at its own size instead of the 70sp
        // default, and passes the notification text for the badge.
        BalanceElement(
            decimalFormat = decimalFormat,
            iconModifier = balanceIconModifier,
            imageVector = balanceImageVector,
            label = balanceLabel,
            amount = balanceAmount,
            amountStyle = TalreZoTheme.typography.displayLarge,
            notificationText = balanceNotificationText,
            onClick = onBalanceClicked
        )
    }
}

/**
 * Lays out one clickable row: a leading icon, then a column holding the label with a chevron, the
 * amount and an optional badge. notificationText defaults to null, which hides the badge.
 */
@Composable
private fun BalanceElement(
    modifier: Modifier = Modifier,
    decimalFormat: DecimalFormat,
    iconModifier: Modifier = Modifier,
    imageVector: ImageVector,
    label: String,
    labelStyle: TextStyle = TalreZoTheme.typography.bodyLarge,
    amount: BigDecimal,
    amountStyle: TextStyle = TalreZoTheme.typography.displayLarge.copy(fontSize = 70.sp),
    notificationText: String? = null,
    notificationModifier: Modifier = Modifier
        .padding(horizontal = 5.dp, vertical = 1.dp),
    notificationStyle: TextStyle = TalreZoTheme.typography.bodyLarge,
    onClick: () -> Unit
) {
    // remember keeps the same interaction source across recompositions, so pressed and ripple
    // state is not reset while the row recomposes.
    val source = remember { MutableInteractionSource() }

    // The ripple is tinted with the theme surface color at 80 percent opacity.
    val indication = ripple(
        color = TalreZoTheme.colorScheme.surface.copy(alpha = 0.8f)
    )

    // The clickable is attached to the whole outer Row, so a tap on the icon, label, amount or
    // badge all run onClick.
    Row(
        modifier = modifier.clickable(
            interactionSource = source,
            indication = indication,
            onClick = { onClick() }
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // contentDescription is null, so accessibility services skip this icon and rely on the
        // label text.
        Icon(
            imageVector = imageVector,
            contentDescription = null,
            modifier = iconModifier
        )

        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = label,
                    style = labelStyle
                )

                Icon(
                    imageVector = TalreZoTheme.icons.chevronRight.size32,
                    contentDescription = null
                )
            }

            // The amount, the 0.5f factor and the shared decimalFormat go to
            // buildMonetaryDecimalSizeSpanAnnotatedString, which returns annotated text.
            // amountStyle sets the base style.
            Text(
                text = buildMonetaryDecimalSizeSpanAnnotatedString(amount, 0.5f, decimalFormat),
                style = amountStyle
            )

            // isNullOrBlank hides the badge for null, empty or whitespace-only text. When the
            // check passes, notificationText is smart-cast to a non-null String.
            if (!notificationText.isNullOrBlank()) {
                NotificationBadge(
                    text = notificationText,
                    modifier = notificationModifier,
                    style = notificationStyle
                )
            }
        }
    }

}

/**
 * Previews the banner inside TalreZoTheme, because the defaults and icons read theme values.
 */
@Preview
@Composable
private fun AlertBannerPreview() {
    TalreZoTheme {
        // Only the required arguments are given here, so icon sizes, padding and container color
        // come from the defaults.
        BalancesBanner(
            decimalFormat = DecimalFormat("0.00"),
            consumptionImageVector = TalreZoTheme.icons.shopping.size24,
            consumptionLabel = "Despesas",
            consumptionAmount = BigDecimal(121.23),
            onConsumptionClicked = {},
            balanceImageVector = TalreZoTheme.icons.euro.size24,
            balanceLabel = "Carteira",
            balanceAmount = BigDecimal(123.421),
            balanceNotificationText = "+20 €",
            onBalanceClicked = {}
        )

    }
}
